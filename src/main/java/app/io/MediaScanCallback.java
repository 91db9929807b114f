package app.io;

/**
 * The time limits an AsyncTimeout watches: a timeout in nanoseconds (0 means none) and an optional
 * deadline on the System.nanoTime() clock.
 */
public class MediaScanCallback {
    public long timeout;
    public boolean hasDeadline;
    public long deadline;

    public long deadlineNanoTime() {
        // Check hasDeadline first; without a deadline this throws rather than returning 0.
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadline;
    }
}
