package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The runtime permission request under the name the app uses; hands on to ActivityCompat.requestPermissions.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
