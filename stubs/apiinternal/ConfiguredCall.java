// Stand-in for Play services' TaskApiCall.
package apiinternal;

import clientcore.ServiceClientBase;
import features.ApiFeature;

public final class ConfiguredCall {
    public final RemoteCall<ServiceClientBase> runner;
    public final ApiFeature[] features;

    /**
     * autoResolve is ignored here, whereas Play services' TaskApiCall keeps it.
     */
    public ConfiguredCall(RemoteCall.Builder<ServiceClientBase> builder, ApiFeature[] features, boolean autoResolve) {
        this.runner = builder.runner;
        this.features = features;
    }
}
