package unnamed;

/** Another name of {@link ProviderSource}. */
public interface ThreadPoolSpec extends ProviderSource {
}
