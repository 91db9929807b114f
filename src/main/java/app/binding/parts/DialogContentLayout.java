package app.binding.parts;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import theming.ThemedContext;

public final class DialogContentLayout extends ContentFrameLayout {
    public final FocusRunnable2 dialog;

    public DialogContentLayout(FocusRunnable2 dialog, ThemedContext context) {
        super(context, null);
        this.dialog = dialog;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is checked; later events of a gesture pass straight through.
        if (motionEvent.getAction() != 0) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A down more than 5 pixels outside the view closes panel 0 and consumes the touch, e.g. x
        // of -6 or width plus 6.
        if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
            FocusRunnable2 dialog = this.dialog;
            dialog.closePanel(dialog.getPanel(0), true);
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(com.bumptech.glide.c_2.p(getContext(), i));
    }
}
