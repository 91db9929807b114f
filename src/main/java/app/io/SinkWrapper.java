package app.io;

import app.timeout.StreamTimeout;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Type 0 puts an AsyncTimeout around another sink. Type 1 writes to an OutputStream and checks the
 * timeout before each chunk.
 */
public final class SinkWrapper implements DataSink {
    public final int type;
    public final Object source;
    public final Object sinkWithTimeout;

    @Override // app.io.DataSink
    public final MediaScanCallback delegate() {
        switch (this.type) {
            case 0:
                return (AsyncTimeout) this.source;
            default:
                return (MediaScanCallback) this.sinkWithTimeout;
        }
    }

    /**
     * Type 0: streamTimeout is later cast to AsyncTimeout, and sinkWrapper receives the calls.
     */
    public SinkWrapper(StreamTimeout streamTimeout, SinkWrapper sinkWrapper) {
        this.type = 0;
        this.source = streamTimeout;
        this.sinkWithTimeout = sinkWrapper;
    }

    @Override // app.io.DataSink
    public final void close() throws IOException {
        switch (this.type) {
            case 0:
                AsyncTimeout asyncTimeout = (AsyncTimeout) this.source;
                // enter and exit bracket the call so the timeout is queued for as long as it may
                // block.
                asyncTimeout.enter();
                try {
                    try {
                        ((DataSink) this.sinkWithTimeout).close();
                        asyncTimeout.exit(true);
                        return;
                    } catch (IOException e) {
                        // If the timeout has already fired, the failure is reported as a timeout
                        // with the original IOException as its cause.
                        if (asyncTimeout.cancelScheduled()) {
                            throw asyncTimeout.newTimeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    // Any throwable still takes the timeout out of the queue; exit(false) never
                    // throws a timeout of its own.
                    asyncTimeout.exit(false);
                    throw th;
                }
            default:
                ((OutputStream) this.source).close();
                return;
        }
    }

    @Override // app.io.DataSink
    public final void flush() throws IOException {
        switch (this.type) {
            case 0:
                AsyncTimeout asyncTimeout = (AsyncTimeout) this.source;
                asyncTimeout.enter();
                try {
                    try {
                        ((DataSink) this.sinkWithTimeout).flush();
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
                ((OutputStream) this.source).flush();
                return;
        }
    }

    @Override // app.io.DataSink
    public final void write2(Buffer buffer, long byteCount) throws IOException {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                // byteCount must be no more than buffer.size.
                Checks.checkOffsetAndCount(buffer.size, 0L, byteCount);
                while (byteCount > 0) {
                    // Write at most 64 KiB per timed call, stopping at a segment boundary.
                    long toWrite = 0;
                    Segment segment = buffer.head;
                    while (true) {
                        // With full 8192-byte segments and 100000 bytes, the first timed call
                        // takes 8 segments (65536) and the second takes 34464.
                        if (toWrite >= 65536) {
                            break;
                        }
                        // segment.next is never null here because the buffer holds at least
                        // byteCount bytes.
                        toWrite += segment.limit - segment.pos;
                        if (toWrite >= byteCount) {
                            toWrite = byteCount;
                            break;
                        }
                        segment = segment.next;
                    }
                    AsyncTimeout asyncTimeout = (AsyncTimeout) source;
                    asyncTimeout.enter();
                    try {
                        try {
                            ((DataSink) this.sinkWithTimeout).write2(buffer, toWrite);
                            asyncTimeout.exit(true);
                            // byteCount drops only after a chunk succeeds, so a failed chunk
                            // leaves it and everything after it unwritten.
                            byteCount -= toWrite;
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
                }
                return;
            default:
                Checks.checkOffsetAndCount(buffer.size, 0L, byteCount);
                while (byteCount > 0) {
                    ((MediaScanCallback) this.sinkWithTimeout).throwIfReached();
                    Segment segment2 = buffer.head;
                    // One pass covers one segment: the smaller of byteCount and the bytes left in
                    // the head.
                    int iMin = (int) Math.min(byteCount, segment2.limit - segment2.pos);
                    ((OutputStream) source).write(segment2.data, segment2.pos, iMin);
                    int newPos = segment2.pos + iMin;
                    segment2.pos = newPos;
                    byteCount -= iMin;
                    buffer.size -= iMin;
                    // A drained head segment is unlinked and returned to the pool; a partly
                    // written one stays at the head with pos advanced.
                    if (newPos == segment2.limit) {
                        buffer.head = segment2.pop();
                        SegmentPool.recycle(segment2);
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "AsyncTimeout.sink(" + this.sinkWithTimeout + ")";
            default:
                return "sink(" + ((OutputStream) this.source) + ")";
        }
    }

    /**
     * Type 1: writes go straight to outputStream, and mediaScanCallback supplies the deadline
     * checks.
     */
    public SinkWrapper(OutputStream outputStream, MediaScanCallback mediaScanCallback) {
        this.type = 1;
        this.sinkWithTimeout = mediaScanCallback;
        this.source = outputStream;
    }
}
