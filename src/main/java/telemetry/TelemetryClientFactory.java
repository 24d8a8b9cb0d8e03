/*
 * Builds the TelemetryServiceClient for the API constant in TelemetryApi, passing the context,
 * looper, settings and both connection listeners straight through.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import apiinternal.ConnectionFailureListener;
import apiinternal.ConnectionListener;

import clientcore.ClientSetup;
import clientcore.TelemetryOptions;

import com.google.android.gms.common.api.Api;

/**
 * A client builder for {@link TelemetryApi}.
 *
 */
public final class TelemetryClientFactory
        extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper,
                                        ClientSetup clientSettings, Object options, ConnectionListener callbacks,
                                        ConnectionFailureListener onConnectionFailedListener) {
        // Options of any type other than TelemetryOptions make this cast throw ClassCastException.
        TelemetryOptions telemetryOptions = (TelemetryOptions) options;
        return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions,
                callbacks, onConnectionFailedListener);
    }
}
