/*
 * Binds a fixed Note array into RecyclerView rows: onCreateViewHolder inflates item_note,
 * NoteHolder looks up its four views once, and onBindViewHolder fills them from notes[position]
 * and wires the row's two click handlers. The MainActivityNote it holds is the context that
 * launches the editor. getItemCount reads the array's length, and the field is final, so a list of
 * a different size needs a new array and a new adapter.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Note;
import app.notes.NoteActionDispatcher;

import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.notes.MainActivityNote;
import com.calculator.hidevideo.hidephoto.notes.screens.EditNoteActivity;

/**
 * Rows of the notes list, in the order NoteStore loaded them (newest first). A tap opens the note
 * in the editor (action 3 remembers it for EditNoteActivity); the row's delete icon removes it
 * (action 2).
 */
public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {
    /**
     * Kept by reference as passed in; every bind and getItemCount read this same array.
     */
    public final Note[] notes;
    public final MainActivityNote activity;

    public NotesAdapter(Note[] notes, MainActivityNote activity) {
        this.notes = notes;
        this.activity = activity;
    }

    public static final class NoteHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView title;
        public final TextView value;
        public final ImageView delete;

        public NoteHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.noteCard);
            title = itemView.findViewById(R.id.noteTitle);
            value = itemView.findViewById(R.id.noteValue);
            delete = itemView.findViewById(R.id.noteDelete);
        }
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets layout params from the RecyclerView without being
        // added to it; RecyclerView attaches the row itself.
        return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        Note note = notes[position];
        holder.title.setText(note.title);
        holder.value.setText(note.value);
        holder.card.setCardBackgroundColor(note.color);
        // Each bind sets new listeners that capture this row's note, so a recycled holder never
        // acts on the note it showed before. Action 3 runs before startActivity, so the note is
        // already recorded when EditNoteActivity opens, and the IS_EDIT extra set to true marks
        // the launch as an edit.
        holder.itemView.setOnClickListener(v -> {
            NoteActionDispatcher.instance.applyAction(note, 3);
            Intent intent = new Intent(activity, EditNoteActivity.class);
            intent.putExtra("com.example.notes.IS_EDIT", true);
            activity.startActivity(intent);
        });
        holder.delete.setOnClickListener(v -> NoteActionDispatcher.instance.applyAction(note, 2));
    }

    @Override
    public int getItemCount() {
        return notes.length;
    }
}
