package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream over either a Buffer (type 0) or a ProfileInstallRunnable that holds a buffer and a
 * source (any other type).
 */
public final class SourceInputStream extends InputStream {

    public final int type;
    public final EmailFocusListener source;

    public SourceInputStream(EmailFocusListener emailFocusListener, int type) {
        this.type = type;
        this.source = emailFocusListener;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        switch (this.type) {
            case 0:
                // The long size is clamped to Integer.MAX_VALUE so it fits the int return.
                return (int) Math.min(((Buffer) this.source).size, 2147483647L);
            default:
                ProfileInstallRunnable profileInstallRunnable = (ProfileInstallRunnable) this.source;
                if (profileInstallRunnable.closed) {
                    throw new IOException("closed");
                }
                return (int) Math.min(profileInstallRunnable.buffer.size, 2147483647L);
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        switch (this.type) {
            case 0:
                // Closing the Buffer view does nothing, and the buffer stays readable.
                break;
            default:
                ((ProfileInstallRunnable) this.source).close();
                break;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        switch (this.type) {
            case 0:
                Buffer buffer = (Buffer) this.source;
                if (buffer.size > 0) {
                    // & 255 maps the signed byte into 0 to 255 so that -1 means only end of
                    // stream: byte -1 reads as 255.
                    return buffer.readByte() & 255;
                }
                return -1;
            default:
                ProfileInstallRunnable profileInstallRunnable = (ProfileInstallRunnable) this.source;
                if (profileInstallRunnable.closed) {
                    throw new IOException("closed");
                }
                Buffer buffer2 = profileInstallRunnable.buffer;
                // Pulls up to 8192 more bytes from the source only when the buffer is empty.
                if (buffer2.size != 0 || profileInstallRunnable.source.read2(buffer2, 8192L) != -1) {
                    return buffer2.readByte() & 255;
                }
                return -1;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 0:
                return this.source + ".inputStream()";
            default:
                return this.source + ".inputStream()";
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int offset, int length) throws IOException {
        switch (this.type) {
            case 0:
                return ((Buffer) this.source).read(bArr, offset, length);
            default:
                ProfileInstallRunnable profileInstallRunnable = (ProfileInstallRunnable) this.source;
                if (profileInstallRunnable.closed) {
                    throw new IOException("closed");
                }
                // Bounds are checked here only for type 1; type 0 leaves them to Buffer.read.
                Checks.checkOffsetAndCount(bArr.length, offset, length);
                Buffer buffer = profileInstallRunnable.buffer;
                // An empty buffer plus an exhausted source gives -1. Otherwise the read returns
                // only what is buffered, which may be fewer than length bytes.
                if (buffer.size == 0 && profileInstallRunnable.source.read2(buffer, 8192L) == -1) {
                    return -1;
                }
                return buffer.read(bArr, offset, length);
        }
    }
}
