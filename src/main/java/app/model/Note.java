package app.model;

/**
 * One row of the note table in notes.db. The save time in milliseconds also serves as the key that
 * edit and delete match on.
 */
public final class Note {
    public String title;
    public String value;
    public int color;
    /**
     * Milliseconds; as the key that edit and delete match on, it must differ between notes.
     */
    public long time;
}
