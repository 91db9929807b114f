/*
 * Adapts a Runnable into a Choreographer frame callback that runs it when the frame arrives,
 * ignoring the frame time.
 */
package app.util;

import android.view.Choreographer;

public final class FrameTask implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
