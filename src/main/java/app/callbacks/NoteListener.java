package app.callbacks;

/** Registered with NoteActionDispatcher; NoteStore is the only implementation. */
public interface NoteListener {
}
