package app.util;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * Consolidated runnable class that dispatches to one of several targets, chosen by {@code kind},
 * handing over the {@code index} and {@code payload}.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * The kind value picks how target and payload are cast in run(). A mismatched pair throws
     * ClassCastException when the task runs, not when it is built.
     */
    public DispatchTask(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }
    /**
     * Fixes kind to 2 for DRM session events. Payload comes before index here, unlike the general
     * constructor.
     */
    public DispatchTask(DrmSessionEventListener.EventDispatcher target, DrmSessionEventListener payload, int index) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }
    @Override
    public void run() {
        final int kind = this.kind;
        final int index = this.index;
        final Object payload = this.payload;
        final Object target = this.target;

        switch (kind) {
            // Kind 0 is posted by AssetLoader.post, which forwards index and payload to the
            // loader's listener.
            case 0:
                final AssetLoader assetLoader = (AssetLoader) target;
                assetLoader.listener.onResult(index, payload);
                break;
            case 1:
                final DrmEventTarget eventListener = (DrmEventTarget) target;
                eventListener.onResult(index, payload);
                break;
            case 2:
                final DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) target;
                final DrmSessionEventListener listener = (DrmSessionEventListener) payload;
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, index);
                break;
            // Other kinds were ExoPlayer ListenerSet dispatches, which go through its private listener holders; they do nothing here.
            default:
                break;
        }
    }

}
