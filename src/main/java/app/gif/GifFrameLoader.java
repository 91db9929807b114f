package app.gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g4.p_2;

import java.util.ArrayList;

import streams.n_2;

/**
 * Keeps one GIF frame decoding ahead of the one on screen, gets finished frames through the
 * main-thread handler, and pushes each new frame to the registered drawables.
 */
public final class GifFrameLoader {
    public final ArrayList frameCallbacks;
    public final h4.d_2 bitmapPool;
    public final d4.a_2 animationBackend;
    public final Handler handler;
    public FrameTarget currentFrame;
    public FrameTarget nextFrame;
    public FrameTarget pendingFrame;
    public Bitmap pendingBitmap;
    public RequestBuilder requestBuilder;
    public final RequestManager requestManager;
    public int byteSize;
    public int frameWidth;
    public int frameHeight;
    public boolean isRunning;
    public boolean isLoadingNext;
    public boolean isCleared;

    public GifFrameLoader(com.bumptech.glide.Glide glide, d4.e_2 state, int width, int height,
                          m4.c_2 transformation, Bitmap firstBitmap) {
        h4.d_2 bitmapPool = glide.c;
        ContextWrapper context = glide.f;
        RequestManager requestManager = com.bumptech.glide.Glide.e(context.getBaseContext());
        RequestBuilder baseRequest = com.bumptech.glide.Glide.e(context.getBaseContext())
                .i(Bitmap.class).x(RequestManager.r);
        g4.o_2 diskCacheStrategy = p_2.a;
        s4.e_2 options = new s4.e_2()
                .d(diskCacheStrategy)
                .v()
                .q();
        RequestBuilder requestBuilder = baseRequest.x(options.h(width, height));

        this.frameCallbacks = new ArrayList();
        this.requestManager = requestManager;

        // The handler runs on the main looper, so frame results and messages sent to it are
        // handled on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper(), new EmailFocusListener(this));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.animationBackend = state;

        setFrameTransformation(transformation, firstBitmap);
    }

    public final void loadNextFrame() {
        // At most one frame loads at a time, and nothing loads while stopped.
        if (!isRunning || isLoadingNext) return;
        FrameTarget pending = pendingFrame;
        // A frame that finished while stopped is delivered first, instead of decoding a new one.
        if (pending != null) {
            pendingFrame = null;
            onFrameReady(pending);
            return;
        }

        isLoadingNext = true;
        d4.a_2 backend = animationBackend;
        d4.e_2 gifState = (d4.e_2) backend;
        d4.c_2 header = gifState.l;
        int frameCount = header.c;
        // Delay in milliseconds of the frame at the current index: 0 with no frames or a negative
        // index, -1 for an index past the end.
        int delay = frameCount <= 0 ? 0 :
                (gifState.k >= 0
                        ? (gifState.k >= 0 && gifState.k < frameCount
                        ? ((d4.b_2) header.e.get(gifState.k)).i
                        : -1)
                        : 0);
        long delayedTime = SystemClock.uptimeMillis() + delay;

        // The index wraps after the last frame, so with 10 frames index 9 becomes 0. A frame count
        // of 0 makes this modulo throw ArithmeticException.
        gifState.k = (gifState.k + 1) % gifState.l.c;
        this.nextFrame = new FrameTarget(handler, gifState.k, delayedTime);

        RequestBuilder reqBuilder = requestBuilder;
        v4.d_2 signatureKey = new v4.d_2(Math.random());
        RequestBuilder request = reqBuilder.x((s4.e_2) new s4.e_2().o(signatureKey));
        request = request.E(backend);
        request.C(nextFrame, request);
    }

    public final void onFrameReady(FrameTarget frame) {
        // Cleared before any early return so that a later loadNextFrame can start another load.
        isLoadingNext = false;
        Handler handler = this.handler;
        // After clearing, the frame is never shown and goes back to the handler as message 2.
        if (isCleared) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        // Held until loadNextFrame runs again while running.
        if (!isRunning) {
            pendingFrame = frame;
            return;
        }
        // A frame without a resource is not shown, but the next load still starts below.
        if (frame.resource != null) {
            Bitmap pending = pendingBitmap;
            // The first bitmap is handed to bitmapPool once a decoded frame takes its place.
            if (pending != null) {
                bitmapPool.a(pending);
                pendingBitmap = null;
            }
            FrameTarget prevFrame = currentFrame;
            currentFrame = frame;
            ArrayList callbacks = frameCallbacks;

            for (int i = callbacks.size() - 1; i >= 0; i--) {
                FrameCallback callback = (FrameCallback) callbacks.get(i);
                GifDrawable drawable = (GifDrawable) callback;

                // A nested drawable counts as attached only if the outermost non-Drawable callback
                // exists.
                Drawable.Callback parentCallback = drawable.getCallback();
                while (parentCallback instanceof Drawable) {
                    parentCallback = ((Drawable) parentCallback).getCallback();
                }

                // A drawable no longer attached to anything stops animating
                if (parentCallback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                    continue;
                } else {
                    drawable.invalidateSelf();
                }

                GifFrameLoader loader = drawable.state.frameLoader;
                FrameTarget lastFrame = loader.currentFrame;
                int currentIndex = lastFrame != null ? lastFrame.index : -1;
                d4.e_2 state = (d4.e_2) loader.animationBackend;

                // currentFrame was just set to the new frame, so a loop counts when it is the last
                // index: with 10 frames, index 9.
                if (currentIndex == state.l.c - 1) {
                    drawable.loopCount++;
                }

                // A maxLoopCount of -1 means loop forever.
                if (drawable.maxLoopCount != -1 && drawable.loopCount >= drawable.maxLoopCount) {
                    drawable.stop();
                }
            }

            // The previous frame is sent as message 2 only after every drawable has moved to the
            // new one.
            if (prevFrame != null) {
                handler.obtainMessage(2, prevFrame).sendToTarget();
            }
        }
        loadNextFrame();
    }

    /**
     * Both arguments are required. The image stands in as the displayed bitmap until the first
     * decoded frame, and it sets byteSize and the frame size.
     */
    public final void setFrameTransformation(e4.p_2 transformation, Bitmap image) {
        if (transformation == null) {
            throw new NullPointerException("Argument must not be null");
        }
        if (image == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.pendingBitmap = image;
        requestBuilder = requestBuilder.x(new s4.e_2().s(transformation, true));

        byteSize = n_2.c(image);
        frameWidth = image.getWidth();
        frameHeight = image.getHeight();
    }
}
