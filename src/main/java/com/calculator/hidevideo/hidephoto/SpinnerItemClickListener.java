package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.AdapterView;

import widget.ActivityChangePasswordBinding;

/**
 * Item click handler shared by the browser suggestions and a spinner-like binding; the index picks
 * the case.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    // selects which of the item click handlers below this listener runs
    public final int index;
    public final Object target;

    public SpinnerItemClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.index;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Index 0: picking a suggestion starts a search just as Enter does.
                BrowserActivity.searchAndLoad((BrowserActivity) obj);
                return;
            default:
                ActivityChangePasswordBinding activityChangePasswordBinding = (ActivityChangePasswordBinding) obj;
                // The binding updates its own selection first, then any listener set on it hears
                // about the pick as an item selection.
                activityChangePasswordBinding.updateSelection(i, adapterView.getContext());
                AdapterView.OnItemSelectedListener onItemSelectedListener = (AdapterView.OnItemSelectedListener) activityChangePasswordBinding.spinnerListener;
                // Having no listener attached is allowed; the click then only updates the
                // selection.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(adapterView, view, i, j);
                    return;
                }
                return;
        }
    }
}
