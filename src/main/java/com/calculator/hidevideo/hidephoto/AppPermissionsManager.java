package com.calculator.hidevideo.hidephoto;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the app may read the device's photos and videos: the media permissions from Android 13,
 * external-storage read before.
 */
public final class AppPermissionsManager {

    private AppPermissionsManager() {
    }

    public static boolean isPermissionsMediaGranted(Activity activity) {
        // API 33 is Android 13, which splits media read access into separate images and video
        // permissions.
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // Every listed permission must be granted; the first missing one returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
