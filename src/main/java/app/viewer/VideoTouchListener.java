package app.viewer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the pager's video views: it takes no touch itself, so taps reach the video view
 * and the zoom layout around it.
 */
public final class VideoTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own handling still receives
        // it.
        return false;
    }
}
