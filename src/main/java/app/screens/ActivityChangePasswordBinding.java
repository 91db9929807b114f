package app.screens;

import android.widget.RelativeLayout;

import app.binding.parts.DisplayViews;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;

/**
 * Binding of the two set-password screens (mode 10 = activity_changepassword, 11 = activity_create_fakepassword):
 * the keypad, the set-password panel and the values display. The screens and their key listeners name the same
 * three parts differently, so each part is held under each of those names.
 */
public final class ActivityChangePasswordBinding {
    public final int mode;
    public final RelativeLayout rootView;

    public final HomeButtonsBinding buttons;
    public final HomeButtonsBinding homeButtons;
    public final HomeButtonsBinding keypadBinding;

    public final SetPasswordBinding setPassword;
    public final SetPasswordBinding otpLockBinding;

    public final ValuesBinding values;
    public final DisplayViews displayViews;

    /**
     * Each part is one object under several names; buttons, homeButtons and keypadBinding are the
     * same HomeButtonsBinding.
     */
    public ActivityChangePasswordBinding(RelativeLayout rootView, HomeButtonsBinding keypad, SetPasswordBinding setPassword, ValuesBinding values, int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.buttons = keypad;
        this.homeButtons = keypad;
        this.keypadBinding = keypad;
        this.setPassword = setPassword;
        this.otpLockBinding = setPassword;
        this.values = values;
        // This works because ValuesBinding extends DisplayViews; both names refer to the same
        // object.
        this.displayViews = values;
    }
}
