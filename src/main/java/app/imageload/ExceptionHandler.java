/*
 * Receives throwables; the shared default passes each one to Glide's LOG uncaught-throwable
 * strategy.
 */
package app.imageload;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public interface ExceptionHandler {
    ExceptionHandler logger = GlideExecutor.UncaughtThrowableStrategy.LOG::handle;

    void handleException(Throwable throwable);
}
