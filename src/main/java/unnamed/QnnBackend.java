package unnamed;

/**
 * The QNN backend a QNN-loaded model reports its lifecycle to; it is initialized before each
 * native load.
 */
public interface QnnBackend extends ModelLifecycleListener {
    void initialize();
}
