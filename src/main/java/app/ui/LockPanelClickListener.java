/*
 * A click listener whose behaviour is fixed by kind at construction; for kind 2 it returns the
 * set-password panel to its start state by emptying the lock's entered text and hiding the reset
 * card and notice.
 */
package app.ui;

import app.ui.binding.LockLayoutBinding;
import android.view.View;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;

import app.ui.binding.SetPasswordBinding;
import display.ValuesBinding;

/**
 * Click listener chosen by kind: 2 = the Reset card of the lock overlay's set-password panel (BaseLockActivity).
 */
public final class LockPanelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public LockPanelClickListener(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                LockLayoutBinding lockLayout = (LockLayoutBinding) this.binding;
                // The shared static text is emptied along with the shown input, so the two stay in
                // step.
                BaseLockActivity.displayText = "";
                ((TextView) ((ValuesBinding) lockLayout.g).inputView).setText("");
                SetPasswordBinding setPassword = (SetPasswordBinding) lockLayout.f;
                setPassword.resetButton.setVisibility(View.INVISIBLE);
                setPassword.textNotice.setVisibility(View.INVISIBLE);
                // -1 is the colour int for opaque white.
                setPassword.textNotice.setTextColor(-1);
                return;
            }
            // Other kinds ignore the click.
            default:
                return;
        }
    }
}
