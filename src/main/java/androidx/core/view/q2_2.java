package androidx.core.view;

import android.view.View;

/**
 * View runnables R8 merged under this name (not an androidx class); mode 3 (the gallery picker's settings
 * button) enables the view again.
 */
public final class q2_2 implements Runnable {
    public final View view;
    public final int mode;

    public q2_2(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
