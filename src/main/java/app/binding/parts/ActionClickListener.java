package app.binding.parts;

import android.view.View;

import app.viewer.MediaPagerAdapter;

import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivityNew;

/**
 * Back and close buttons of the viewers (a merged listener, not app.listeners.ActionClickListener);
 * mode picks the screen: 6 video preview, 7 video pager, 9 photo pager, 10 recycle-bin pager (each
 * reached through MediaPagerAdapter's static activity of that kind), 8 the single video player.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ActionClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 6:
                // Modes 6, 7, 9 and 10 ignore target and act on whatever activity
                // MediaPagerAdapter's static field holds at click time.
                MediaPagerAdapter.previewActivity.onBackPressed();
                return;
            case 7:
                MediaPagerAdapter.videoActivity.onBackPressed();
                return;
            // Only mode 8 reads target; it must be a ViewVideoActivityNew or the cast throws.
            case 8:
                ((ViewVideoActivityNew) target).finish();
                return;
            case 9:
                MediaPagerAdapter.photoActivity.onBackPressed();
                return;
            case 10:
                MediaPagerAdapter.recycleActivity.onBackPressed();
                return;
            // Any other mode does nothing.
            default:
                return;
        }
    }
}
