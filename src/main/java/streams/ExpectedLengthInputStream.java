/*
 * Wraps a stream, counts the bytes read through it, and throws IOException when end of stream
 * arrives before expectedLength bytes have been read. available reports at least the number of
 * bytes still expected.
 */
package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
   public final long expectedLength;
   /**
    * Running total of bytes returned by the reads below.
    */
   public int bytesRead;

   public ExpectedLengthInputStream(InputStream delegate, long expectedLength) {
      super(delegate);
      this.expectedLength = expectedLength;
   }

   public final synchronized int available() throws IOException {
      long a = this.expectedLength;
      long b = (long)this.bytesRead;
      // Example: expected 100, read 40, wrapped stream reports 10, so the result is 60.
      return (int)Math.max(a - b, (long)super.in.available());
   }

   public final void updateCount(int bytesRead) throws IOException {
      // A negative count marks end of stream: if bytes are still outstanding it throws, otherwise
      // nothing changes.
      if (bytesRead >= 0) {
         this.bytesRead += bytesRead;
      } else if (this.expectedLength - (long)this.bytesRead > 0L) {
         long n = this.expectedLength;
         throw new IOException("Failed to read all expected data, expected: " + n + ", but read: " + this.bytesRead);
      }
   }

   public final synchronized int read() throws IOException {
      int read = super.read();

      int add;
      // A single-byte read counts as 1, or as -1 at end of stream so that the shortfall check
      // runs.
      if (read >= 0) {
         add = 1;
      } else {
         add = -1;
      }

      this.updateCount(add);
      return read;
   }

   public final synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
      int read = super.read(buffer, offset, byteCount);
      this.updateCount(read);
      return read;
   }

   public final int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }
}
