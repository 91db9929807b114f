package app.imageload;

import androidx.work.p_2;

public interface ExceptionHandler {
    /**
     * Shared default instance, used as the handler of every GlideThreadFactory.
     */
    p_2 logger = new p_2(29);

    void handleException(Throwable throwable);
}
