/*
 * Schedules timeouts in one static linked list ordered by firing time. A sentinel node sits at
 * head, and a watchdog thread starts alongside it; both are created lazily. enter() inserts this
 * object under the class lock and wakes a waiter when the new entry becomes first. popHead(),
 * called with that lock held, waits for the earliest entry or removes it once it is due. exit()
 * and cancelScheduled() unlink the entry and report whether popHead() had already taken it.
 */
package app.io;

import app.workers.WatchdogThread;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends MediaScanCallback {
    /**
     * Shared sentinel that never carries a deadline; real entries start at head.next, and every
     * read or change of the chain happens under the AsyncTimeout class lock.
     */
    public static AsyncTimeout head;
    /**
     * Set by enter() only when a timeout or deadline exists; cancelScheduled() clears it before
     * locking, so a second call returns false at once.
     */
    public boolean inQueue;
    public AsyncTimeout next;
    /**
     * Absolute System.nanoTime() value at which this entry falls due.
     */
    public long timeoutAt;
    /**
     * How long popHead() waits on an empty queue: 60 000 ms, kept in nanoseconds as timeoutNanos
     * for the elapsed-time check.
     */
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);

    // Must be called while holding the AsyncTimeout class lock.
    public static AsyncTimeout popHead() throws InterruptedException {
        AsyncTimeout asyncTimeout = head.next;
        long startNanos = System.nanoTime();
        // With an empty queue it waits for an enter() notify. It returns null if something was
        // queued or the wait ended early, and returns the sentinel head only after a full idle
        // period, so the caller can tell idleness from a retry.
        if (asyncTimeout == null) {
            AsyncTimeout.class.wait(timeoutMillis);
            if (head.next != null || System.nanoTime() - startNanos < timeoutNanos) {
                return null;
            }
            return head;
        }
        // Uses a difference rather than comparing absolute times, so nanoTime wraparound cannot
        // misorder; e.g. timeoutAt = now + 1 500 000 becomes wait(1, 500000).
        long waitNanos = asyncTimeout.timeoutAt - startNanos;
        if (waitNanos > 0) {
            AsyncTimeout.class.wait(waitNanos / 1000000, (int) (waitNanos % 1000000));
            return null;
        }
        // The first entry is due, so it is unlinked; a later cancelScheduled() on it will not find
        // it and returns true.
        head.next = asyncTimeout.next;
        asyncTimeout.next = null;
        return asyncTimeout;
    }

    public final void enter() {
        if (this.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        // With neither a timeout nor a deadline the entry is never queued, so exit() cannot throw
        // for it.
        long timeout = this.timeout;
        boolean hasDeadline = this.hasDeadline;
        if (timeout == 0 && !hasDeadline) {
            return;
        }
        this.inQueue = true;
        synchronized (AsyncTimeout.class) {
            // The first scheduled timeout creates the sentinel and starts the watchdog; later
            // calls reuse both.
            if (head == null) {
                head = new AsyncTimeout();
                new WatchdogThread().start();
            }
            long nowNanos = System.nanoTime();
            // When both are set the earlier one wins: a timeout of 5 000 000 000 ns with a
            // deadline 2 000 000 000 ns away gives timeoutAt = now + 2 000 000 000.
            if (timeout != 0 && hasDeadline) {
                this.timeoutAt = Math.min(timeout, deadlineNanoTime() - nowNanos) + nowNanos;
            } else if (timeout != 0) {
                this.timeoutAt = timeout + nowNanos;
            } else {
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                this.timeoutAt = deadlineNanoTime();
            }
            long remainingNanos = this.timeoutAt - nowNanos;
            // Keep the queue sorted by the time left until each timeout fires.
            AsyncTimeout asyncTimeout = head;
            // Walks past every entry due no later than this one, so entries with equal deadlines
            // keep their insertion order.
            while (true) {
                AsyncTimeout asyncTimeout2 = asyncTimeout.next;
                if (asyncTimeout2 == null || remainingNanos < asyncTimeout2.timeoutAt - nowNanos) {
                    break;
                } else {
                    asyncTimeout = asyncTimeout.next;
                }
            }
            this.next = asyncTimeout.next;
            asyncTimeout.next = this;
            // Only a new front entry shortens how long popHead() should wait, so a waiting thread
            // is woken only then.
            if (asyncTimeout == head) {
                AsyncTimeout.class.notify();
            }
        }
    }

    public final void exit(boolean throwOnTimeout) throws IOException {
        // exit(false) still unlinks the entry but ignores a timeout that has already fired.
        if (cancelScheduled() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    // Removes this timeout from the queue; returns true if it was no longer queued, i.e. it already fired.
    public final boolean cancelScheduled() {
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        synchronized (AsyncTimeout.class) {
            // Linear search from the sentinel; if the entry is found it had not fired yet, so it
            // is unlinked and false is returned.
            AsyncTimeout asyncTimeout = head;
            while (asyncTimeout != null) {
                AsyncTimeout asyncTimeout2 = asyncTimeout.next;
                if (asyncTimeout2 == this) {
                    asyncTimeout.next = this.next;
                    this.next = null;
                    return false;
                }
                asyncTimeout = asyncTimeout2;
            }
            return true;
        }
    }

    /**
     * Factory used by exit(); a non-null argument becomes the cause, and null leaves no cause.
     */
    public IOException newTimeoutException(IOException iOException) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (iOException != null) {
            interruptedIOException.initCause(iOException);
        }
        return interruptedIOException;
    }

    /**
     * Empty here; subclasses can override it to react when their timeout fires.
     */
    public void timedOut() {
    }
}
