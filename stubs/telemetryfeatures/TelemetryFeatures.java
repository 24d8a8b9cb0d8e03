// Stand-in for Play services' telemetry features.
package telemetryfeatures;

import features.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature TELEMETRY_FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1);
    public static final ApiFeature[] ALL_FEATURES = {TELEMETRY_FEATURE};
}
