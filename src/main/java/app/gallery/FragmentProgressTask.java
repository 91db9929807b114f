/*
 * A Runnable that raises ProgressFragment's loading message step by step while a wait grows
 * longer. Stage 0 shows the "taking long" text, sets loadingStage to 1 and schedules the
 * fragment's moreTimeRunnable on its handler 7000 ms later. Any other stage sets loadingStage to 2
 * and shows the "taking more time" text.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.LockLayoutBinding;

import com.calculator.hidevideo.hidephoto.R;
import com.mediagallery.hashone.gallery.utils.MyTextView;


public final class FragmentProgressTask implements Runnable {

    public final ProgressFragment host;
    public final int stage;

    public FragmentProgressTask(ProgressFragment fragment, int i) {
        this.stage = i;
        this.host = fragment;
    }

    @Override
    public final void run() {
        int tag = this.stage;
        ProgressFragment fragment = this.host;
        
        if (tag == 0) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            LockLayoutBinding binding = fragment.binding;
            // Follows Kotlin lateinit semantics: reading binding before it is set throws
            // UninitializedPropertyAccessException rather than a plain NullPointerException.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MyTextView) binding.g).setText(
                fragment.requireActivity().getString(R.string.photos_taking_long_time)
            );
            fragment.loadingStage = 1;
            // The next message appears 7 seconds after this one unless the pending runnable is
            // removed from the same handler first.
            fragment.handler.postDelayed(fragment.moreTimeRunnable, 7000L);

        } else {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Stage 2 is the last step: this branch schedules nothing further.
            fragment.loadingStage = 2;
            LockLayoutBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MyTextView) binding.g).setText(
                fragment.requireActivity().getString(R.string.photos_taking_more_time)
            );
        }
    }
}
