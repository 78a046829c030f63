package unnamed;

/** The DeviceConfig namespaces the app reads flags from. */
public enum ModuleKind {
    AICORE("aicore"),
    DEVICE_PERSONALIZATION_SERVICES("device_personalization_services");

    public final String namespace;

    ModuleKind(String namespace) {
        this.namespace = namespace;
    }
}
