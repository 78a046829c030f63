package unnamed;

/**
 * A binding of the main graph whose product the first commit does not show: nothing that reads it
 * casts it to a type, and its factory's body is lost. Building the graph stays cheap; asking it for
 * its value fails and names the binding.
 */
public class UnboundProvider implements Provider {
    private final String name;

    public UnboundProvider(String name) {
        this.name = name;
    }

    protected UnboundProvider() {
        this.name = null;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException("No binding for " + (name != null ? name : getClass().getSimpleName()));
    }
}
