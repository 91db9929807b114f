package app.work.internal;

import commands.CommandHandler;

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
        synchronized (workTimer.lock) {
            if (((WorkTimerRunnable) workTimer.timerTasks.remove(workSpecId)) != null) {
                TimeoutListener listener = (TimeoutListener) workTimer.listeners.remove(workSpecId);
                if (listener != null) {
                    String workSpecId = this.workSpecId;
                    CommandHandler handler = (CommandHandler) listener;
                    androidx.work.p_2 logger = androidx.work.p_2.v();
                    String format = String.format("Exceeded time limits on execution for %s", workSpecId);
                    Throwable[] throwables = new Throwable[0];
                    logger.r(CommandHandler.TAG, format, throwables);
                    // The listener is called while the lock is still held.
                    handler.onTimeLimitExceeded();
                }
            } else {
                androidx.work.p_2.v().r("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", workSpecId));
            }
        }
    }
}
