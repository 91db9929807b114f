/*
 * Key listener for the browser's address field that runs BrowserActivity.searchAndLoad when Enter
 * is pressed and lets every other key pass through to the view.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.KeyEvent;
import android.view.View;

public final class BrowserEnterKeyListener implements View.OnKeyListener {
    public final BrowserActivity activity;

    public BrowserEnterKeyListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // only react to the enter key being pressed down
        if (keyEvent.getAction() != 0 || i != 66) {
            return false;
        }
        BrowserActivity.searchAndLoad(this.activity);
        // Returning true consumes the Enter press, so the field does not act on it as well.
        return true;
    }
}
