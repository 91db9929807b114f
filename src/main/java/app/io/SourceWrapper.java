package app.io;

import app.timeout.StreamTimeout;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * Type 0 puts an AsyncTimeout around another source. Type 1 reads from an InputStream and checks
 * the timeout before each read.
 */
public final class SourceWrapper implements DataSource {
    public final int type;
    public final Object source;
    public final Object sourceWithTimeout;

    @Override // app.io.DataSource
    public final MediaScanCallback delegate() {
        switch (this.type) {
            case 0:
                return (AsyncTimeout) this.source;
            default:
                return (MediaScanCallback) this.sourceWithTimeout;
        }
    }

    /**
     * Type 0: streamTimeout is later cast to AsyncTimeout, and sourceWrapper performs the reads.
     */
    public SourceWrapper(StreamTimeout streamTimeout, SourceWrapper sourceWrapper) {
        this.type = 0;
        this.source = streamTimeout;
        this.sourceWithTimeout = sourceWrapper;
    }

    @Override // app.io.DataSource
    public final void close() throws IOException {
        switch (this.type) {
            case 0:
                AsyncTimeout asyncTimeout = (AsyncTimeout) this.source;
                asyncTimeout.enter();
                try {
                    try {
                        ((DataSource) this.sourceWithTimeout).close();
                        asyncTimeout.exit(true);
                        return;
                    } catch (IOException e) {
                        if (asyncTimeout.cancelScheduled()) {
                            throw asyncTimeout.newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    asyncTimeout.exit(false);
                    throw th;
                }
            default:
                ((InputStream) this.source).close();
                return;
        }
    }

    @Override // app.io.DataSource
    public final long read2(Buffer buffer, long byteCount) throws IOException {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                AsyncTimeout asyncTimeout = (AsyncTimeout) source;
                asyncTimeout.enter();
                try {
                    try {
                        // The whole read is timed as one call and is not split into chunks the way
                        // sink writes are.
                        long read = ((DataSource) this.sourceWithTimeout).read2(buffer, byteCount);
                        asyncTimeout.exit(true);
                        return read;
                    } catch (IOException e) {
                        if (asyncTimeout.cancelScheduled()) {
                            throw asyncTimeout.newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    asyncTimeout.exit(false);
                    throw th;
                }
            default:
                // A negative byteCount falls through to the IllegalArgumentException below.
                if (byteCount >= 0) {
                    if (byteCount == 0) {
                        // A zero-byte read returns 0 without touching the stream or the timeout.
                        return 0L;
                    }
                    try {
                        ((MediaScanCallback) this.sourceWithTimeout).throwIfReached();
                        // Reads into the tail segment, only as much as fits: a tail whose limit is
                        // 5000 takes at most 3192 bytes in one call.
                        Segment segment = buffer.writableSegment(1);
                        int available = 8192 - segment.limit;
                        int maxToCopy = (int) Math.min(byteCount, available);
                        int bytesRead = ((InputStream) source).read(segment.data, segment.limit, maxToCopy);
                        if (bytesRead == -1) {
                            // At end of stream an empty segment is popped and recycled, so the
                            // buffer is not left with an empty segment.
                            if (segment.pos == segment.limit) {
                                buffer.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // -1 means end of stream, and buffer.size stays unchanged.
                            return -1L;
                        }
                        segment.limit += bytesRead;
                        buffer.size += bytesRead;
                        return bytesRead;
                    } catch (AssertionError e) {
                        Logger logger = PasswordTextWatcher.logger;
                        // A failed getsockname on Android surfaces as an AssertionError.
                        if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
                            // Converted into an IOException so callers treat it like any other I/O
                            // failure; other assertion errors are rethrown unchanged.
                            throw new IOException(e);
                        }
                        throw e;
                    }
                }
                throw new IllegalArgumentException(com.google.android.exoplayer2.source.hls.CommonUtils.concat("byteCount < 0: ", byteCount));
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "AsyncTimeout.source(" + this.sourceWithTimeout + ")";
            default:
                return "source(" + ((InputStream) this.source) + ")";
        }
    }

    /**
     * Type 1: reads come from inputStream, and mediaScanCallback supplies the deadline check.
     */
    public SourceWrapper(InputStream inputStream, MediaScanCallback mediaScanCallback) {
        this.type = 1;
        this.sourceWithTimeout = mediaScanCallback;
        this.source = inputStream;
    }
}
