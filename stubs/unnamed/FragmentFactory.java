// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** Makes the fragments a manager is asked to show, with its host's class loader. */
public final class FragmentFactory {
    private final FragmentManager manager;

    FragmentFactory(FragmentManager manager) {
        this.manager = manager;
    }

    public final Fragment instantiate(String className) {
        return (Fragment) ag.ae(manager.host, className);
    }
}
