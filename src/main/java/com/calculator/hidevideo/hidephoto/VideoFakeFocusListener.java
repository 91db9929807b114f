/*
 * Reacts to a focus change on an EditText by posting a VideoShowKeyboardTask 200 ms later. The
 * task gets mode 0 when actionId is 0 and mode 1 for any other id.
 */
package com.calculator.hidevideo.hidephoto;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;

public final class VideoFakeFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the task mode; only 0 is kept as is, and every other value becomes 1.
     */
    public final int actionId;
    public final EditText editText;
    public final VideoFakeActivity activity;

    public VideoFakeFocusListener(int actionId, EditText editText, VideoFakeActivity videoFakeActivity) {
        this.actionId = actionId;
        this.editText = editText;
        this.activity = videoFakeActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int actionId = this.actionId;
        EditText editText = this.editText;
        VideoFakeActivity videoFakeActivity = this.activity;
        switch (actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(videoFakeActivity, "$activity");
                // The task is posted on the EditText's own queue after 200 ms. hasFocus is not
                // checked, so losing focus schedules the task as well as gaining it.
                editText.postDelayed(new VideoShowKeyboardTask(0, editText, videoFakeActivity), 200L);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(videoFakeActivity, "$activity");
                editText.postDelayed(new VideoShowKeyboardTask(1, editText, videoFakeActivity), 200L);
                break;
            }
        }
    }
}
