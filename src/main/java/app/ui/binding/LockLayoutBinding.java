package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.calculator.hidevideo.hidephoto.R;

import display.ValuesBinding;

/**
 * One view binding for several layouts, chosen by mode: the root plus five parts c..g, which each layout
 * fills in its own way. Mode 1 = lock_layout (the calculator lock included in every vault screen), 3 = activity_home,
 * 4 = activity_language_old; for the lock and home modes c = ad_container, d = keypad, e = line, f = set-password panel,
 * g = values display.
 */
public final class LockLayoutBinding implements ViewBinding {

    /**
     * Records which layout filled c..g; bind always sets 1.
     */
    public final int mode;
    public final View root;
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

    /**
     * adContainer, keypad, passwordPanel and display alias c, d, f and g, so both names always
     * point at the same object; e has no alias.
     */
    public LockLayoutBinding(View root, Object c, Object d, Object e, Object f, Object g, int mode) {
        this.mode = mode;
        this.root = root;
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
    public static LockLayoutBinding bind(View root) {
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found.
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
                            // root must be a RelativeLayout or the cast throws ClassCastException.
                            // The nested bindings check their own required views and throw the
                            // same way.
                            return new LockLayoutBinding((RelativeLayout) root, adContainer, HomeButtonsBinding.bind(buttons), line,
                                    SetPasswordBinding.bind(setPassword), ValuesBinding.bind(values), 1);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
