package app.work.internal;

/**
 * Fires when a WorkTimer delay ends, at most once per id entry.
 */
public final class WorkTimerRunnable implements Runnable {

    public final WorkTimer workTimer;

    public final String workSpecId;

    public WorkTimerRunnable(WorkTimer workTimer, String workSpecId) {
        this.workTimer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // The entry is removed under the timer's lock, so this cannot race stopTimer. A missing
        // entry means the timer was already stopped, and then only a log line is written.
        // An entry that is another runnable belongs to a newer timer for the id, which it leaves.
        synchronized (workTimer.lock) {
            if (workTimer.timerTasks.get(workSpecId) == this && ((WorkTimerRunnable) workTimer.timerTasks.remove(workSpecId)) != null) {
                TimeoutListener listener = (TimeoutListener) workTimer.listeners.remove(workSpecId);
                if (listener != null) {
                    String workSpecId = this.workSpecId;
                    TimeoutListener handler = listener;
                    androidx.work.Logger logger = androidx.work.Logger.get();
                    String format = String.format("Exceeded time limits on execution for %s", workSpecId);
                    Throwable[] throwables = new Throwable[0];
                    logger.debug(androidx.work.Logger.tagWithPrefix("DelayMetCommandHandler"), format);
                    // The listener is called while the lock is still held.
                    handler.onTimeLimitExceeded();
                }
            } else {
                androidx.work.Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", workSpecId));
            }
        }
    }
}
