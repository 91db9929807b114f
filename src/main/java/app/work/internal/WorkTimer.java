/*
 * Runs one time-limit timer per work spec id on a single-thread scheduler. startTimer and
 * stopTimer keep two maps keyed by id, one for the pending runnable and one for its timeout
 * listener, and change both under a single lock. The scheduled runnable checks these maps under
 * the same lock, so a timer that was stopped or replaced does not reach its listener.
 */
package app.work.internal;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threads.TimerThreadFactory;

public final class WorkTimer {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkTimer");

    public final HashMap timerTasks;

    public final HashMap listeners;

    public final Object lock;

    public final ScheduledExecutorService scheduler;

    public WorkTimer() {

        TimerThreadFactory threadFactory = new TimerThreadFactory(this);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        Object obj = new Object();
        this.timerTasks = hashMap;
        this.listeners = hashMap2;
        this.lock = obj;
        this.scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeoutListener timeoutListener) {
        synchronized (this.lock) {
            androidx.work.Logger.get().debug(TAG, String.format("Starting timer for %s", workSpecId));
            // Replacing any earlier timer keeps one entry per id; synchronized locks are
            // reentrant, so this nested call does not block.
            stopTimer(workSpecId);
            WorkTimerRunnable workTimerRunnable = new WorkTimerRunnable(this, workSpecId);
            this.timerTasks.put(workSpecId, workTimerRunnable);
            this.listeners.put(workSpecId, timeoutListener);
            // time limit of ten minutes
            this.scheduler.schedule(workTimerRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // The scheduled task is not cancelled here; removing the map entry is what keeps its
            // listener from being called when the task fires.
            if (((WorkTimerRunnable) this.timerTasks.remove(workSpecId)) != null) {
                androidx.work.Logger.get().debug(TAG, String.format("Stopping timer for %s", workSpecId));
                this.listeners.remove(workSpecId);
            }
        }
    }
}
