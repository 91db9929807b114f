/*
 * A Runnable that raises MediaScanFragment's loading message while a media scan runs long, writing
 * into the text view held in binding.pagerContainer. Stage 0 shows the "taking long" text, sets
 * loadingStage to 1 and posts the fragment's moreTimeRunnable on its handler 7000 ms later. Any
 * other stage sets loadingStage to 2, shows the "taking more time" text and schedules nothing
 * more.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.ui.binding.PreviewLayoutBinding;

import com.calculator.hidevideo.hidephoto.R;
import com.mediagallery.hashone.gallery.utils.MyTextView;


public final class ScanProgressTask implements Runnable {

    public final MediaScanFragment host;
    public final int stage;

    public ScanProgressTask(MediaScanFragment host, int stage) {
        this.stage = stage;
        this.host = host;
    }

    @Override
    public void run() {
        int index = this.stage;
        MediaScanFragment mediaFragment = this.host;
        
        if (index == 0) {
            Intrinsics.checkNotNullParameter(mediaFragment, "this$0");
            PreviewLayoutBinding binding = mediaFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context activity = mediaFragment.mActivity;
            // mActivity is checked on its own after binding; if either one is unset, the method
            // throws before any text or stage changes.
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            ((MyTextView) binding.pagerContainer).setText(
                activity.getString(R.string.photos_taking_long_time)
            );
            mediaFragment.loadingStage = 1;
            // Handler.removeCallbacks with the same runnable cancels this pending step, for
            // example once loading finishes before the seven seconds pass.
            mediaFragment.handler.postDelayed(mediaFragment.moreTimeRunnable, 7000);
        } else {
            Intrinsics.checkNotNullParameter(mediaFragment, "this$0");
            // In this branch the stage is recorded before the checks, so loadingStage reaches 2
            // even if a later check throws.
            mediaFragment.loadingStage = 2;
            PreviewLayoutBinding binding = mediaFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context activity = mediaFragment.mActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            ((MyTextView) binding.pagerContainer).setText(
                activity.getString(R.string.photos_taking_more_time)
            );
        }
    }
}
