// Stand-in for Play services' ClientSettings.
package clientcore;

public final class ClientSetup {
}
