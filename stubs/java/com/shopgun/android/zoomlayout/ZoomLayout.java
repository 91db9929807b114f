// Stands in for ZoomLayout (com.shopgun.android:zoomlayout, not served here): a FrameLayout whose content can be
// pinch-zoomed (1x to 4x) and dragged while zoomed, and that reports single taps to its tap listeners.
package com.shopgun.android.zoomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ZoomLayout extends FrameLayout {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private final List<OnTapListener> tapListeners = new ArrayList<>();
    private boolean allowParentInterceptOnScaled;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                TapInfo info = new TapInfo(e.getX(), e.getY());
                for (OnTapListener listener : new ArrayList<>(tapListeners)) {
                    listener.onTap(ZoomLayout.this, info);
                }
                return true;
            }
        });
    }

    /** Called on a single tap on the layout. */
    public interface OnTapListener {
        boolean onTap(ZoomLayout view, TapInfo info);
    }

    /** Where a tap landed, in the layout's coordinates. */
    public static class TapInfo {
        private final float x;
        private final float y;

        public TapInfo(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    public void addOnTapListener(OnTapListener listener) {
        tapListeners.add(listener);
    }

    /** Whether a parent (a pager) may take over the gesture while the content is zoomed in. */
    public void setAllowParentInterceptOnScaled(boolean allow) {
        allowParentInterceptOnScaled = allow;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float newScale) {
        scale = Math.max(1f, Math.min(4f, newScale));
        View child = getChildAt(0);
        if (child != null) {
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (scale == 1f) {
                child.setTranslationX(0f);
                child.setTranslationY(0f);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scale > 1f && !allowParentInterceptOnScaled && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return ev.getPointerCount() > 1 || scale > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        View child = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1 && scale > 1f && child != null) {
            child.setTranslationX(child.getTranslationX() + ev.getX() - lastX);
            child.setTranslationY(child.getTranslationY() + ev.getY() - lastY);
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return true;
    }
}
