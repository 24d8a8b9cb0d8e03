/*
 * Tests EntryCallbacks and CallbackHandler, built from different arguments, against the event
 * database from EventDatabaseOpenHelper. The arguments are a SQL statement, a metadata cursor, a
 * work initializer, a task, a database and a view that receives keyboard content. The commit
 * helper forges the content's permission token by reflection and installs a listener that appends
 * each payload to calls. The content tests then read calls in order.
 */
package callbacks;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import androidx.lifecycle.*;
import eventstore.*;
import eventstore.EventStore.MetadataEntry;
import inputsupport.InputContentData;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import scheduling.PendingWorkInitializer;
import viewmodel.InitializerExtras;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    final EventDatabaseOpenHelper helper = new EventDatabaseOpenHelper(RuntimeEnvironment.getApplication());
    /**
     * JUnit makes a new instance for each test, so helper, db and calls are set up anew every
     * time.
     */
    final SQLiteDatabase db = (SQLiteDatabase) new EntryCallbacks(helper).openDatabase();
    final List<Object> calls = new ArrayList<>();

    @Test
    public void applyRunsTheStatementThenDropsEventsAtSixteenAttempts() {
        // Event 1 starts at 15 attempts and event 2 at 3. After the update they hold 16 and 4, and
        // only 2:4 must remain, so an event that reaches 16 is dropped.
        db.execSQL("INSERT INTO events (_id, context_id, num_attempts) VALUES (1, 1, ?), (2, 1, ?)", new Object[] {15, 3});
        new EntryCallbacks("UPDATE events SET num_attempts = num_attempts + 1").apply(db);
        assertEquals("2:4", DatabaseUtils.stringForQuery(db, "SELECT group_concat(_id || ':' || num_attempts) FROM events", null));
    }

    @Test
    public void metadataIsGroupedByEventOnceEach() {
        // Event 1 gets three rows with k=v repeated, so its set keeps two entries; event 2 gets
        // one.
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (1, ?, ?), (1, ?, ?), (1, ?, ?), (2, ?, ?)",
                new Object[] {"k", "v", "k", "v", "k", "w", "k", "v"});
        Map<Long, Set<MetadataEntry>> grouped = new HashMap<>();
        new CallbackHandler(grouped).apply(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null));
        MetadataEntry kv = new MetadataEntry("k", "v");
        assertEquals(Map.of(1L, Set.of(kv, new MetadataEntry("k", "w")), 2L, Set.of(kv)), grouped);
    }

    @Test
    public void executeSchedulesEveryContextAtAttemptOne() {
        db.execSQL("INSERT INTO transport_contexts (backend_name) VALUES (?), (?)", new Object[] {"a", "b"});
        // The scheduler records backend name plus attempt, so a1 and b1 show that each context was
        // scheduled once, at attempt 1.
        new EntryCallbacks(new PendingWorkInitializer(new EventStore(helper),
                (context, attempt) -> calls.add(context.name() + attempt))).execute();
        assertEquals(List.of("a1", "b1"), calls);
    }

    @Test
    public void taskInstanceAndInitializer() {
        assertEquals("done", new CallbackHandler((EventStoreTask) () -> "done").execute());
        assertSame(db, new CallbackHandler(db).getTarget(null));
        assertTrue(y.INSTANCE.invoke(new InitializerExtras()) instanceof a0);
        assertTrue(assertThrows(NullPointerException.class, () -> y.INSTANCE.invoke(null)).getMessage().contains("$this$initializer"));
    }

    final Uri uri = Uri.parse("content://images/1");
    final Uri link = Uri.parse("https://example.com/1");
    /**
     * Pairs the content URI, a PNG description and a link URI, which the first content test reads
     * back from the payload.
     */
    final InputContentInfo info = new InputContentInfo(uri, new ClipDescription("", new String[] {"image/png"}), link);

    // keyboard content; take() of its permission token is the permission request
    boolean commit(int flags, Bundle opts, boolean takeAll, Callable<?> take) throws Exception {
        // The token interface is hidden platform API, so it is loaded by name. Any method called
        // on the proxy runs take, letting a test record or fail the permission request.
        Class<?> token = Class.forName("com.android.internal.inputmethod.IInputContentUriToken");
        ReflectionHelpers.setField(info, "mUriToken", Proxy.newProxyInstance(token.getClassLoader(),
                new Class<?>[] {token}, (proxy, method, args) -> take.call()));
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            calls.add(payload);
            // Returning null consumes the whole payload; returning it marks all of it as left
            // over.
            return takeAll ? null : payload;
        });
        return new CallbackHandler(view).commitContent(new InputContentData(info), flags, opts);
    }

    @Test
    public void contentWithFlagOneAsksPermissionAndAddsTheInfoToACopy() throws Exception {
        Bundle opts = new Bundle();
        // Flag 1 is InputConnection's read-URI-grant flag. The permission call comes first and
        // then the payload, so calls holds permission at 0 and the payload at 1.
        assertTrue(commit(1, opts, true, () -> calls.add("permission")));
        ContentInfo payload = (ContentInfo) calls.get(1);
        assertEquals("permission", calls.get(0));
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // The info goes into a new extras bundle and the caller's opts stay empty.
        assertTrue(opts.isEmpty());
        assertEquals(uri, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
    }

    @Test
    public void contentWithoutFlagGoesAsGivenAndLeftoverIsFalse() throws Exception {
        Bundle opts = new Bundle();
        // Without the flag, the caller's bundle becomes the payload's extras unchanged. A listener
        // that returns leftover content makes the result false.
        assertFalse(commit(0, opts, false, () -> calls.add("permission")));
        assertSame(opts, ((ContentInfo) calls.get(0)).getExtras());
    }

    @Test
    public void contentWhosePermissionFailsIsRefused() throws Exception {
        // A failing permission request must refuse the content before any listener sees it.
        assertFalse(commit(1, null, true, () -> {
            throw new RemoteException();
        }));
        assertTrue(calls.isEmpty());
    }
}
