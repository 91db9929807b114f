/*
 * Handles the buttons of a language picker. Id 0 saves and applies the chosen language, then
 * reopens HomeActivity; any other id just closes the picker.
 */
package com.calculator.hidevideo.hidephoto;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import model.LanguageItem;
import prefs.PrefsManager;

public final class LanguageClickListener implements View.OnClickListener {
    /**
     * 0 confirms the selection; any other value acts as close.
     */
    public final int buttonId;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int buttonId = this.buttonId;
        LanguageActivity languageActivity = this.activity;
        switch (buttonId) {
            case 0: {
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // Without a selection, a toast pinned to the top centre asks the user to choose a
                // language, and the screen stays open.
                if (languageActivity.selectedLanguage != null) {
                    // The chosen LanguageItem is saved under CAL_LANG and its code applied to this
                    // activity's resources. Then the CLOSE_ALL broadcast goes out, all before
                    // HomeActivity is started again.
                    PrefsManager.getInstance().put(languageActivity.selectedLanguage, "CAL_LANG");
                    LanguageItem language = languageActivity.selectedLanguage;
                    Intrinsics.checkNotNull(language);
                    Resources resources = languageActivity.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    app.ui.ScreenHelper.applyLanguage(language.code, resources);
                    languageActivity.sendBroadcast(new Intent("CLOSE_ALL"));
                    // Both values of the MAIN extra lead to an intent for HomeActivity, so the
                    // destination is the same either way.
                    if (Intrinsics.areEqual("Y", languageActivity.getIntent().getStringExtra("MAIN"))) {
                        intent = new Intent(languageActivity, (Class<?>) HomeActivity.class);
                    } else {
                        intent = new Intent(languageActivity, (Class<?>) HomeActivity.class);
                    }
                    languageActivity.startActivity(intent);
                    languageActivity.finish();
                } else {
                    Toast toast = Toast.makeText(languageActivity, languageActivity.getResources().getString(R.string.please_select_language), 0);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                }
                break;
            }
            // Any other id closes the picker without saving anything.
            default: {
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                languageActivity.finish();
                break;
            }
        }
    }
}
