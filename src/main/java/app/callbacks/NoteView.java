package app.callbacks;

/** A screen that NoteStore redraws when the notes change; MainActivityNote is the only one. */
public interface NoteView {
}
