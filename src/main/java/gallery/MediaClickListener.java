/*
 * Click handler for MediaActivity whose behaviour depends on an action code. Code 0 applies the
 * activity's current selection; code 1 opens the Google Photos picker for the configured media
 * type, or shows why it cannot; any other code, such as 2 from SnackbarCallback, opens the Photos
 * app's system settings page. Codes 0 and 1 share the static lastClickTime debounce. The other
 * branch instead disables the tapped view and, after 2500 ms, posts an EnableViewRunnable for it
 * on the main looper.
 */
package gallery;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import app.ui.EnableViewRunnable;

import com.mediagallery.hashone.gallery.GalleryConfig;
import model.MediaType;
import app.ui.binding.GalleryDetailBinding;

import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.snackbar.Snackbar;
import com.mediagallery.hashone.gallery.MediaActivity;

import java.util.WeakHashMap;

public final class MediaClickListener implements View.OnClickListener {
   // When a button of the picker last acted; a second tap within 600 ms does nothing.
   public static long lastClickTime;
   /**
    * 0 applies the selection, 1 launches the Photos picker, and any other value opens the Photos
    * settings page.
    */
   public final int action;
   public final MediaActivity activity;

   public MediaClickListener(MediaActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   public final void onClick(View view) {
      int action = this.action;
      MediaActivity activity = this.activity;
      int marker;
      switch (action) {
         case 0:
            marker = MediaActivity.INIT_MARKER;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Example: with lastClickTime at 1000 ms, a tap at 1400 ms is ignored (400 < 600) and
            // a tap at 1700 ms is handled. Because the field is static, a tap on one listener also
            // blocks the other action.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 600L) {
               lastClickTime = SystemClock.elapsedRealtime();
               int selection = activity.selection;
               activity.applySelection(selection);
            }

            return;
         case 1:
            marker = MediaActivity.INIT_MARKER;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (SystemClock.elapsedRealtime() - lastClickTime >= 600L) {
               lastClickTime = SystemClock.elapsedRealtime();
               Context appContext = activity.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");

               try {
                  // Used only as an installed check: the result is discarded, and a
                  // NameNotFoundException routes to the snackbar branch below.
                  appContext.getPackageManager().getPackageInfo("com.google.android.apps.photos", 1);
               } catch (PackageManager.NameNotFoundException notInstalled) {
                  notInstalled.printStackTrace();

                  GalleryDetailBinding binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  // With no bottom sheet the message is skipped, but the method still returns
                  // without opening anything.
                  ConstraintLayout sheet = (ConstraintLayout)binding.bottomSheet;
                  if (sheet != null) {
                     String message = activity.getString(R.string.google_photos_not_installed);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.google_photos_not_installed)");

                     try {
                        // -1 is Snackbar.LENGTH_SHORT; the bar is anchored to the bottom sheet.
                        Snackbar bar = Snackbar.make((View)sheet, message, -1);
                        Intrinsics.checkNotNullExpressionValue(bar, "make(view, content, Snackbar.LENGTH_SHORT)");
                        View barView = bar.getView();
                        Intrinsics.checkNotNullExpressionValue(barView, "snackBar.view");
                        barView.setBackgroundResource(R.drawable.drawable_snackbar);
                        app.ui.InsetsPassThroughListener insetsListener = new app.ui.InsetsPassThroughListener(18);
                        ViewCompat.setOnApplyWindowInsetsListener(barView, insetsListener);
                        ((TextView)barView.findViewById(R.id.snackbar_text)).setPadding(32, 16, 32, 16);
                        bar.show();
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }

                  return;
               }

               ApplicationInfo appInfo;
               try {
                  // This second lookup reads the enabled flag; if the package vanishes between the
                  // two lookups, the checked exception is rethrown unchecked.
                  appInfo = activity.getPackageManager().getApplicationInfo("com.google.android.apps.photos", 0);
               } catch (PackageManager.NameNotFoundException e) {
                  throw sneakyThrow(e);
               }

               Intrinsics.checkNotNullExpressionValue(appInfo, "packageManager.getApplic\u2026.android.apps.photos\", 0)");
               if (appInfo.enabled) {
                  Intent pickIntent = new Intent();
                  pickIntent.setAction("android.intent.action.PICK");
                  int mediaType = GalleryConfig.config.type;
                  String mimeType = "*";
                  if (mediaType != 3) {
                     mimeType = MediaType.mimeTypeFor(mediaType);
                  }

                  mimeType = mimeType.concat("/*");
                  pickIntent.setType(mimeType);
                  pickIntent.setPackage("com.google.android.apps.photos");
                  // The picked item comes back to the activity's result handler under request code
                  // 2020.
                  activity.startActivityForResult(pickIntent, 2020);
                  return;
               }

               try {
                  GalleryDetailBinding binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ConstraintLayout sheet = (ConstraintLayout)binding.bottomSheet;
                  if (sheet != null) {
                     // The app is installed but disabled, so ScreenRunnable is posted on the sheet
                     // instead of launching the picker.
                     sheet.post(new app.ui.ScreenRunnable(activity, 20));
                     return;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  return;
               }

               return;
            }

            return;
         default:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNull(view);
            // Disabled so repeated taps cannot launch settings again while it opens.
            view.setEnabled(false);
            Snackbar snackbar = activity.snackbar;
            // The activity's snackbar must be set when this branch runs; a null value makes
            // checkNotNull throw.
            Intrinsics.checkNotNull(snackbar);
            snackbar.dismiss();
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "com.google.android.apps.photos", null));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            settingsIntent.addFlags(268435456);
            activity.startActivity(settingsIntent);
            (new Handler(Looper.getMainLooper())).postDelayed(new EnableViewRunnable(view, 3), 2500L);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original checked exception propagates
      // unchanged. The RuntimeException return type only lets callers write "throw sneakyThrow(e)"
      // so that the compiler sees the branch end.
      throw (T) thrown;
   }
}
