package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.EditText;

// This code defines a custom OnFocusChangeListener class to handle focus changes on EditText fields.

// A custom OnFocusChangeListener implementation.
public final class PhotoFocusListener implements View.OnFocusChangeListener {

    public final PhotoFakeActivity activity; // Reference to the activity hosting the EditText
    public final EditText editText; // Reference to the EditText being monitored for focus changes
    /**
     * The mode is passed to the delayed task as 0 or 1. Any value other than 0 is treated as 1.
     */
    public final int mode; // Mode of focus listener operation


    // Constructor for PhotoFocusListener.
    public PhotoFocusListener(int mode, EditText editText, PhotoFakeActivity activity) {
        this.mode = mode;
        this.editText = editText;
        this.activity = activity;
    }

    // Override the onFocusChange method.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The task runs 200 ms after every focus change, whether focus was gained or lost. The
        // delay lets the view settle before the task acts on the EditText.
        switch (mode) {
            case 0:
                // Post the task with a delay of 200 milliseconds.
                editText.postDelayed(new PhotoFakeShowKeyboardTask(0, editText, activity), 200L);
                return;
            default:
                // Post the task with a delay of 200 milliseconds.
                editText.postDelayed(new PhotoFakeShowKeyboardTask(1, editText, activity), 200L);
                return;
        }
    }
}
