package unnamed;

/** The application: gives the singleton component of its process. */
public interface ComponentProvider extends ComponentManagerHolder {
    Object getEntryPoint();
}
