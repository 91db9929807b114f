// Stand-in for Google UMP (com.google.android.ump.UserMessagingPlatform).
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }
}
