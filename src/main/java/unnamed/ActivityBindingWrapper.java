package unnamed;

/** Hands the activity graph's binding to the ComponentLookup of MultiProvider kind 12. */
public final class ActivityBindingWrapper implements Provider, AppHolderProvider {
    private final ActivityBindingFactory binding;

    public ActivityBindingWrapper(ProviderSource activity, ProviderSource dependency, ActivityBindingFactory binding) {
        this.binding = binding;
    }

    @Override
    public final Object get() {
        return binding.get();
    }
}
