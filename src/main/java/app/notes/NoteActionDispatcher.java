/*
 * Records the latest note action and pushes it to registered listeners. Each listener is cast to
 * NoteStore, writes the change to the note table, then reloads. applyAction() stores the action
 * and note as pending state, which dispatchToListeners() reads for every listener. Action 3 only
 * updates that state and does not dispatch.
 */
package app.notes;

import util.UnboxedEnums;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import app.callbacks.NoteListener;
import app.model.Note;
import kotlin.jvm.internal.Intrinsics;
import app.support.ActionCodes;

public final class NoteActionDispatcher {

    /**
     * Shared instance, created on demand by NoteStore's constructor, which also registers itself
     * in listeners.
     */
    public static NoteActionDispatcher instance;
    public final ArrayList listeners = new ArrayList();
    /**
     * Holds 5 until the first applyAction(); dispatching before any note is set fails the null
     * check on pendingNote.
     */
    public int pendingAction;
    public Note pendingNote;

    public NoteActionDispatcher() {
        this.pendingAction = 5;
    }

    public final void applyAction(Note note, int action) {
        UnboxedEnums.checkNotNull(action, "action");
        Intrinsics.checkNotNullParameter(note, "actionOn");
        this.pendingAction = action;
        this.pendingNote = note;
        if (action != 3) {
            dispatchToListeners();
        }
    }

    public final void dispatchToListeners() {
        ArrayList arrayList = this.listeners;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            NoteListener noteListener = (NoteListener) arrayList.get(index);
            Note note = this.pendingNote;
            Intrinsics.checkNotNull(note);
            int action = this.pendingAction;
            // Every listener must be a NoteStore; any other NoteListener implementation throws
            // ClassCastException here.
            NoteStore noteStore = (NoteStore) noteListener;
            noteStore.getClass();
            UnboxedEnums.checkNotNull(action, "action");
            long time = note.time;
            NotesDbHelper notesDbHelper = noteStore.dbHelper;
            int code = ActionCodes.toCode(action);
            // Codes 0 and 3 store the note, code 1 deletes it; anything else is ignored.
            if (code != 0) {
                if (code == 1) {
                    try {
                        SQLiteDatabase writableDatabase = notesDbHelper.getWritableDatabase();
                        // The note's time is its key here: rows are matched against the decimal
                        // text of time, so every row with that time is deleted.
                        writableDatabase.delete("note", "time LIKE ?", new String[]{String.valueOf(time)});
                        writableDatabase.close();
                        // A SQLiteException in the delete or insert is swallowed and skips this
                        // reload, and the loop moves on to the next listener.
                        noteStore.loadNotes();
                    } catch (SQLiteException unused) {
                    }
                    continue;
                }
                if (code != 3) {
                    continue;
                }
            }
            try {
                SQLiteDatabase writableDatabase2 = notesDbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", note.title);
                contentValues.put("value", note.value);
                contentValues.put("color", Integer.valueOf(note.color));
                contentValues.put("time", Long.valueOf(time));
                if (writableDatabase2 != null) {
                    writableDatabase2.insert("note", null, contentValues);
                }
                writableDatabase2.close();
                // Reloading rebuilds the store's array and refreshes its views so they show the
                // inserted note.
                noteStore.loadNotes();
            } catch (SQLiteException unused2) {
            }
        }
    }
}
