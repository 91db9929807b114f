package androidx.appcompat.widget;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.calculator.hidevideo.hidephoto.R;

import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;

/**
 * The app's R8-merged view binding (also called LockLayoutBinding): the root plus five parts c..g, which each layout
 * fills in its own way. Mode 1 = lock_layout (the calculator lock included in every vault screen), 3 = activity_home,
 * 4 = activity_language_old; for the lock and home modes c = ad_container, d = keypad, e = line, f = set-password panel,
 * g = values display.
 */
public final class z_2 implements ViewBinding {

    public final int a;
    public final View b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /** The lock-layout parts under the names BaseLockActivity reads. */
    public final Object adContainer;
    public final Object keypad;
    public final Object passwordPanel;
    public final Object display;

    public z_2(View root, Object c, Object d, Object e, Object f, Object g, int mode) {
        this.a = mode;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.adContainer = c;
        this.keypad = d;
        this.passwordPanel = f;
        this.display = g;
    }

    /** Binds the lock_layout views under the given (included) root. */
    public static z_2 b(View root) {
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
        if (adContainer != null) {
            missingId = R.id.buttons;
            View buttons = ViewBindings.findChildViewById(root, missingId);
            if (buttons != null) {
                missingId = R.id.line;
                View line = ViewBindings.findChildViewById(root, missingId);
                if (line != null) {
                    missingId = R.id.setPassword;
                    View setPassword = ViewBindings.findChildViewById(root, missingId);
                    if (setPassword != null) {
                        missingId = R.id.values;
                        View values = ViewBindings.findChildViewById(root, missingId);
                        if (values != null) {
                            return new z_2((RelativeLayout) root, adContainer, HomeButtonsBinding.bind(buttons), line,
                                    SetPasswordBinding.bind(setPassword), ValuesBinding.bind(values), 1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public static z_2 bind(View root) {
        return b(root);
    }

    public View e() {
        return b;
    }

    @Override
    public View getRoot() {
        return b;
    }
}
