/*
 * Opens notes.db through SQLiteOpenHelper and defines the single note table that NoteStore reads
 * and NoteActionDispatcher writes.
 */
package app.notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NotesDbHelper extends SQLiteOpenHelper {
    public NotesDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
        // color and time are declared TEXT, so NoteStore reads them as strings and parses them;
        // _id is the rowid alias and the inserts never set it.
        sQLiteDatabase.execSQL("CREATE TABLE note (_id INTEGER PRIMARY KEY, title TEXT, value TEXT, color TEXT, time TEXT)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
        // A downgrade is handled exactly like an upgrade.
        onUpgrade(sQLiteDatabase, oldVersion, newVersion);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
        // Drops the note table and every stored note; this method does not create the table again.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS note");
    }
}
