/*
 * Holds the notes read from notes.db and pushes them to attached screens. The constructor ensures
 * the shared NoteActionDispatcher exists, registers this store with it once, and loads at once.
 * The dispatcher then writes changes through dbHelper and calls loadNotes(). loadNotes() rebuilds
 * the notes array newest first and redraws each entry in views through refreshViews().
 */
package app.notes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GalleryDetailBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.notes.MainActivityNote;

import app.adapters.NotesAdapter;
import app.model.Note;
import app.callbacks.NoteListener;
import app.callbacks.NoteView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NoteStore implements NoteListener {
    public static NoteStore instance;
    public final NotesDbHelper dbHelper;
    /**
     * Null until the constructor's first loadNotes(); after that it is replaced as a whole, never
     * changed in place.
     */
    public Note[] notes;
    /**
     * Screens redrawn by refreshViews(); each entry must be a MainActivityNote or the cast there
     * throws.
     */
    public final ArrayList views;

    public NoteStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Database file notes.db at schema version 1, with the default cursor factory.
        this.dbHelper = new NotesDbHelper(context, "notes.db", null, 1);
        this.views = new ArrayList();
        if (NoteActionDispatcher.instance == null) {
            NoteActionDispatcher.instance = new NoteActionDispatcher();
        }
        NoteActionDispatcher noteActionDispatcher = NoteActionDispatcher.instance;
        Intrinsics.checkNotNull(noteActionDispatcher);
        ArrayList arrayList = noteActionDispatcher.listeners;
        // The contains() check, which compares by identity, keeps one store from being registered
        // twice; separate instances each register.
        if (!arrayList.contains(this)) {
            arrayList.add(this);
        }
        loadNotes();
    }

    public final void loadNotes() {
        NotesDbHelper notesDbHelper = this.dbHelper;
        SQLiteDatabase readableDatabase = notesDbHelper.getReadableDatabase();
        // Reads all rows newest first. Because time is a TEXT column, the DESC sort compares text,
        // which matches numeric order only while the values have the same number of digits.
        Cursor query = readableDatabase.query("note", new String[]{"_id", "title", "value", "color", "time"}, null, null, null, null, "time DESC");
        ArrayList arrayList = new ArrayList();
        while (query.moveToNext()) {
            String string = query.getString(query.getColumnIndexOrThrow("title"));
            // Each of these checks throws if the column holds SQL NULL.
            Intrinsics.checkNotNullExpressionValue(string, "getString(getColumnIndex\u2026Entry.COLUMN_NAME_TITLE))");
            String string2 = query.getString(query.getColumnIndexOrThrow("value"));
            Intrinsics.checkNotNullExpressionValue(string2, "getString(getColumnIndex\u2026Entry.COLUMN_NAME_VALUE))");
            String string3 = query.getString(query.getColumnIndexOrThrow("color"));
            Intrinsics.checkNotNullExpressionValue(string3, "getString(getColumnIndex\u2026Entry.COLUMN_NAME_COLOR))");
            // color and time come back as text and are parsed; a non-numeric value throws
            // NumberFormatException out of loadNotes().
            int parseInt = Integer.parseInt(string3);
            String string4 = query.getString(query.getColumnIndexOrThrow("time"));
            Intrinsics.checkNotNullExpressionValue(string4, "getString(getColumnIndex\u2026.Entry.COLUMN_NAME_TIME))");
            long parseLong = Long.parseLong(string4);
            Note note = new Note();
            note.title = string;
            note.value = string2;
            note.color = parseInt;
            note.time = parseLong;
            arrayList.add(note);
        }
        query.close();
        readableDatabase.close();
        Note[] noteArr = (Note[]) arrayList.toArray(new Note[0]);
        // For arrays, areEqual falls back to reference equality, and noteArr is always a new
        // array, so this branch runs on every load.
        if (!Intrinsics.areEqual(noteArr, this.notes)) {
            this.notes = noteArr;
            refreshViews();
        }
    }

    public final void refreshViews() {
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            NoteView noteView = (NoteView) arrayList.get(index);
            Note[] noteArr = this.notes;
            MainActivityNote mainActivityNote = (MainActivityNote) noteView;
            View view = mainActivityNote.nothingTextView;
            if (view == null) {
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("nothingTextView");
                throw null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: both panes are hidden first, then one is shown
            // depending on whether any notes exist.
            view.setVisibility(8);
            View view2 = mainActivityNote.notesView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notesView");
                throw null;
            }
            view2.setVisibility(8);
            Intrinsics.checkNotNull(noteArr);
            if (noteArr.length == 0) {
                View view3 = mainActivityNote.nothingTextView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nothingTextView");
                    throw null;
                }
                view3.setVisibility(0);
                // With no notes, the Lottie animation held in the binding's detailValue view is
                // played.
                GalleryDetailBinding galleryDetailBinding = mainActivityNote.binding;
                Intrinsics.checkNotNull(galleryDetailBinding);
                ((LottieAnimationView) galleryDetailBinding.detailValue).playAnimation();
            } else {
                View view4 = mainActivityNote.notesView;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notesView");
                    throw null;
                }
                view4.setVisibility(0);
                // With notes, the RecyclerView gets a new layout manager and adapter over the new
                // array on every refresh.
                RecyclerView recyclerView = (RecyclerView) mainActivityNote.findViewById(R.id.notesView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(mainActivityNote));
                recyclerView.setAdapter(new NotesAdapter(noteArr, mainActivityNote));
            }
        }
    }
}
