// Stands in for com.mukeshsolanki.OtpView (the "android-otpview-pinview" library, JitPack only): a PIN box view.
// Working replacement: an EditText that shows the code typed on the calculator keypad; the app only calls setText.
package com.mukeshsolanki;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
