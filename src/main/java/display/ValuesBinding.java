package display;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.R;

import app.binding.parts.DisplayViews;


/**
 * The calculator display (the `values` include): the typed input and the result line. Callers name the same three
 * views differently, so each view is held under each of those names (inputView, input, resultView and result in
 * DisplayViews, which it extends).
 */
public final class ValuesBinding extends DisplayViews {

    public final RelativeLayout container;
    public final RelativeLayout displayLayout;
    public final RelativeLayout valuesContainer;
    public final RelativeLayout root;

    public final TextView inputText;
    public final TextView display;
    public final TextView passwordDisplay;

    public final TextView resultText;

    /**
     * Every alias refers to the same view, so a change made through one name shows through all of
     * them.
     */
    public ValuesBinding(RelativeLayout root, TextView input, TextView result) {
        super(input, result);
        this.container = root;
        this.displayLayout = root;
        this.valuesContainer = root;
        this.root = root;
        this.inputText = input;
        this.display = input;
        this.passwordDisplay = input;
        this.resultText = result;
    }

    public static ValuesBinding bind(View view) {
        // missingId always holds the id being looked up, so the exception names the first view not
        // found; input_value is checked first.
        int missingId = R.id.input_value;
        TextView input = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (input != null) {
            missingId = R.id.result_value;
            TextView result = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (result != null) {
                // The include's root view must be a RelativeLayout, or the cast throws.
                return new ValuesBinding((RelativeLayout) view, input, result);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
