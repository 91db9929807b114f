package app.viewer;

import android.media.MediaPlayer;

/**
 * Placeholder that prevents any action when playback completes.
 */
public final class NoOpCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // No action needed on playback completion
    }
}
