/*
 * Bundles several unrelated callbacks into one class that holds a single target object and reads
 * it differently in each method. The roles are an input-method content commit on a View, an RxJava
 * error handler on the entry activity, a cursor reader that fills a map, a guarded section that
 * runs an event store task, and a factory that hands the target back. Each method casts target to
 * the type its role needs, so an instance must only be called through the interface that matches
 * what it was built with; any other call throws ClassCastException.
 */
package callbacks;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import app.torlano.today.EntryActivity;
import app.torlano.today.MainActivity;

import components.ComponentResolver;
import components.InstanceFactory;

import coreutil.ValueConsumer;

import encoding.EncodingFormat;

import eventstore.EventStore;
import eventstore.EventStoreTask;

import inputsupport.ContentCommitListener;
import inputsupport.InputContentData;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import synchronization.LockGuard;

import viewsupport.ContentPayload;
import viewsupport.ViewHelper;

public final class CallbackHandler implements Consumer, EventStore.Operation, InstanceFactory, ContentCommitListener, LockGuard.GuardedSection, ValueConsumer {
    /**
     * The one object every method casts; its runtime type decides which of the interface methods
     * can be called without a ClassCastException.
     */
    public final Object target;

    public CallbackHandler(Object obj) {
        this.target = obj;
    }

    /**
     * Returns false when the permission request fails, otherwise true only when
     * ViewHelper.performReceiveContent returns null for the payload built below.
     */
    public boolean commitContent(InputContentData contentInfo, int flags,
                                 Bundle opts) {
        View view = (View) target;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // the flag asks for permission to read the content URI
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION)
                    != 0) {
                try {
                    contentInfo.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }

                InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.impl.unwrap();
                // The caller's Bundle is copied rather than written into, so the extra added next
                // stays out of it; a null Bundle becomes a fresh empty one.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfo);
            }
        }

        InputContentData.Impl content = contentInfo.impl;
        // The clip carries a single item holding the content URI, labeled with the content's
        // description.
        ClipData clip = new ClipData(content.getDescription(),
                new ClipData.Item(content.getContentUri()));
        ContentPayload.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both builders get the same clip and the input method as source; only API 31 and up use
            // the platform builder.
            builder = new ContentPayload.PlatformBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            builder = new ContentPayload.CompatBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        return ViewHelper.performReceiveContent(view, builder.build()) ==
                null;
    }

    /**
     * Treats obj as the error from a failed call: it prints the stack trace, shows a long toast
     * and still opens MainActivity with type "none" and no entrypoint extra.
     */
    @Override
    public void accept(Object obj) {
        EntryActivity context = (EntryActivity) target;
        Throwable throwable = (Throwable) obj;

        throwable.printStackTrace();
        Toast.makeText(context, "Error, try again later!", Toast.LENGTH_LONG).show();

        // open the main activity directly
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("type", "none");
        context.startActivity(i);
    }

    /**
     * Groups cursor rows by the long in column 0, adding a MetadataEntry built from columns 1 and
     * 2 to that id's set and creating the set the first time an id appears. Ids 7, 7, 9 give two
     * keys, with 7 holding two entries. An empty cursor leaves the map untouched, and the method
     * returns null.
     */
    @Override
    public final  Object apply(Object obj) {
        Map map = (Map) target;
        Cursor cursor = (Cursor) obj;
        // reading the field makes sure the event store class is initialized
        EncodingFormat encoding = EventStore.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(rowId));
            if (set == null) {
                set = new HashSet<>();
                map.put(Long.valueOf(rowId), set);
            }
            set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Runs the target EventStoreTask and returns its result unchanged.
     */
    @Override
    public final Object execute() {
        return ((EventStoreTask) target).perform();
    }

    @Override
    public final Object getTarget(ComponentResolver resolver) {
        return target;
    }
}
