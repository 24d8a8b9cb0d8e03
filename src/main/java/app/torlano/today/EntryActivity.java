/*
 * On creation, binds two buttons, saves a first-launch timestamp in this activity's preferences,
 * and sends an entry request built from the language string, that timestamp, two fixed numbers and
 * the device SDK level. The request is subscribed on the io scheduler and observed on the Android
 * main thread. Emitted items go to EntryCallbacks and errors to CallbackHandler, and both are
 * given this activity.
 */
package app.torlano.today;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import api.ApiClient;

import appcompat.CompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.CallbackHandler;
import callbacks.EntryCallbacks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EntryActivity extends CompatActivity {

    @BindView
    public Button freeButton;

    @BindView
    public Button premiumButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);

        ButterKnife.bind(this);

        // DEFAULT_FLAG is 0, which is the private preferences mode; the preferences are scoped to
        // this activity.
        SharedPreferences settings = getPreferences(EntryActivity.DEFAULT_FLAG);

        // A missing key returns the default 0, so only the first launch stores the current time
        // and later launches keep that value. Because apply updates the in-memory copy at once,
        // the read below sees the stored time even on the first launch.
        if (settings.getLong("time", EntryActivity.DEFAULT_FLAG) == 0) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong("time", System.currentTimeMillis());
            editor.apply();
        }

        Observable request = ApiClient.service.requestEntry(
                getString(R.string.lang),
                settings.getLong("time", EntryActivity.DEFAULT_FLAG),
                103,
                3,
                Build.VERSION.SDK_INT
        );

        // Work runs on the background scheduler, results arrive on the main thread
        Scheduler backgroundScheduler = Schedulers.io();
        if (backgroundScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        ObservableSubscribeOn subscribed = new ObservableSubscribeOn<>(request, backgroundScheduler);

        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = Observable.bufferSize();
        // A non-positive buffer size would leave ObservableObserveOn no room to queue items while
        // they are handed to the main thread.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        // With delayError false, an error can reach the observer before items that are still
        // queued.
        Observable observed = new ObservableObserveOn<>(subscribed, mainScheduler, false, bufferSize);

        // Subscribing starts the request; the returned observer is not kept, so nothing here
        // disposes it when the activity ends.
        observed.subscribe(
                new LambdaObserver<>(
                        new EntryCallbacks(this),
                        new CallbackHandler(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                )
        );
    }

    /**
     * Used both as the preferences mode and as the default for a missing timestamp.
     */
    public static final int DEFAULT_FLAG = 0;
}
