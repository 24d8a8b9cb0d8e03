// Stand-in for the component library's ComponentFactory.
package components;

public interface InstanceFactory {
    Object getTarget(ComponentResolver resolver);
}
