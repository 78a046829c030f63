package unnamed;

/** Another name of {@link ProviderSource}. */
public interface SettingsSource extends ProviderSource {
}
