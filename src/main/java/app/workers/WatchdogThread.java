package app.workers;

import app.io.AsyncTimeout;

/**
 * Daemon thread that fires queued AsyncTimeouts as they come due. It ends once the queue has stayed
 * empty for a whole idle period, and AsyncTimeout.enter starts a new one when needed.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread() {
        super("Okio Watchdog");
        // As a daemon it never keeps the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                AsyncTimeout timedOut;
                // popHead and head are read together under the AsyncTimeout class lock, so the
                // queue cannot change between them.
                synchronized (AsyncTimeout.class) {
                    timedOut = AsyncTimeout.popHead();
                    if (timedOut == null) {
                        continue;
                    }
                    // Getting head itself back means the idle period ended with an empty queue.
                    // Clearing head lets the next enter start a new watchdog.
                    if (timedOut == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                }
                // Runs outside the lock, so a slow callback does not block other timeouts from
                // being queued.
                timedOut.timedOut();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
