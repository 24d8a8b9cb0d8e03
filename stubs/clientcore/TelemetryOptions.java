// Stand-in for Play services' TelemetryLoggingOptions.
package clientcore;

public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
