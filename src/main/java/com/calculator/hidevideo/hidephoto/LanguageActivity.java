/*
 * Lets the user pick the app language from a fixed list whose first entry is the system setting.
 * onCreate binds the layout and attaches a LanguageAdapter over the languages list, with this
 * activity as the selection listener. onResume reads the saved CAL_LANG item, marks the matching
 * entry as selected, moves it next to the system entry and refreshes the list. The adapter holds
 * the same list object, so the changes made in onResume are what it shows after
 * notifyDataSetChanged.
 */
package com.calculator.hidevideo.hidephoto;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import model.LanguageItem;
import prefs.PrefsManager;

import com.calculator.hidevideo.hidephoto.adapter.LanguageAdapter;
import com.calculator.hidevideo.hidephoto.adapter.OnLanguageSelectListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LanguageActivity extends BaseLockActivity implements OnLanguageSelectListener {
    /**
     * Index of the "sys" entry, which is chosen when no language is saved.
     */
    public static final int defaultIndex;
    public LockLayoutBinding binding;
    public RecyclerView languageList;
    public LanguageItem selectedLanguage;
    /**
     * Order matters: index 0 is the system entry, and index 1 is where onResume moves the saved
     * language.
     */
    public final List languages = CollectionsKt.mutableListOf(new LanguageItem[]{new LanguageItem("sys"), new LanguageItem("en"),
            new LanguageItem("ar"), new LanguageItem("bn"), new LanguageItem("de"), new LanguageItem("fr"),
            new LanguageItem("hi"), new LanguageItem("id"), new LanguageItem("it"), new LanguageItem("ja"),
            new LanguageItem("ko"), new LanguageItem("mr"), new LanguageItem("pl"), new LanguageItem("pt"),
            new LanguageItem("ru"), new LanguageItem("es"), new LanguageItem("th"), new LanguageItem("vi")});

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_language_old, null, false);
        // Look up the child views one by one; the first missing one is reported below
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.back;
            FrameLayout back = (FrameLayout) ViewBindings.findChildViewById(view, R.id.back);
            if (back != null) {
                missingId = R.id.frDone;
                CardView done = (CardView) ViewBindings.findChildViewById(view, R.id.frDone);
                if (done != null) {
                    missingId = R.id.rlBack;
                    RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBack);
                    if (rlBack != null) {
                        missingId = R.id.rv_list;
                        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_list);
                        if (rvList != null) {
                            LinearLayout rootLayout = (LinearLayout) view;
                            binding = new LockLayoutBinding(rootLayout, adContainer, back, done, rlBack, rvList, 4);
                            setContentView(rootLayout);

                            // Looks up the same rv_list view that the binding already holds;
                            // languageList is what onResume refreshes.
                            View listView = findViewById(R.id.rv_list);
                            languageList = (RecyclerView) listView;
                            ((CardView) binding.e).setOnClickListener(new LanguageClickListener(this, 0));
                            ((FrameLayout) binding.d).setOnClickListener(new LanguageClickListener(this, 1));

                            languageList.setLayoutManager(new LinearLayoutManager(this));

                            List list = this.languages;
                            languageList.setAdapter(new LanguageAdapter(this, list, this));
                            AdHelper.showAd(this, 2);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LanguageItem selectedLanguage = PrefsManager.getInstance().getObject(LanguageItem.class, "CAL_LANG");
        List list = this.languages;
        if (selectedLanguage != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                LanguageItem l = (LanguageItem) iterator.next();
                // Selection is decided by code, so only entries with the saved code are flagged
                // and all others are cleared.
                l.selected = l.code.equals(selectedLanguage.code);
            }
            // indexOf relies on LanguageItem equality, and a result of -1 (not found) or 0 (the
            // system entry) leaves the order alone. Example: a saved "fr" at index 5 is swapped
            // with "en" at index 1, so "fr" is shown second and "en" moves to index 5. The list is
            // a field, so the new order carries into later resumes.
            int index = this.languages.indexOf(selectedLanguage);
            if (index >= 1) {
                Collections.swap(this.languages, index, 1);
            }

            this.selectedLanguage = selectedLanguage;
        } else {
            // With nothing saved, the system entry is chosen and flagged; the other entries keep
            // their earlier flags.
            LanguageItem language = (LanguageItem) list.get(defaultIndex);
            this.selectedLanguage = language;
            language.selected = true;
        }

        RecyclerView view = languageList;
        // The adapter was set in onCreate, which runs before onResume, so getAdapter returns it
        // here.
        view.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void lockNow() {
    }

    @Override
    public final void unlockNow() {
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
