/*
 * Callback that AppOpenFullScreenCallback runs once an app-open ad is dismissed or fails to show.
 */
package com.calculator.hidevideo.hidephoto;

public interface AdCloseCallback {
    void onAdClosed();
}
