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

import mainthread.HandlerTaskScheduler;
import mainthread.MainThreadSchedulers;

import observers.CallbackObserver;

import operators.ObserveOnSource;
import operators.SubscribeOnSource;

import reactive.EventSource;
import reactive.TaskScheduler;

import schedulers.BackgroundSchedulers;

import strings.StringUtil;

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

        SharedPreferences settings = getPreferences(EntryActivity.DEFAULT_FLAG);

        if (settings.getLong("time", EntryActivity.DEFAULT_FLAG) == 0) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong("time", System.currentTimeMillis());
            editor.apply();
        }

        EventSource request = ApiClient.service.requestEntry(
                getString(R.string.lang),
                settings.getLong("time", EntryActivity.DEFAULT_FLAG),
                103,
                3,
                Build.VERSION.SDK_INT
        );

        // Work runs on the background scheduler, results arrive on the main thread
        TaskScheduler backgroundScheduler = BackgroundSchedulers.background;
        if (backgroundScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        SubscribeOnSource subscribed = new SubscribeOnSource<>(request, backgroundScheduler);

        HandlerTaskScheduler mainScheduler = MainThreadSchedulers.main;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = EventSource.bufferSize;
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(StringUtil.concat("bufferSize > 0 required but it was ", bufferSize));
        }
        EventSource observed = new ObserveOnSource<>(subscribed, mainScheduler, bufferSize);

        observed.subscribe(
                new CallbackObserver<>(
                        new EntryCallbacks(this),
                        new CallbackHandler(this)
                )
        );
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
