/*
 * Handles clicks on the fake-password screen: action 0 opens the screen for creating a fake
 * password, and any other code acts like the back button.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.view.View;

public final class FakePasswordClickListener implements View.OnClickListener {
    public final int action;
    public final FakePasswordActivity activity;

    public FakePasswordClickListener(FakePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The action is fixed at construction, so one class serves several buttons.
        switch (action) {
        case 0:
            activity.startActivity(new Intent(activity, CreateFakePasswordActivity.class));
            break;
        default:
            activity.onBackPressed();
            break;
    }
    }
}
