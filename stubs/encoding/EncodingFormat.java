// Stand-in for the transport library's Encoding.
package encoding;

public record EncodingFormat(String name) {
}
