/*
 * Focus listener for the browser's address bar whose behaviour depends on index. Index 0 empties
 * the bar when it gains focus while it still shows the home string resource, so typing starts from
 * blank. Any other index posts an app.ui.ListUpdateRunnable to the bar's message queue on every
 * focus change, whether focus is gained or lost.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class BrowserFocusListener implements View.OnFocusChangeListener {
    // selects which of the focus handlers below this listener runs
    public final int index;
    public final BrowserActivity activity;

    public BrowserFocusListener(BrowserActivity browserActivity, int i) {
        this.index = i;
        this.activity = browserActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        BrowserActivity browserActivity = this.activity;
        switch (i) {
            case 0:
                // clear the placeholder text when the address bar gains focus
                if (z && ((AutoCompleteTextView) browserActivity.binding.searchBar).getText().toString().equals(browserActivity.getResources().getString(R.string.home))) {
                    ((AutoCompleteTextView) browserActivity.binding.searchBar).setText("");
                    return;
                }
                // Gaining focus while other text is shown, or losing focus, leaves the text as it
                // is.
                return;
            default:
                ((AutoCompleteTextView) browserActivity.binding.searchBar).post(new app.ui.ListUpdateRunnable(this, 12));
                return;
        }
    }
}
