// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** Something that holds the manager of its component. */
public interface ComponentManagerHolder {
    GeneratedComponentProvider getComponentProvider();
}
