package app.torlano.today.network.responses;

// the backend's answer: type 1 offers two plans, other types open entrypoint
public final class MainResponse {
    /**
     * Gson fills these by name. Absent keys stay 0 or null.
     */
    public int type;
    public String entrypoint;
    public String entrypoint_free;
    public String entrypoint_premium;
}
