// Stand-in for the transport library's SQLiteEventStore.
package eventstore;

import android.database.Cursor;
import encoding.EncodingFormat;
import java.util.*;
import transport.DeliveryContext;

/**
 * loadActiveContexts returns every stored context, unlike SQLiteEventStore, which returns only
 * contexts that have events.
 */
public final class EventStore {
    public static final EncodingFormat DEFAULT_ENCODING = new EncodingFormat("proto");

    public final EventDatabaseOpenHelper helper;

    public EventStore(EventDatabaseOpenHelper helper) {
        this.helper = helper;
    }

    public List<DeliveryContext> loadActiveContexts() {
        List<DeliveryContext> contexts = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT backend_name FROM transport_contexts", null)) {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(0)));
            }
        }
        return contexts;
    }

    public interface Operation {
        Object apply(Object input);
    }

    public record MetadataEntry(String key, String value) {
    }
}
