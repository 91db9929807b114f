/*
 * Keeps the video screen's top bar in step with the player controls: each visibility change of the
 * StyledPlayerControlView is copied onto the topBar view in the activity's binding.
 */
package app.viewer;

import android.widget.FrameLayout;

import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivityNew;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class ControllerVisibilityListener implements StyledPlayerControlView.VisibilityListener {
    public final ViewVideoActivityNew activity;

    public ControllerVisibilityListener(ViewVideoActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        // The int is forwarded as is, so View.GONE on the controls also hides the bar.
        android.view.View fl = (android.view.View) (activity.binding.topBar);
        fl.setVisibility(visibility);
    }
}
