/*
 * Plays one video file full screen with ExoPlayer, taking the path from the "path" intent extra.
 * onCreate sets up the window, binds the required views and builds a progressive media source for
 * the file. It then attaches the prepared player to the StyledPlayerView, which starts playing by
 * itself. The player field is shared with the lifecycle methods and the lock hooks. Locking and
 * onPause pause it, onDestroy stops and releases it, and nothing here resumes it.
 */
package com.calculator.hidevideo.hidephoto.slideview;

import androidx.viewbinding.ViewBindings;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import app.ui.binding.ActivityViewVideoNewBinding;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import android.view.WindowManager;


import java.io.File;

import app.binding.parts.ActionClickListener;

import app.ads.AdManager;

import app.viewer.ControllerVisibilityListener;

public class ViewVideoActivityNew extends BaseLockActivity implements View.OnClickListener {
    /**
     * Created once in onCreate and never replaced. The null checks below cover lifecycle calls
     * that arrive before it exists.
     */
    public ExoPlayer player;
    public FrameLayout backButtonLayout;
    public ActivityViewVideoNewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature must run before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cutout mode field exists only from API 28. On those versions the video may extend
        // into a short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().getDecorView().setSystemUiVisibility(3846);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_view_video_new, null, false);
        int id;
        missingId:
        {
            id = R.id.action_bar;
            RelativeLayout actionBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (actionBar == null) break missingId;
            id = R.id.btClose;
            FrameLayout closeButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.frbackButton;
            FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.id_tv_video_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;
            id = R.id.id_vw;
            StyledPlayerView videoView = (StyledPlayerView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) break missingId;
            id = R.id.lockScreen;
            View lockScreenView = ViewBindings.findChildViewById(view, id);
            if (lockScreenView == null) break missingId;
            LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingId;
            FrameLayout root = (FrameLayout) view;
            binding = new ActivityViewVideoNewBinding(root, actionBar, closeButton, backButton, titleView, videoView, lockScreen, progressBar);
            setContentView(root);
            StyledPlayerView playerView = (StyledPlayerView) binding.playerView;
            backButtonLayout = (FrameLayout) binding.frbackButton;
            Bundle extras = getIntent().getExtras();
            // A missing "path" extra makes new File throw. A missing extras bundle throws before
            // that.
            Uri videoPath = Uri.fromFile(new File(extras.getString("path")));
            String videoTitle = extras.getString("title");
            player = new ExoPlayer.Builder(this).build();
            // The MIME type is fixed as MP4, whatever the file name says.
            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(videoPath)
                    .setMimeType("application/mp4")
                    .build();
            // Create a data source factory.
            DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);

            // Create a media source using the supplied URI.
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            // The source and play-when-ready are set before prepare(), so playback starts by
            // itself once data is buffered. seekTo(0, 0) places it at the start of the first
            // window.
            player.setMediaSource(videoSource);
            player.setPlayWhenReady(true);
            player.seekTo(0, 0);
            player.prepare();
            playerView.setPlayer(player);
            playerView.requestFocus();
            ((FrameLayout) binding.btClose).setOnClickListener(new ActionClickListener(this, 8));
            playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));
            playerView.showController();
            // The lock overlay is handed to the base class, which shows or hides it through
            // lockNow and unlockNow.
            initLockScreen(LockLayoutBinding.bind(((LockLayoutBinding) binding.lockScreen).getRoot()));
            return;
        }
        // Reached only through a break above, with id naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void lockNow() {
        ((LockLayoutBinding) binding.lockScreen).getRoot().setVisibility(View.VISIBLE);
        // Playback is paused on lock, but unlockNow does not restart it, so the user resumes it by
        // hand.
        if (player != null) {
            if(player.isPlaying()){
                player.pause();
            }
        }
    }

    @Override
    public final void unlockNow() {
        ((LockLayoutBinding) binding.lockScreen).getRoot().setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then AdManager receives this activity.
        super.onBackPressed();
        AdManager.handleBackPressed(this,this);
    }

    /**
     * Does nothing; the close button has its own ActionClickListener.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop() then release() frees the player's resources. The field still points at the
        // released player afterwards.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses whether or not the player is playing.
            player.pause();
        }
    }

    @Override
    public final void onResume() {
        // Nothing restarts the player here, so a video paused in onPause stays paused when the
        // user returns.
        super.onResume();
    }
}
