package unnamed;

/** Runs once while the application starts. */
public interface StartupListener {
    void onStartup();
}
