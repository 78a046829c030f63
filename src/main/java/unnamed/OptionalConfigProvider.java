package unnamed;

/** Provides the executors' optional override, held in a ValueHolder (null when none is bound). */
public final class OptionalConfigProvider implements Provider {
    private final ProviderSource override;

    public OptionalConfigProvider(ProviderSource override) {
        this.override = override;
    }

    @Override
    public final ValueHolder get() {
        Object value = ((MaybeValue) ((InstanceProvider) override).instance).orDefault(null);
        return new ValueHolder(value);
    }
}
