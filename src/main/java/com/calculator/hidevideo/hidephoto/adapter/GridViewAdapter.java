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
    public Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return 0L;
    }

    public GridViewAdapter(Context context, String[] strArr, int[] iArr) {
        this.context = context;
        this.images = iArr;
        this.labels = strArr;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.labels.length;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        Context context = this.context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = new View(context);
            View inflate = layoutInflater.inflate(R.layout.gridview_layout, (ViewGroup) null);
            ((TextView) inflate.findViewById(R.id.android_gridview_text)).setText(this.labels[i]);
            ((ImageView) inflate.findViewById(R.id.android_gridview_image)).setImageResource(this.images[i]);
            return inflate;
        }
        // A recycled cell gets this position's label and icon.
        ((TextView) view.findViewById(R.id.android_gridview_text)).setText(this.labels[i]);
        ((ImageView) view.findViewById(R.id.android_gridview_image)).setImageResource(this.images[i]);
        return view;
    }
}
