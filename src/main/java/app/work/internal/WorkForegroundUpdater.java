package app.work.internal;

import androidx.work.impl.WorkDatabase;

import foreground.ForegroundHandle;

import spec.ViewVideoBinding;

import tasks.TaskRunner;

/**
 * Holds the foreground handle, the task runner and a DAO taken from the database.
 */
public final class WorkForegroundUpdater implements androidx.work.j_2 {
    static {
        androidx.work.p_2.B("WMFgUpdater");
    }

    public final ForegroundHandle foregroundManager;

    public final TaskRunner taskExecutor;

    public final ViewVideoBinding workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundHandle foregroundManager, TaskRunner taskExecutor) {
        this.foregroundManager = foregroundManager;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once here, so workDatabase must be usable before this object is
        // built.
        this.workSpecDao = workDatabase.n();
    }
}
