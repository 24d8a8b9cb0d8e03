/*
 * Client-side entry point that sends telemetry records through the Google Play services API
 * framework. The API constant ties the name "ClientTelemetry.API" to TelemetryClientFactory, which
 * builds the service client. sendTelemetry wraps a record in a TelemetryWriter, posts the call to
 * the manager's handler and returns a task that finishes once the call runs.
 */
package telemetry;

import actions.TelemetryWriter;

import android.content.Context;
import android.os.Handler;

import apiinternal.ApiManager;
import apiinternal.CallDispatch;
import apiinternal.CallMessage;
import apiinternal.ConfiguredCall;
import apiinternal.RemoteCall;

import clientcore.TelemetryOptions;
import clientcore.TelemetryRecord;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import features.ApiFeature;

import tasks.PendingTask;
import tasks.TaskSource;

import telemetryfeatures.TelemetryFeatures;

/**
 * API for sending telemetry data.
 *
 */
public final class TelemetryApi extends GoogleApi<TelemetryOptions> {
    public static final Api<TelemetryOptions> API
            = new Api<>("ClientTelemetry.API",
            new TelemetryClientFactory(), new Api.ClientKey<>());

    /**
     * @param context provided by the client.
     */
    public TelemetryApi(Context context) {
        super(context, API, new TelemetryOptions(null), GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Sends the given {@link TelemetryRecord}.
     *
     * @param telemetryData to send.
     * @return the task completed by the call
     */
    public final PendingTask sendTelemetry(final TelemetryRecord telemetryData) {
        RemoteCall.Builder builder = new RemoteCall.Builder<>();
        ApiFeature[] features = {TelemetryFeatures.TELEMETRY_FEATURE};
        builder.runner = new TelemetryWriter(telemetryData);
        // The call advertises TELEMETRY_FEATURE as the feature it needs, and the writer built
        // above does the actual work.
        ConfiguredCall call = new ConfiguredCall(builder, features, false);
        TaskSource taskSource = new TaskSource<>();
        ApiManager manager = this.manager;
        Handler handler = manager.handler;
        // The dispatch ties the call to taskSource, so the call's outcome completes the returned
        // task.
        CallDispatch dispatch = new CallDispatch<>(call, taskSource, apiName);
        // queue the write call on the manager's handler
        handler.sendMessage(handler.obtainMessage(4, new CallMessage(dispatch, manager.callCounter.get(), this)));
        // Returned at once, before the queued call has run.
        return taskSource.task;
    }
}
