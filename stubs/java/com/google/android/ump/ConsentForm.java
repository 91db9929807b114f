// Stand-in for Google UMP (com.google.android.ump.ConsentForm): the consent form, never shown here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
