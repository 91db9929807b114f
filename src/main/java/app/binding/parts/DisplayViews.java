package app.binding.parts;

import android.widget.TextView;

/**
 * The values display (display.ValuesBinding extends this) as the set-password screens' key
 * listeners see it: the typed input and the result line.
 */
public abstract class DisplayViews {
    public final TextView inputView;
    public final TextView input;
    public final TextView resultView;
    public final TextView result;

    protected DisplayViews(TextView input, TextView result) {
        // Each view is held under two names for different callers; both names refer to the same
        // object.
        this.inputView = input;
        this.input = input;
        this.resultView = result;
        this.result = result;
    }
}
