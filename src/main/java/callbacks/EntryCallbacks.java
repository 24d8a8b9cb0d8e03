/*
 * Holds a single target and reads it differently in each method. It acts as an RxJava consumer
 * that routes the entry activity on the server's response, as a guarded section that reschedules
 * stored delivery contexts, and as a database operation that runs a SQL string and then prunes
 * events. Each method casts target to its own type, so an instance only works for the role that
 * matches its constructor argument.
 */
package callbacks;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.torlano.today.EntryActivity;
import app.torlano.today.MainActivity;
import app.torlano.today.network.responses.MainResponse;

import eventstore.EventDatabaseOpenHelper;
import eventstore.EventStore;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

import scheduling.PendingWorkInitializer;

import synchronization.LockGuard;

import transport.DeliveryContext;

public final class EntryCallbacks implements Consumer, LockGuard.GuardedSection, EventStore.Operation {
    public final Object target;

    public EntryCallbacks() {
        // Unit.INSTANCE fills the target when no object is passed.
        this.target = Unit.INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        EntryActivity activity = (EntryActivity) target;
        MainResponse mainResponse = (MainResponse) obj;

        // Type 1 waits for the user to pick free or premium; any other type skips the choice and
        // passes the response's general entrypoint.
        if(mainResponse.type == 1) {
            // let the user choose between free and premium
            activity.freeButton.setOnClickListener(new FreeClickListener(activity, mainResponse));
            activity.freeButton.setVisibility(View.VISIBLE);
            activity.premiumButton.setOnClickListener(new PremiumClickListener(activity, mainResponse));
            activity.premiumButton.setVisibility(View.VISIBLE);
        } else {
            // open the main activity directly
            Intent i = new Intent(activity, MainActivity.class);
            i.putExtra("type", "none");
            i.putExtra("entrypoint", mainResponse.entrypoint);
            activity.startActivity(i);
        }
    }

    public EntryCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object execute() {
        PendingWorkInitializer initializer = (PendingWorkInitializer) target;
        // Every active context is scheduled again with the same argument 1; an empty list
        // schedules nothing.
        for (DeliveryContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String sql = (String) target;
        // The target statement runs first, then events with 16 or more attempts are deleted, both
        // on the same database.
        database.compileStatement(sql).execute();
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    public Object openDatabase() {
        return ((EventDatabaseOpenHelper) target).getWritableDatabase();
    }
}
