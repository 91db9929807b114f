package app.work.internal;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.binding.parts.DisplayViews;

import compat.PlatformVersion;

import futures.ResultFuture;

import spec.SpecRecord;

import tasks.TaskRunner;

import java.util.concurrent.Executor;

/**
 * Completes `future` with null at once when no foreground step applies; otherwise it hands work to
 * the task runner's executor.
 */
public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = androidx.work.p_2.B("WorkForegroundRunnable");

    public final androidx.work.j_2 foregroundUpdater;

    public final Context context;

    public final SpecRecord workSpec;

    public final ListenableWorker worker;

    public final TaskRunner taskExecutor;

    public final ResultFuture future = new ResultFuture();

    public WorkForegroundRunnable(Context context, SpecRecord workSpec, ListenableWorker worker, WorkForegroundUpdater foregroundUpdater, TaskRunner taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // Work not marked runInForeground, and platforms where PlatformVersion.isRecent() holds,
        // skip the foreground step and settle the future immediately.
        if (!workSpec.runInForeground || PlatformVersion.isRecent()) {
            future.set(null);
            return;
        }
        ResultFuture future = new ResultFuture();
        TaskRunner taskExecutor = this.taskExecutor;
        ((Executor) ((DisplayViews) taskExecutor).executor).execute(new ForegroundCallback(this, future, 0));
        future.addListener(new ForegroundCallback(this, future, 1), (Executor) (((DisplayViews) taskExecutor).executor));
    }
}
