// Stand-in for Play services' Feature.
package features;

public record ApiFeature(String name, long version) {
}
