/*
 * Holds the rate dialog's root and its three named child views, found once by inflate so the
 * caller can switch parts and set the button's click.
 */
package com.calculator.hidevideo.hidephoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.R;

/**
 * Views of the rate dialog (dialog_rate_app): the thank-you part llBug1, the asking part llBug2 and
 * its button.
 */
public final class DialogRateAppBinding {
    public final LinearLayout root;
    public final LinearLayout llBug1;
    public final LinearLayout llBug2;
    public final TextView btnRate;

    public DialogRateAppBinding(LinearLayout root, LinearLayout llBug1, LinearLayout llBug2, TextView btnRate) {
        this.root = root;
        this.llBug1 = llBug1;
        this.llBug2 = llBug2;
        this.btnRate = btnRate;
    }

    public static DialogRateAppBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rate_app, null, false);
        // The root is inflated with no parent and attached nowhere; each child is found by id and
        // cast, so a layout whose view types differ fails here with a cast error.
        return new DialogRateAppBinding((LinearLayout) root, (LinearLayout) root.findViewById(R.id.llBug1),
                (LinearLayout) root.findViewById(R.id.llBug2), (TextView) root.findViewById(R.id.btnRate));
    }
}
