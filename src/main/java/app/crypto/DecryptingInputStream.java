/*
 * Serves decrypted bytes by reading chunks from source into inputBuffer, passing them through
 * cipher.update into outputBuffer, and running cipher.doFinal once the source ends. Every read
 * takes bytes from outputBuffer between outputPos and outputLen and calls refill only when that
 * window is empty. refill dereferences cipher, inputBuffer and source, so all three have to be
 * assigned before the first read. close still finishes the cipher on a stream that was not read to
 * the end.
 */
package app.crypto;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * An input stream that decrypts byte stream
 * on reading from the underlying inputStream.
 */
public final class DecryptingInputStream extends CipherInputStream {

    public Cipher cipher;
    public byte[] inputBuffer;
    public byte[] outputBuffer;
    /**
     * Bytes from outputPos up to outputLen are decrypted and not yet returned; the two are equal
     * when the buffer is drained.
     */
    public int outputPos;
    public int outputLen;
    public boolean closed;
    /**
     * Set once the source has returned -1 and doFinal has run; after that, refill returns -1
     * without touching the cipher.
     */
    public boolean eof;
    public InputStream source;

    public DecryptingInputStream(InputStream is, Cipher c) {
        super(is, c);
    }

    @Override
    public final int available() {
        // Counts only bytes that are already decrypted and buffered, so it can return 0 before the
        // stream ends.
        return (this.outputLen - this.outputPos);
    }

    public final int refill() throws IOException {
        if (this.eof) {
            return -1;
        }
        // The window is cleared first, so a throw below leaves no stale bytes to read.
        this.outputLen = 0;
        this.outputPos = 0;
        int inLen = this.inputBuffer.length;
        // Sizing for a full inputBuffer covers any shorter read and the final block; the buffer
        // grows but never shrinks.
        int outLen = this.cipher.getOutputSize(inLen);
        if (this.outputBuffer == null || outLen > this.outputBuffer.length) {
            this.outputBuffer = new byte[outLen];
        }
        int n = this.source.read(this.inputBuffer);
        if (n == -1) {
            this.eof = true;
            try {
                // doFinal flushes what the cipher still holds and checks padding or the
                // authentication tag, so corrupt input fails here as an IOException.
                this.outputLen = this.cipher.doFinal(this.outputBuffer, 0);
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                this.outputBuffer = null;
                throw new IOException(e);
            } catch (ShortBufferException e) {
                this.outputBuffer = null;
                throw new IllegalStateException(
                        "ShortBufferException is not expected", e);
            }
        } else {
            try {
                // update may return 0 when the input does not complete a block, for example 5
                // bytes into a 16-byte block cipher.
                this.outputLen = this.cipher.update(this.inputBuffer, 0, n,
                        this.outputBuffer, 0);
            } catch (IllegalStateException e) {
                this.outputBuffer = null;
                throw e;
            } catch (ShortBufferException e) {
                this.outputBuffer = null;
                throw new IllegalStateException(
                        "ShortBufferException is not expected", e);
            }
        }
        return this.outputLen;
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) return;
        this.closed = true;
        this.source.close();
        if (!this.eof) {
            try {
                this.cipher.doFinal();
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                // Only a failed authentication tag is reported; other padding and length errors are ignored
                if (e instanceof AEADBadTagException) {
                    throw new IOException(e);
                }
            }
        }
        // Emptying the window makes available return 0 after close.
        this.outputPos = 0;
        this.outputLen = 0;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int ret;
        if (this.outputPos >= this.outputLen) {
            // Refill is retried while it yields 0 bytes, because update can take input without
            // producing output; only -1 ends the loop with end of stream.
            do {
                ret = this.refill();
            } while (ret == 0);
            if (ret == -1) return -1;
        }
        byte b = this.outputBuffer[this.outputPos++];
        // Masking maps a byte of 0xFF to 255 rather than -1, which would look like end of stream.
        return (b & 0xFF);
    }

    @Override
    public final long skip(long n) {
        // Skips only bytes already buffered and never refills, so it returns 0 when the buffer is
        // empty. With outputLen 10, outputPos 4 and n 20, it skips 6.
        long len = (this.outputLen - this.outputPos);
        if (n > len) {
            n = len;
        }
        if (n < 0) {
            return 0;
        }
        this.outputPos += n;
        return n;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int ret;
        // The refill runs before the len check, so even a request for 0 bytes may pull and decrypt
        // a chunk, or return -1 at the end.
        if (this.outputPos >= this.outputLen) {
            do {
                ret = this.refill();
            } while (ret == 0);
            if (ret == -1) return -1;
        }
        if (len <= 0) {
            return 0;
        }
        int outLen = this.outputLen - this.outputPos;
        if (len >= outLen) {
            len = outLen;
        }
        // A null array just advances the position, dropping the bytes as skip does.
        if (b != null) {
            System.arraycopy(this.outputBuffer, this.outputPos, b, off, len);
        }
        this.outputPos += len;
        return len;
    }
}
