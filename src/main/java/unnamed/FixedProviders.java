package unnamed;

public final class FixedProviders {
    private FixedProviders() {
    }

    public static InstanceProvider of(Object instance) {
        return InstanceProvider.of(instance);
    }
}
