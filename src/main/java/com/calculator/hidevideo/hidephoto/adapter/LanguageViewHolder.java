/*
 * Holds the three views of a language row, found once at construction, plus a reference to its
 * adapter that binding uses to reach the activity. A layout without rv_text, cardView or rv_done
 * fails here, through the Intrinsics check, when the holder is created rather than at bind time.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.R;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int viewType;
    public final LanguageAdapter adapter;
    public final ViewGroup cardView;
    public final View doneView;
    public final TextView labelView;

    static {
        viewType = 0;
    }

    public LanguageViewHolder(LanguageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        View findViewById = view.findViewById(R.id.rv_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.rv_text)");
        this.labelView = (TextView) findViewById;

        findViewById = view.findViewById(R.id.cardView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cardView)");
        // cardView must be a ViewGroup in item_language; binding changes its background resource.
        this.cardView = (ViewGroup) findViewById;

        findViewById = view.findViewById(R.id.rv_done);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.rv_done)");
        // Kept as a plain View because binding only toggles its visibility.
        this.doneView = findViewById;
    }
}
