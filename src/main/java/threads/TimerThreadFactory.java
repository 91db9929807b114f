/*
 * Threads come from the JDK default factory and keep its settings; only their names change, taken
 * from this factory's own counter.
 */
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes WorkTimer's scheduler threads, named "WorkManager-WorkTimer-thread-<n>" with n counting from 0.
 */
public final class TimerThreadFactory implements ThreadFactory {
    public int threadsCreated;

    public TimerThreadFactory(Object timer) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // The post-increment names the first thread 0, then 1, and so on.
        thread.setName("WorkManager-WorkTimer-thread-" + threadsCreated++);
        return thread;
    }
}
