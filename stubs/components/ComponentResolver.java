// Stand-in for the component library's ComponentContainer.
package components;

public interface ComponentResolver {
}
