/*
 * Passes the consent form's dismissal from the User Messaging Platform on to a
 * ConsentDialogHelper, calling onFormDismissed whether or not a FormError was given.
 */
package app.ads;

import app.listeners.ConsentDialogHelper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentDialogHelper callback;

    public ConsentFormListener(ConsentDialogHelper callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        callback.onFormDismissed();
    }
}
