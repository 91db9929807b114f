/*
 * Supplies grid cells that pair a text label with an image resource, taking both for each position
 * from two parallel arrays. The cell count follows the labels array, so the images array must be
 * at least as long. A cell is inflated from a layout the first time, and refilled when the grid
 * passes back an existing view.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calculator.hidevideo.hidephoto.R;

public final class GridViewAdapter extends BaseAdapter {
    public final Context context;
    public final int[] images;
    public final String[] labels;

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * The arrays are kept by reference, so later changes to their contents show up on the next
     * redraw.
     */
    public GridViewAdapter(Context context, String[] labels, int[] images) {
        this.context = context;
        this.images = images;
        this.labels = labels;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.labels.length;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        Context context = this.context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = new View(context);
            // Inflated with no parent, so the layout's root layout attributes are not resolved
            // against the grid at this point.
            View inflate = layoutInflater.inflate(R.layout.gridview_layout, (ViewGroup) null);
            ((TextView) inflate.findViewById(R.id.android_gridview_text)).setText(this.labels[position]);
            ((ImageView) inflate.findViewById(R.id.android_gridview_image)).setImageResource(this.images[position]);
            return inflate;
        }
        // A recycled cell gets this position's label and icon.
        ((TextView) view.findViewById(R.id.android_gridview_text)).setText(this.labels[position]);
        ((ImageView) view.findViewById(R.id.android_gridview_image)).setImageResource(this.images[position]);
        return view;
    }
}
