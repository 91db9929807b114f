/*
 * Holds the views of one video-player screen, each set once in the constructor; most fields are
 * typed Object, so readers cast them back to the constructor's types, such as StyledPlayerView for
 * playerView or LockLayoutBinding for lockScreen.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of activity_view_video_new, the single video player. topBar is the bar that shows
 * and hides with the player's controls (the action bar).
 */
public final class ActivityViewVideoNewBinding {
    public final FrameLayout root;
    public final Object actionBar;
    public final Object btClose;
    public final Object frbackButton;
    public final Object title;
    public final Object playerView;
    public final Object lockScreen;
    public final Object progressBar;
    public final Object topBar;

    /**
     * No view is looked up here; the caller passes each one already found.
     */
    public ActivityViewVideoNewBinding(FrameLayout root, RelativeLayout actionBar, FrameLayout btClose, FrameLayout frbackButton, TextView title,
            StyledPlayerView playerView, LockLayoutBinding lockScreen, ProgressBar progressBar) {
        this.root = root;
        this.actionBar = actionBar;
        this.btClose = btClose;
        this.frbackButton = frbackButton;
        this.title = title;
        this.playerView = playerView;
        this.lockScreen = lockScreen;
        this.progressBar = progressBar;
        // topBar gets the same RelativeLayout as actionBar, so changing either field's view
        // changes both.
        this.topBar = actionBar;
    }
}
