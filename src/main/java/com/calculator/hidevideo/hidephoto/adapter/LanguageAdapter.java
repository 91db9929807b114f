/*
 * Lists LanguageItem entries, naming each language in that language itself, or with the
 * follow_system string for the code "sys". The selected entry gets a visible done icon, fillColor2
 * text and a highlighted background, and the others get white text with no background. Row clicks
 * go to MultiActionClickListener with code 1, the adapter and the item. The Intrinsics checks
 * throw as soon as a parameter or inflated view is null.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.LanguageItem;
import com.calculator.hidevideo.hidephoto.MultiActionClickListener;
import com.calculator.hidevideo.hidephoto.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List languages;
    public static int STATE_NONE;
    public final OnLanguageSelectListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageHolder, "holder");

        LanguageItem lang = (LanguageItem) this.languages.get(position);
        Intrinsics.checkNotNullParameter(lang, "item");

        String langCode = lang.code;
        // getDisplayLanguage(locale) names the language in its own language. Example: code "fr"
        // gives "français" whatever the device language is.
        Locale locale = new Locale(langCode);

        // "sys" is tested first, so that code never shows a locale name.
        String displayText = langCode.equals("sys")
                ? languageHolder.adapter.activity.getString(R.string.follow_system)
                : locale.getDisplayLanguage(locale);
        languageHolder.labelView.setText(displayText);

        boolean isSelected = lang.selected;
        View iconView = languageHolder.doneView;
        ViewGroup cardLayout = languageHolder.cardView;

        if (isSelected) {
            iconView.setVisibility(View.VISIBLE);
            // getColor(int, Theme) requires API level 23 or later.
            languageHolder.labelView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.fillColor2, null));
            cardLayout.setBackgroundResource(R.drawable.item_language_selected);
        } else {
            iconView.setVisibility(View.GONE);
            languageHolder.labelView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white, null));
            // Resource 0 clears the background, so a recycled row that was selected loses its
            // highlight.
            cardLayout.setBackgroundResource(0);
        }

        // The holder's adapter is this same adapter, passed with the clicked item so the listener
        // can act on it.
        holder.itemView.setOnClickListener(new MultiActionClickListener(1, languageHolder.adapter, lang));
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        Intrinsics.checkNotNullExpressionValue(root, "view");

        return new LanguageViewHolder(this, root);
    }

    /**
     * Every argument is checked for null before it is stored; the list is kept by reference.
     */
    public LanguageAdapter(Activity context, List data, OnLanguageSelectListener listener) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = context;
        this.languages = data;
        this.listener = listener;
    }
}
