package noteactions;

import android.content.Intent;
import android.view.View;

import com.calculator.hidevideo.hidephoto.notes.MainActivityNote;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;

/**
 * Clicks on the notes list screen: 0 (add button) and 1 (empty text) open the editor for a new
 * note, 2 goes back.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final MainActivityNote activity;
    public final int action;

    public NoteClickListener(MainActivityNote activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every action other than 0 or 1 goes back, not only 2.
        switch (action) {
            case 0:
            case 1:
                // The intent carries no extras, so the editor always opens empty rather than on an
                // existing note.
                activity.startActivity(new Intent(activity, EditNoteActivity.class));
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
