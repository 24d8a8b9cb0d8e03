// Stand-in for the transport library's SchemaManager.
package eventstore;

import android.content.Context;
import android.database.sqlite.*;

/**
 * Builds three bare tables and never migrates, unlike SchemaManager's versioned migrations.
 */
public final class EventDatabaseOpenHelper extends SQLiteOpenHelper {

    public EventDatabaseOpenHelper(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, num_attempts INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only schema
    }
}
