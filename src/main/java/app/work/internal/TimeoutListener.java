package app.work.internal;

/**
 * Told by WorkTimer when an id's time limit runs out.
 */
public interface TimeoutListener {
    /**
     * Receives no id, so the listener itself must hold whatever identifies the expired work.
     */
    void onTimeLimitExceeded();
}
