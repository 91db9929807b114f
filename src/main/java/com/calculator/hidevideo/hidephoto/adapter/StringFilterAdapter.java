/*
 * Backs a filterable list of strings held in its own items list rather than in the ArrayAdapter's
 * storage, and hands filtering to a StringFilter.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import click.StringFilter;

import java.util.ArrayList;

public final class StringFilterAdapter extends ArrayAdapter implements Filterable {
    public ArrayList items;
    public Context context;

    @Override
    public Object getItem(int position) {
        String item;
        try {
            item = (String)this.items.get(position);
        } catch (Exception e) {
            // Any failure, such as an index past the end or an entry that is not a String, yields
            // an empty string instead of an exception.
            item = "";
        }

        return item;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        return new StringFilter(this, 2);
    }

    public StringFilterAdapter(Context context, int resource) {
        super(context, resource);
    }
}
