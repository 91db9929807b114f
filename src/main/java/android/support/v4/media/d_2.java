package android.support.v4.media;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of activity_view_video_new, the single video player (not a support-media class;
 * the shrinker put it in this package): b action_bar, c btClose, d frbackButton, e the title,
 * f the player view, g the lock overlay, h progressBar. topBar is the bar that shows and hides
 * with the player's controls (the action bar).
 */
public final class d_2 {
    public final FrameLayout a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object topBar;

    public d_2(FrameLayout root, RelativeLayout actionBar, FrameLayout btClose, FrameLayout frbackButton, TextView title,
            StyledPlayerView playerView, z_2 lockScreen, ProgressBar progressBar) {
        this.a = root;
        this.b = actionBar;
        this.c = btClose;
        this.d = frbackButton;
        this.e = title;
        this.f = playerView;
        this.g = lockScreen;
        this.h = progressBar;
        this.topBar = actionBar;
    }
}
