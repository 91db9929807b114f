package androidx.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.calculator.hidevideo.hidephoto.ChangeEmailActivity;
import com.calculator.hidevideo.hidephoto.EmailSetupActivity;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;

/**
 * Runnables posted by the app's screens (not an androidx class; the shrinker put it in this
 * package); mode picks the screen. 9 and 10: show the soft keyboard for the e-mail field of
 * ChangeEmailActivity and EmailSetupActivity; 12: for the note editor's title field. Mode 20
 * (gallery) belongs to that screen and is not written here yet.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int mode;

    public d_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 9: {
                ChangeEmailActivity activity = (ChangeEmailActivity) target;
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
            default:
                return;
        }
    }
}
