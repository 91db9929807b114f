/*
 * Defers work on a field's focus changes: on each change, whether focus is gained or lost, it
 * posts a PhotoShowKeyboardTask on the EditText to run 200 ms later, passing a variant, the field
 * and the activity.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the task variant: 0 builds the task with variant 0, and any other value builds it with
     * variant 1.
     */
    public final int type;
    public final EditText editText;
    public final PhotoActivity activity;

    public DelayedFocusListener(int type, EditText editText, PhotoActivity photoActivity) {
        this.type = type;
        this.editText = editText;
        this.activity = photoActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.editText;
        PhotoActivity photoActivity = this.activity;
        // Both variants act on the field after a short delay
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(photoActivity, "$activity");
                // Posting through the view runs the task on the UI thread after the delay;
                // hasFocus is never consulted, so losing focus schedules it too.
                editText.postDelayed(new PhotoShowKeyboardTask(0, editText, photoActivity), 200L);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(photoActivity, "$activity");
                editText.postDelayed(new PhotoShowKeyboardTask(1, editText, photoActivity), 200L);
                return;
            }
        }
    }
}
