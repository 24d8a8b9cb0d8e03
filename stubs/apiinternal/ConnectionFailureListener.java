// Stand-in for Play services' OnConnectionFailedListener.
package apiinternal;

public interface ConnectionFailureListener {
}
