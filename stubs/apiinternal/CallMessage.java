// Stand-in for Play services' call message.
package apiinternal;

public record CallMessage(CallDispatch<?> dispatch, int callCount, com.google.android.gms.common.api.GoogleApi<?> api) {
}
