package unnamed;

/** Told the new and the previous config after a ConfigSource reloads a changed one. */
public interface ConfigObserver {
    void onConfigChanged(Object current, Object previous);
}
