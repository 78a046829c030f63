package unnamed;

/** Another name of {@link ProviderSource}. */
public interface InstanceFactory extends ProviderSource {
}
