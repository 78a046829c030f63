package unnamed;

/** A module's bound values, read by IndexedProvider kinds 2 (required) and 3 (optional). */
public final class ModuleBindings {
    public Object requiredValue;
    public Object optionalValue;
}
