/*
 * Describes how to bind the telemetry service: the start action, service descriptor, minimum APK
 * version and features, plus request extras built from the options. createServiceInterface turns
 * the bound binder into the TelemetryService interface.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apiinternal.ConnectionFailureListener;
import apiinternal.ConnectionListener;

import clientcore.ClientSetup;
import clientcore.ServiceClientBase;
import clientcore.TelemetryOptions;

import features.ApiFeature;

import telemetryfeatures.TelemetryFeatures;

/**
 * Client for communicating with the telemetry service.
 *
 */
public final class TelemetryServiceClient extends ServiceClientBase {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper,
                           ClientSetup clientSettings, TelemetryOptions options,
                           ConnectionListener connectedListener,
                           ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectedListener,
                connectionFailedListener);
        this.options = options;
    }

    @Override
    public final Bundle getRequestExtras() {
        // Throws NullPointerException here when options is null, before any Bundle is made.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // Without an api name the request gets an empty Bundle rather than null.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203390000;
    }

    @Override
    public final String getServiceDescriptor() {
        return TelemetryService.DESCRIPTOR;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        if (service == null) {
            return null;
        }
        // A binder from the same process returns its local TelemetryService as is; a remote binder
        // is wrapped in a new TelemetryService proxy.
        IInterface local = service.queryLocalInterface(TelemetryService.DESCRIPTOR);
        return local instanceof TelemetryService ?
                local : new TelemetryService(service);
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.ALL_FEATURES;
    }
}
