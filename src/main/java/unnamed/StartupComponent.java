package unnamed;

/** A singleton component: initialize() runs once it is built. */
public interface StartupComponent {
    void initialize();
}
