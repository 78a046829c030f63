package unnamed;

/** Builds the settings a scheduler runs with. */
public interface SettingsProvider {
    ShutdownSettings buildSettings();
}
