package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click handler; the index picks the case. 0: a browser suggestion was picked.
 */
public final class BrowserSuggestionClickListener implements AdapterView.OnItemClickListener {
    // selects which of the item click handlers below this listener runs
    public final int index;
    public final Object target;

    /**
     * Note the argument order: target first, index second.
     */
    public BrowserSuggestionClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The clicked position and id are not read; only index decides what runs.
        int i2 = this.index;
        Object obj = this.target;
        // Any index other than 0 does nothing.
        switch (i2) {
            case 0:
                // Index 0: picking a suggestion starts a search just as Enter does.
                BrowserActivity.searchAndLoad((BrowserActivity) obj);
                return;
        }
    }
}
