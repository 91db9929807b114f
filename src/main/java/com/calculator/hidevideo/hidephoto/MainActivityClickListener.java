/*
 * Click handler for MainActivity, with index choosing the action: 0 hides the footer container
 * inside the activity's preview binding, and any other index finishes the activity. Both branches
 * null-check the activity or binding through Kotlin's Intrinsics, which throw instead of silently
 * skipping.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.PreviewLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    // selects which of the click handlers below this listener runs
    public final int index;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                PreviewLayoutBinding previewLayoutBinding = mainActivity.binding;
                Intrinsics.checkNotNull(previewLayoutBinding);
                ((LinearLayout) previewLayoutBinding.footerConatiner).setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.finish();
                throw null;
        }
    }
}
