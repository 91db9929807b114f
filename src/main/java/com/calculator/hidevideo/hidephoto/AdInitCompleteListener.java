package com.calculator.hidevideo.hidephoto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Given to the ads SDK at startup; finishing initialization needs no follow-up here.
 */
public final class AdInitCompleteListener implements OnInitializationCompleteListener {
    // Nothing to do once the ads SDK has finished initializing
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
