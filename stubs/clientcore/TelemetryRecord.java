// Stand-in for Play services' TelemetryData.
package clientcore;

public record TelemetryRecord(int configVersion, String data) {
}
