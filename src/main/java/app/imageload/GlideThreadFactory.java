/*
 * Creates pool threads through a delegate factory and wraps each task so that a throwable it
 * raises goes to the exception handler instead of escaping the thread. It also gives each thread a
 * numbered name.
 */
package app.imageload;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    /**
     * Decides only whether the StrictMode policy is installed in newThread; the thread's own
     * daemon status is whatever the delegate factory gives it.
     */
    public final boolean daemon;
    public final ThreadFactory delegate;
    public final ExceptionHandler logger;
    public final String threadName;
    public final AtomicInteger threadCount = new AtomicInteger();

    public GlideThreadFactory(ThreadFactory delegate, String threadName, boolean daemon) {
        ExceptionHandler strategy = ExceptionHandler.logger;
        this.delegate = delegate;
        this.threadName = threadName;
        this.logger = strategy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable wrapped = () -> {
            // When set, network calls on these threads are refused; a throwable goes to the logger.
            if (daemon) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
            }
            try {
                runnable.run();
            } catch (Throwable t) {
                logger.handleException(t);
            }
        };

        Thread newThread = this.delegate.newThread(wrapped);
        // getAndIncrement is atomic, so threads made concurrently get distinct numbers: with
        // threadName "source", the first two are glide-source-thread-0 and glide-source-thread-1.
        newThread.setName("glide-" + this.threadName + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
