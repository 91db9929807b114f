/*
 * Focus listener shared by three text-entry screens, with index choosing the screen: 0 for change
 * email, 1 for email setup and 2 for the note editor. Each branch posts an app.ui.ScreenRunnable
 * for its screen onto the text field's queue with a 200 ms delay, passing the indexes 9, 10 and
 * 12. The runnable is posted on every focus change, gained or lost, because the hasFocus flag is
 * never read.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.SearchPanelBinding;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MultiFocusListener implements View.OnFocusChangeListener {
    // selects which of the focus handlers below this listener runs
    public final int index;
    public final Object target;

    public MultiFocusListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the target passed with index 0 is not a
                // ChangeEmailActivity; indexes 1 and 2 behave the same with their own screens.
                ChangeEmailActivity changeEmailActivity = (ChangeEmailActivity) obj;
                Intrinsics.checkNotNullParameter(changeEmailActivity, "this$0");
                SearchPanelBinding searchPanelBinding = changeEmailActivity.binding;
                Intrinsics.checkNotNull(searchPanelBinding);
                searchPanelBinding.editText.postDelayed(new app.ui.ScreenRunnable(changeEmailActivity, 9), 200L);
                return;
            case 1:
                EmailSetupActivity emailSetupActivity = (EmailSetupActivity) obj;
                Intrinsics.checkNotNullParameter(emailSetupActivity, "this$0");
                SearchPanelBinding searchPanelBinding2 = emailSetupActivity.binding;
                Intrinsics.checkNotNull(searchPanelBinding2);
                searchPanelBinding2.editText.postDelayed(new app.ui.ScreenRunnable(emailSetupActivity, 10), 200L);
                return;
            case 2:
                EditNoteActivity editNoteActivity = (EditNoteActivity) obj;
                Intrinsics.checkNotNullParameter(editNoteActivity, "this$0");
                // titleInput is a late-initialised property, so null here means it is read before
                // being set, and Kotlin's uninitialised-property exception is thrown.
                View view2 = editNoteActivity.titleInput;
                if (view2 != null) {
                    view2.postDelayed(new app.ui.ScreenRunnable(editNoteActivity, 12), 200L);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("titleInput");
                    throw null;
                }
            default:
                // No screen uses another index.
                return;
        }
    }
}
