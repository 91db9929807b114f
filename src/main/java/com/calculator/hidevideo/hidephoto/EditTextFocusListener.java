/*
 * Schedules a keyboard-showing task 200 ms after any focus change of the edit text, whether focus
 * was gained or lost, and passes the listener's action code on as the task's variant.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final EditText editText;
    public final VideoActivity activity;

    public EditTextFocusListener(int action, EditText editText, VideoActivity activity) {
        this.action = action;
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only action 0 gives variant 0; any other code, such as 1 or 5, gives variant 1.
        switch (action) {
        case 0:
            editText.postDelayed(new ShowKeyboardRunnable(0, editText, activity), 200L);
            break;
        default:
            editText.postDelayed(new ShowKeyboardRunnable(1, editText, activity), 200L);
            break;
    }
    }
}
