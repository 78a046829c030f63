/*
 * Builds the default ConfigMessage once, when the class loads. It holds mode settings with both
 * flags false and the PKVM mode, plus one appended extension carrying the same mode settings and a
 * seven-day retention duration. Every field write goes through a builder whose instance is first
 * replaced by copyOnWrite when it is not mutable. Each built message is checked for null with
 * getClass().
 */
package unnamed;

import java.util.Collections;

public final class DefaultConfigFactory {
    public static final ConfigMessage DEFAULT_CONFIG;

    static {
        AllowlistConfigBuilder configMessageBuilder = (AllowlistConfigBuilder) ConfigMessage.DEFAULT_INSTANCE.newBuilder();
        configMessageBuilder.getClass();
        AllowlistConfigBuilder modeSettingsBuilder = (AllowlistConfigBuilder) ModeSettings.DEFAULT_INSTANCE.newBuilder();
        modeSettingsBuilder.getClass();
        // copyOnWrite swaps in a mutable instance before the fields and bitField are written. The
        // same guard comes before each later write on every builder here.
        if (!modeSettingsBuilder.instance.isMutable()) {
            modeSettingsBuilder.copyOnWrite();
        }
        ModeSettings modeSettings = (ModeSettings) modeSettingsBuilder.instance;
        modeSettings.bitField |= 2;
        modeSettings.primaryFlag = false;
        if (!modeSettingsBuilder.instance.isMutable()) {
            modeSettingsBuilder.copyOnWrite();
        }
        ModeSettings modeSettings1 = (ModeSettings) modeSettingsBuilder.instance;
        modeSettings1.bitField |= 4;
        modeSettings1.secondaryFlag = false;
        // The stored mode is the constant minus one, so a constant of 3 would be stored as 2. A
        // constant of 0 is rejected with NullPointerException before any write.
        int modeValue = ProtoModes.PKVM;
        if (modeValue == 0) {
            throw null;
        }
        if (!modeSettingsBuilder.instance.isMutable()) {
            modeSettingsBuilder.copyOnWrite();
        }
        ModeSettings modeSettings2 = (ModeSettings) modeSettingsBuilder.instance;
        modeValue--;
        modeSettings2.mode = modeValue;
        modeSettings2.bitField |= 1;
        GeneratedMessage messageLite = modeSettingsBuilder.build();
        messageLite.getClass();
        ModeSettings modeConfig = (ModeSettings) messageLite;
        if (!configMessageBuilder.instance.isMutable()) {
            configMessageBuilder.copyOnWrite();
        }
        ConfigMessage configMessage = (ConfigMessage) configMessageBuilder.instance;
        configMessage.modeSettings = modeConfig;
        configMessage.bitField |= 1;

        Collections.unmodifiableList(((ConfigMessage) configMessageBuilder.instance).extensions).getClass();

        AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) ExtensionMessage.DEFAULT_INSTANCE.newBuilder();
        allowlistConfigBuilder.getClass();
        // The extension's modeSettings is read back from the config builder, so it is the
        // ModeSettings built above. A null there would fall back to ModeSettings.DEFAULT_INSTANCE.
        ModeSettings currentModeSettings = ((ConfigMessage) configMessageBuilder.instance).modeSettings;
        if (currentModeSettings == null) {
            currentModeSettings = ModeSettings.DEFAULT_INSTANCE;
        }
        currentModeSettings.getClass();
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        ExtensionMessage extensionMessage = (ExtensionMessage) allowlistConfigBuilder.instance;
        extensionMessage.modeSettings = currentModeSettings;
        extensionMessage.bitField |= 2;

        int durationFlag = DurationUtils.INITIALIZED;
        AllowlistConfigBuilder durationBuilder = (AllowlistConfigBuilder) DurationProto.DEFAULT_INSTANCE.newBuilder();
        // Seven days, in seconds
        long seconds = Math.multiplyExact(7L, 86400L);
        if (!durationBuilder.instance.isMutable()) {
            durationBuilder.copyOnWrite();
        }
        ((DurationProto) durationBuilder.instance).seconds = seconds;
        if (!durationBuilder.instance.isMutable()) {
            durationBuilder.copyOnWrite();
        }
        ((DurationProto) durationBuilder.instance).nanos = 0;
        // Retention is 7 × 86400 = 604800 seconds with zero nanos. multiplyExact throws
        // ArithmeticException on overflow instead of wrapping.
        DurationProto retention = (DurationProto) durationBuilder.build();
        retention.getClass();
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        ExtensionMessage extensionMessage1 = (ExtensionMessage) allowlistConfigBuilder.instance;
        extensionMessage1.retention = retention;
        extensionMessage1.bitField |= 1;
        GeneratedMessage messageLite2 = allowlistConfigBuilder.build();
        messageLite2.getClass();
        ExtensionMessage extension = (ExtensionMessage) messageLite2;
        if (!configMessageBuilder.instance.isMutable()) {
            configMessageBuilder.copyOnWrite();
        }
        ConfigMessage configMessage1 = (ConfigMessage) configMessageBuilder.instance;
        ProtoList extensions = configMessage1.extensions;
        // When the extensions list is not modifiable, a mutable copy replaces it first, so the add
        // below never targets an unmodifiable list.
        if (!extensions.isModifiable()) {
            configMessage1.extensions = GeneratedMessage.mutableCopy(extensions);
        }
        configMessage1.extensions.add(extension);
        // The config is built only after the extension is added, so DEFAULT_CONFIG already
        // contains it.
        GeneratedMessage messageLite3 = configMessageBuilder.build();
        messageLite3.getClass();

        DEFAULT_CONFIG = (ConfigMessage) messageLite3;
    }
}
