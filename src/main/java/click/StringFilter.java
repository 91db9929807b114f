package click;

import android.widget.Filter;

import com.calculator.hidevideo.hidephoto.adapter.StringFilterAdapter;

/**
 * Filter of the browser's suggestion adapter (mode 2). It offers the adapter's whole list, which
 * BrowserActivity fills, and redraws the drop-down when the list has entries.
 */
public final class StringFilter extends Filter {
    public final StringFilterAdapter adapter;
    public final int mode;

    public StringFilter(StringFilterAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint returns count 0, which invalidates the drop-down.
        if (constraint != null) {
            // This is the adapter's own list reference, not a copy, so later changes to it show up
            // directly.
            results.values = adapter.items;
            results.count = adapter.items.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Empty or null results invalidate the drop-down instead of redrawing it.
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
