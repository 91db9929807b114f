package com.calculator.hidevideo.hidephoto;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the end of a media scan; source tells which screen started it.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final int source;

    public MediaScanCallback(int source) {
        this.source = source;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanCallback", "scanned " + path + " (" + source + ")");
    }
}
