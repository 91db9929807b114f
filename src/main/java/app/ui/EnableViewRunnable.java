package app.ui;

import android.view.View;

/**
 * View runnables; mode 3 (the gallery picker's settings
 * button) enables the view again.
 */
public final class EnableViewRunnable implements Runnable {
    public final View view;
    public final int mode;

    public EnableViewRunnable(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        // mode is not read here, so every instance re-enables its view whatever mode it carries.
        view.setEnabled(true);
    }
}
