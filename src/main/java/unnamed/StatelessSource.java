package unnamed;

/** Another name of {@link ProviderSource}. */
public interface StatelessSource extends ProviderSource {
}
