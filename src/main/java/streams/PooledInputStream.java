/*
 * Delegating InputStream that records the IOException from any read or skip before rethrowing it,
 * so a caller can check readException afterwards. release clears the delegate and the recorded
 * error and puts the instance into the static POOL for reuse. Until delegate is set again, every
 * other method throws NullPointerException.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
   /**
    * Shared across threads; release locks on the deque itself, so other users should lock the same
    * way.
    */
   public static final ArrayDeque POOL;
   public InputStream delegate;
   public IOException readException;

   static {
      POOL = new ArrayDeque(0);
   }

   public final int available() throws IOException {
      return this.delegate.available();
   }

   public final void close() throws IOException {
      this.delegate.close();
   }

   public final void mark(int readLimit) {
      this.delegate.mark(readLimit);
   }

   public final boolean markSupported() {
      return this.delegate.markSupported();
   }

   public final int read() throws IOException {
      try {
         // Only reads and skips record their failure; available, mark, reset and close pass
         // exceptions through without storing them.
         return this.delegate.read();
      } catch (IOException e) {
         this.readException = e;
         throw e;
      }
   }

   public final void release() {
      // Cleared so a reused instance does not report an earlier stream's error.
      this.readException = null;
      this.delegate = null;
      ArrayDeque arrayDeque = POOL;
      synchronized (arrayDeque) {
         arrayDeque.offer(this);
      }
   }

   public final synchronized void reset() throws IOException {
      this.delegate.reset();
   }

   public final long skip(long byteCount) throws IOException {
      try {
         return this.delegate.skip(byteCount);
      } catch (IOException e) {
         this.readException = e;
         throw e;
      }
   }

   public final int read(byte[] destination) throws IOException {
      try {
         return this.delegate.read(destination);
      } catch (IOException e) {
         this.readException = e;
         throw e;
      }
   }

   public final int read(byte[] destination, int offset, int byteCount) throws IOException {
      try {
         return this.delegate.read(destination, offset, byteCount);
      } catch (IOException e) {
         this.readException = e;
         throw e;
      }
   }
}
