/*
 * Key listener for a dialog shown over MainActivity that dismisses the dialog and finishes the
 * activity when the back key is released. Returning true for every other key event, including the
 * back key's press, stops the dialog from reacting to those keys itself.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MainBackKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;

    public MainBackKeyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // anything other than the back key being released is consumed
        if (i != 4 || keyEvent.getAction() != 1) {
            return true;
        }
        dialogInterface.dismiss();
        mainActivity.finish();
        throw null;
    }
}
