package unnamed;

/** Another name of {@link ProviderSource}. */
public interface DispatcherProvider extends ProviderSource {
}
