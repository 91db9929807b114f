/*
 * Click listener whose onClick has no effect, so taps on its view do nothing.
 */
package gallery;

import android.view.View;

import com.mediagallery.hashone.gallery.MediaActivity;

public final class NoOpClickListener implements View.OnClickListener {
   public final void onClick(View v) {
      int marker = MediaActivity.INIT_MARKER;
   }
}
