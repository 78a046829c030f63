package unnamed;

/**
 * The activity graph's binding, which is the one its parent graph gives; the activity and its
 * ComponentLookupDependency do not change it.
 */
public final class ActivityBindingFactory implements Provider {
    private final ProviderSource parentBinding;

    public ActivityBindingFactory(ProviderSource parentBinding, ProviderSource activity, ProviderSource dependency) {
        this.parentBinding = parentBinding;
    }

    @Override
    public final Object get() {
        return parentBinding.get();
    }
}
