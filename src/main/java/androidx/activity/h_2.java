package androidx.activity;

import android.widget.AutoCompleteTextView;

import com.calculator.hidevideo.hidephoto.BrowserFocusListener;

/**
 * Runnables posted by the app's screens (not an androidx class; the shrinker put it in this
 * package); mode picks the screen. 12: the browser's address bar got or lost focus, so its text is
 * selected whole, ready to be typed over. Modes 13 and 14 (video moves) and 18 and 19 (file
 * actions) belong to those screens and are not written here yet.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int mode;

    public h_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 12: {
                BrowserFocusListener listener = (BrowserFocusListener) target;
                ((AutoCompleteTextView) listener.activity.binding.searchBar).selectAll();
                return;
            }
            default:
                return;
        }
    }
}
