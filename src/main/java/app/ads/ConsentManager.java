/*
 * Holds the User Messaging Platform consent information fetched from a context when the object is
 * built; this class itself never assigns the static instance slot.
 */
package app.ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {

    public static ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(context);
        this.consentInformation = info;
    }
}
