// Stand-in for the bundled dependency-injection runtime.
package unnamed;

public final class FixedProviders {
    private FixedProviders() {
    }

    public static InstanceProvider of(Object instance) {
        return InstanceProvider.of(instance);
    }
}
