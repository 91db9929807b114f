/*
 * Holds what a foreground update needs: the foreground processor, a task executor and the work
 * spec DAO. The DAO is fetched from the database once, in the constructor.
 */
package app.work.internal;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkForegroundUpdater {
    static {
        androidx.work.Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor foregroundManager;

    public final TaskExecutor taskExecutor;

    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundManager, TaskExecutor taskExecutor) {
        this.foregroundManager = foregroundManager;
        this.taskExecutor = taskExecutor;
        // Only the DAO is kept; the database object itself is not stored.
        this.workSpecDao = workDatabase.workSpecDao();
    }
}
