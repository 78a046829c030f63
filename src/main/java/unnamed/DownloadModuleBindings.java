package unnamed;

/** The download library module's bound values, read by IndexedProvider kinds 4 to 14. */
public final class DownloadModuleBindings {
    public Object requiredBinding;
    public Object optionalBinding;
    public Object requiredDependency;
    public Object requiredInstance;
    public Object optionalInstance;
    public Object requiredValue;
    public Object optionalValue;
    /** The optional MddUtil. */
    public djd utilOptional;
}
