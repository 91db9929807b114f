package app.work.internal;

import androidx.work.impl.WorkDatabase;
import androidx.work.x_2;

import tasks.TaskRunner;

/**
 * Only stores the database and task runner it is given; both are fixed at construction.
 */
public final class WorkProgressUpdater implements x_2 {
    public static final String TAG = androidx.work.p_2.B("WorkProgressUpdater");
    public final WorkDatabase workDatabase;

    public final TaskRunner taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskRunner taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
