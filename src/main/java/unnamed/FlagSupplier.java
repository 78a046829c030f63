package unnamed;

import android.provider.DeviceConfig;

/**
 * Reads one device_personalization_services flag from DeviceConfig: kind 17 an IntegerFlag, 18 a
 * BooleanFlag. An unset flag gives its default.
 */
public final class FlagSupplier implements ValueSupplier {
    private final Object flag;
    private final int kind;

    public FlagSupplier(Object flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        String namespace = ModuleKind.DEVICE_PERSONALIZATION_SERVICES.namespace;
        if (kind == 17) {
            IntegerFlag intFlag = (IntegerFlag) flag;
            return DeviceConfig.getInt(namespace, intFlag.name, intFlag.defaultValue);
        }
        BooleanFlag booleanFlag = (BooleanFlag) flag;
        return DeviceConfig.getBoolean(namespace, booleanFlag.name, booleanFlag.defaultValue);
    }
}
