package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The permission check under the name the app uses; hands on to ContextCompat.checkSelfPermission.
 */
public final class PermissionCheck {

    private PermissionCheck() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
