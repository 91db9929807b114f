/*
 * Wraps a PooledInputStream and, after mark(readLimit), allows at most readLimit bytes to be read
 * or skipped until reset. Integer.MIN_VALUE in remaining means no limit. Each read or skip first
 * clamps its request with clampToLimit, which returns -1 once the limit is used up, and then
 * subtracts what was transferred in consumeBytes. reset rewinds the wrapped stream and lifts the
 * limit.
 */
package streams;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
   /**
    * Integer.MIN_VALUE means no mark is active and reads are unlimited.
    */
   public int remaining = Integer.MIN_VALUE;

   public LimitedInputStream(PooledInputStream delegate) {
      super(delegate);
   }

   public final int available() throws IOException {
      int available = this.remaining;
      if (available == Integer.MIN_VALUE) {
         available = super.available();
      } else {
         available = Math.min(available, super.available());
      }

      return available;
   }

   public final long clampToLimit(long bytesAboutToRead) {
      int limit = this.remaining;
      // Example: after mark(5) and 3 bytes read, remaining is 2, so a request for 10 becomes 2; at
      // 0, -1 tells callers the limit is reached.
      if (limit == 0) {
         limit = -1;
         bytesAboutToRead = (long)limit;
      } else if (limit != Integer.MIN_VALUE && bytesAboutToRead > (long)limit) {
         bytesAboutToRead = (long)limit;
      }

      return bytesAboutToRead;
   }

   public final void consumeBytes(long bytesRead) {
      int limit = this.remaining;
      if (limit != Integer.MIN_VALUE) {
         // End of stream leaves the remaining count unchanged.
         if (bytesRead == -1L) {
            return;
         }

         this.remaining = limit - (int)bytesRead;
      }

   }

   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.remaining = readLimit;
   }

   public final int read() throws IOException {
      if (this.clampToLimit(1L) == -1L) {
         return -1;
      } else {
         int read = super.read();
         this.consumeBytes(1L);
         return read;
      }
   }

   public final synchronized void reset() throws IOException {
      super.reset();
      this.remaining = Integer.MIN_VALUE;
   }

   public final long skip(long byteCount) throws IOException {
      byteCount = this.clampToLimit(byteCount);
      boolean atLimit;
      if (byteCount == -1L) {
         atLimit = true;
      } else {
         atLimit = false;
      }

      if (atLimit) {
         // Skip reports 0 at the limit instead of -1, as InputStream.skip expects.
         return 0L;
      } else {
         byteCount = super.skip(byteCount);
         this.consumeBytes(byteCount);
         return byteCount;
      }
   }

   public final int read(byte[] destination, int offset, int byteCount) throws IOException {
      byteCount = (int)this.clampToLimit((long)byteCount);
      if (byteCount == -1) {
         return -1;
      } else {
         byteCount = super.read(destination, offset, byteCount);
         this.consumeBytes((long)byteCount);
         return byteCount;
      }
   }
}
