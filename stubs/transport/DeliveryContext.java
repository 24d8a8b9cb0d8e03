// Stand-in for the transport library's TransportContext.
package transport;

public record DeliveryContext(String name) {
}
