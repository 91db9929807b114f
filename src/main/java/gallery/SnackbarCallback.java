/*
 * Snackbar callback that, once the bar is shown, gives its action button a MediaClickListener with
 * action 2, which opens the Photos app's settings page. It must be added before the bar is shown
 * for onShown to fire.
 */
package gallery;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.mediagallery.hashone.gallery.MediaActivity;

public final class SnackbarCallback extends BaseTransientBottomBar.BaseCallback {
   public final MediaActivity activity;

   public SnackbarCallback(MediaActivity activity) {
      super();
      this.activity = activity;
   }

   public void onShown(BaseTransientBottomBar shown) {
      BaseTransientBottomBar bar = (BaseTransientBottomBar)shown;
      MediaActivity activity = this.activity;
      super.onShown((Snackbar)bar);
      Intrinsics.checkNotNull(bar);
      View barView = bar.getView();
      // This replaces any listener already on the action view, such as one set through setAction.
      barView.findViewById(R.id.snackbar_action).setOnClickListener(new MediaClickListener(activity, 2));
   }
}
