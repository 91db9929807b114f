/*
 * Runs one of several small UI jobs on a target, chosen by the mode given at construction. Three
 * modes raise the soft keyboard over a screen's text field, and one builds, stores and shows a
 * snackbar on the gallery picker; any other mode returns at once.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.calculator.hidevideo.hidephoto.ChangeEmailActivity;
import com.calculator.hidevideo.hidephoto.EmailSetupActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;
import com.google.android.material.snackbar.Snackbar;
import com.mediagallery.hashone.gallery.MediaActivity;

import gallery.SnackbarCallback;

/**
 * Runnables posted by the app's screens; mode picks the screen. 9 and 10: show the soft keyboard for the e-mail field of
 * ChangeEmailActivity and EmailSetupActivity; 12: for the note editor's title field; 20: the gallery
 * picker's "Google Photos is turned off" snackbar, whose action opens its settings (SnackbarCallback).
 */
public final class ScreenRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ScreenRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 9: {
                ChangeEmailActivity activity = (ChangeEmailActivity) target;
                // Each keyboard mode gets the input method service from its activity and asks it
                // to show input for that screen's field; SHOW_IMPLICIT marks the request as not
                // made directly by the user.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.binding.editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 10: {
                EmailSetupActivity activity = (EmailSetupActivity) target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.binding.editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 12: {
                EditNoteActivity activity = (EditNoteActivity) target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.titleInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 20: {
                MediaActivity activity = (MediaActivity) target;
                // LENGTH_INDEFINITE keeps the bar up until it is dismissed or replaced.
                Snackbar bar = Snackbar.make(activity.binding.bottomSheet, activity.getString(R.string.google_photos_disabled), Snackbar.LENGTH_INDEFINITE);
                // The action listener is empty; Snackbar still dismisses itself on an action click
                // and reports that dismissal to its callbacks.
                bar.setAction(R.string.enable, view -> { });
                bar.addCallback(new SnackbarCallback(activity));
                // The bar is stored on the activity before it is shown, so the activity holds the
                // one on screen.
                activity.snackbar = bar;
                bar.show();
                return;
            }
            default:
                return;
        }
    }
}
