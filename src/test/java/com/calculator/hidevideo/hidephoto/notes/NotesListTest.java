package com.calculator.hidevideo.hidephoto.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.NoteActionDispatcher;
import app.notes.NoteStore;

import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.android.controller.ActivityController;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesListTest {
    private MainActivityNote list;

    @Before
    public void openList() {
        // Each test has a fresh application and notes.db; the shared store is made on first use.
        NoteStore.instance = null;
        NoteActionDispatcher.instance = null;
        list = Robolectric.buildActivity(MainActivityNote.class).setup().get();
    }

    /** Follows the intent the list started into the editor, as the system would. */
    private EditNoteActivity openEditor() {
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(EditNoteActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditNoteActivity.class, intent).setup().get();
    }

    private EditNoteActivity write(String title, String text, int colorButton) {
        list.findViewById(R.id.addNote).performClick();
        EditNoteActivity editor = openEditor();
        ((TextView) editor.findViewById(R.id.title_input)).setText(title);
        ((TextView) editor.findViewById(R.id.value_input)).setText(text);
        if (colorButton != 0) {
            editor.findViewById(colorButton).performClick();
        }
        editor.findViewById(R.id.saveNote).performClick();
        return editor;
    }

    private RecyclerView shownList() {
        RecyclerView view = list.findViewById(R.id.notesView);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view;
    }

    private String shownTitle(int position) {
        return ((TextView) shownList().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.noteTitle)).getText().toString();
    }

    private static String rows() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("notes.db").getPath(), null, 0);
        Cursor c = db.rawQuery("SELECT title, value, color FROM note ORDER BY title", null);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            int color = Integer.parseInt(c.getString(2));
            out.append(c.getString(0)).append('=').append(c.getString(1))
                    .append(color == RuntimeEnvironment.getApplication().getColor(R.color.colorNote2) ? "#2" : "")
                    .append(';');
        }
        c.close();
        db.close();
        return out.toString();
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        assertEquals(View.VISIBLE, list.findViewById(R.id.nothingTextView).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.notesView).getVisibility());
    }

    @Test
    public void savedNotesAreStoredAndListedNewestFirst() throws Exception {
        EditNoteActivity editor = write("Groceries", "milk", 0);
        assertTrue(editor.isFinishing());
        Thread.sleep(5);
        write("Ideas", "a calculator", R.id.color2);

        assertEquals("Groceries=milk;Ideas=a calculator#2;", rows());
        assertEquals(View.GONE, list.findViewById(R.id.nothingTextView).getVisibility());
        assertEquals(2, shownList().getAdapter().getItemCount());
        assertEquals("Ideas", shownTitle(0));
        assertEquals("Groceries", shownTitle(1));
    }

    @Test
    public void emptyTitleIsRefused() {
        EditNoteActivity editor = write("", "text without title", 0);
        TextInputLayout titleLayout = editor.findViewById(R.id.textInputLayout);
        assertEquals("Title can't be empty!", titleLayout.getError().toString());
        assertFalse(editor.isFinishing());
        assertEquals("", rows());
    }

    @Test
    public void editReplacesTheNoteAndDeleteRemovesIt() {
        write("Draft", "first words", R.id.color2);
        shownList().findViewHolderForAdapterPosition(0).itemView.performClick();
        EditNoteActivity editor = openEditor();
        TextView title = editor.findViewById(R.id.title_input);
        assertEquals("Draft", title.getText().toString());
        title.setText("Final");
        editor.findViewById(R.id.saveNote).performClick();

        assertEquals("Final=first words#2;", rows());
        assertEquals("Final", shownTitle(0));

        shownList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.noteDelete).performClick();
        assertEquals("", rows());
        assertEquals(View.VISIBLE, list.findViewById(R.id.nothingTextView).getVisibility());
    }

    @Test
    public void aRotatedOrClosedListLeavesTheSharedStore() {
        ActivityController<MainActivityNote> second = Robolectric.buildActivity(MainActivityNote.class).setup();
        MainActivityNote beforeRotation = second.get();
        second.recreate();
        assertFalse(NoteStore.instance.views.contains(beforeRotation));
        assertTrue(NoteStore.instance.views.contains(second.get()));

        second.pause().stop().destroy();
        assertEquals(Collections.singletonList(list), NoteStore.instance.views);
    }
}
