/*
 * One click listener serves five unrelated handlers, chosen by the action code. The target and
 * payload are plain Objects, cast differently in each case, so a caller must pass the types that
 * its case expects or the cast throws a ClassCastException. The cases cover the email-skip dialog,
 * language selection, saving a note, the intruder dialog and a Snackbar action.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import com.calculator.hidevideo.hidephoto.adapter.LanguageAdapter;
import com.calculator.hidevideo.hidephoto.adapter.LanguageViewHolder;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;
import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2;
import com.google.android.material.snackbar.Snackbar;
import model.LanguageItem;
import app.model.Note;
import prefs.PrefsManager;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Records "1" under SKIP_EMAIL, then closes the dialog, moves on to onboarding,
            // finishes this screen and shows an ad.
            case 0: {
                Dialog dialog = (Dialog) target;
                EmailSetupActivity activity = (EmailSetupActivity) payload;
                PrefsManager.getInstance().putValue("1", "SKIP_EMAIL");
                dialog.dismiss();
                activity.startActivity(new Intent(activity, OnBoardingActivitiy2.class));
                activity.finish();
                AdManager.showAd(activity, null);
                break;
            }
            case 1: {
                LanguageAdapter holder = (LanguageAdapter) target;
                LanguageItem item = (LanguageItem) payload;
                // The adapter's listener field is expected to be the LanguageActivity itself.
                LanguageActivity activity = (LanguageActivity) holder.listener;
                // Only the clicked language stays selected
                for (LanguageItem language : (List<LanguageItem>) activity.languages) {
                    language.selected = language.code.equals(item.code);
                }
                // The whole list is refreshed because two rows can change at once: the old
                // selection and the new one.
                RecyclerView rvList = activity.languageList;
                RecyclerView.Adapter<?> adapter = rvList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The chosen item is kept on the activity for later use.
                activity.selectedLanguage = item;
                break;
            }
            case 2: {
                EditNoteActivity activity = (EditNoteActivity) target;
                Note note = (Note) payload;
                // Nothing is saved unless the title passes validation.
                if (activity.validateTitle()) {
                    // The note editor is given action 2 before the inputs are read, and the
                    // selected color is passed to saveNote ahead of the title and value.
                    activity.noteEditor.applyAction(note, 2);
                    String title = String.valueOf(activity.titleInput.getText());
                    String editedValue = String.valueOf(activity.valueInput.getText());
                    Integer noteId = activity.selectedColor;
                    activity.saveNote(noteId, title, editedValue);
                    AdManager.showAd(activity, null);
                }
                break;
            }
            case 3: {
                Dialog dialog = (Dialog) target;
                // Closes the dialog, opens the intruder selfie screen and stores "0" under
                // CAL_INTRUDER.
                Activity activity = (Activity) payload;
                dialog.dismiss();
                activity.startActivity(new Intent(activity, IntruderSelfieActivity.class));
                PrefsManager.getInstance().putValue("0", "CAL_INTRUDER");
                break;
            }
            default:
                // Snackbar action: runs the listener and dismisses the bar
                ((View.OnClickListener) payload).onClick(v); ((Snackbar) target).dismiss();
                break;
        }
    }
}
