/*
 * InputStream over a ByteBuffer whose reads and skips move the buffer's own position, so the
 * stream shares one cursor with any other user of the buffer. mark stores the current position and
 * reset returns to it. The stored mark survives a reset, and readLimit is ignored, so a mark never
 * expires.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
   public final ByteBuffer buffer;
   /**
    * -1 means no mark has been set, and reset then throws.
    */
   public int markPosition = -1;

   public ByteBufferInputStream(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   public final int available() {
      return this.buffer.remaining();
   }

   public final synchronized void mark(int readLimit) {
      this.markPosition = this.buffer.position();
   }

   public final boolean markSupported() {
      return true;
   }

   public final int read() {
      ByteBuffer byteBuffer = this.buffer;
      if (!byteBuffer.hasRemaining()) {
         return -1;
      } else {
         // Masking maps bytes to 0–255, so byte -1 becomes 255 and -1 still means end of stream.
         int b = byteBuffer.get() & 255;
         return b;
      }
   }

   public final synchronized void reset() throws IOException {
      int pos = this.markPosition;
      if (pos == -1) {
         throw new IOException("Cannot reset to unset mark position");
      } else {
         // Called through Buffer so the call links on runtimes without ByteBuffer.position(int).
         ((Buffer)this.buffer).position(pos);
      }
   }

   public final long skip(long byteCount) {
      ByteBuffer byteBuffer = this.buffer;
      if (!byteBuffer.hasRemaining()) {
         // An exhausted buffer skips nothing, so 0 is returned.
         return 0L;
      } else {
         // Example: with 10 bytes left, skip(50) moves 10 and returns 10.
         byteCount = Math.min(byteCount, byteBuffer.remaining());
         ((Buffer)byteBuffer).position((int)((long)byteBuffer.position() + byteCount));
         return byteCount;
      }
   }

   public final int read(byte[] destination, int offset, int byteCount) {
      ByteBuffer byteBuffer = this.buffer;
      if (!byteBuffer.hasRemaining()) {
         return -1;
      } else {
         // Returns -1 only when the buffer is empty; otherwise returns the clamped count, so 4
         // remaining with a request of 16 copies and returns 4.
         byteCount = Math.min(byteCount, byteBuffer.remaining());
         byteBuffer.get(destination, offset, byteCount);
         return byteCount;
      }
   }
}
