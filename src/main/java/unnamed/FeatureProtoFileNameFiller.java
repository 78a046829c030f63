/*
 * Rewrites a ModelConfig so that each present model path points at a new key taken from a lookup
 * map. For every path whose presence bit is set, the path is copied into a builder and its mapKey
 * is replaced by the map's value for the old mapKey. The rebuilt path is then stored in a config
 * builder seeded from the original config. Paths whose bits are clear, and all other config
 * fields, pass through as copied. The six path blocks are identical apart from field and bit, so a
 * change to one must be mirrored in the other five.
 */
package unnamed;

public final class FeatureProtoFileNameFiller implements Transform {
    public final ModelConfig proto;

    public FeatureProtoFileNameFiller(ModelConfig proto) {
        this.proto = proto;
    }

    // Replaces the map key of every present model path with the file name mapped to it
    @Override
    public final Object apply(Object input) {
        // The input must be an FdMap from each path's current mapKey to its replacement; any other
        // type throws ClassCastException.
        FdMap fileMap = (FdMap)input;
        LogTag logTag = GroupNameConstants.logger;
        ModelConfig config = this.proto;
        // The config builder starts as a copy of proto via mergeFrom, so only the path fields
        // written below differ in the result.
        GeneratedBuilder builderBase = (GeneratedBuilder)config.a(5, null);
        builderBase.mergeFrom(config);
        AllowlistConfigBuilder configBuilder = (AllowlistConfigBuilder)builderBase;
        // Path presence bits are primary 1, secondary 2, tertiary 4, quaternary 8, quinary 16,
        // senary 32; presence 5, for example, rewrites only the primary and tertiary paths.
        if ((config.presence & 1) != 0) {
            esp path = config.primaryPath;
            // A set bit with a null field is treated as the default path, and that default path's
            // mapKey is what gets looked up.
            if (path == null) {
                path = ModelPath.DEFAULT_INSTANCE;
            }
            GeneratedBuilder pathBuilderBase = (GeneratedBuilder)path.a(5, null);
            pathBuilderBase.mergeFrom(path);
            AllowlistConfigBuilder pathBuilder = (AllowlistConfigBuilder)pathBuilderBase;
            ModelPath primary = config.primaryPath;
            // The old key is read from proto, not from the builder, so no block sees another's
            // writes; with a map of "a" to "b" and mapKey "a", the path ends with mapKey "b".
            String key = (String)fileMap.get((primary == null ? ModelPath.DEFAULT_INSTANCE : primary).mapKey);
            // Every direct write to a builder's message in this method is preceded by this same
            // check on that builder.
            if (!pathBuilder.message.z()) {
                pathBuilder.copyOnWrite();
            }
            ModelPath pathMessage = (ModelPath)pathBuilder.message;
            // A missing map entry leaves key null, and getClass then throws NullPointerException,
            // aborting the whole transform with no config returned.
            key.getClass();
            // Bit 2 is the path's own presence bit for mapKey and is set together with the new
            // value.
            pathMessage.presence |= 2;
            pathMessage.mapKey = key;
            if (!configBuilder.message.z()) {
                configBuilder.copyOnWrite();
            }
            ModelConfig configMessage = (ModelConfig)configBuilder.message;
            ModelPath built = (ModelPath)pathBuilder.build();
            built.getClass();
            // The rebuilt path replaces the field and the config bit is set again, so a field that
            // was null now holds an explicit path built from the default.
            configMessage.primaryPath = built;
            configMessage.presence |= 1;
        }
        // Same steps for the secondary path under bit 2.
        if ((config.presence & 2) != 0) {
            esp path = config.secondaryPath;
            if (path == null) {
                path = ModelPath.DEFAULT_INSTANCE;
            }
            GeneratedBuilder pathBuilderBase = (GeneratedBuilder)path.a(5, null);
            pathBuilderBase.mergeFrom(path);
            AllowlistConfigBuilder pathBuilder = (AllowlistConfigBuilder)pathBuilderBase;
            ModelPath secondary = config.secondaryPath;
            String key = (String)fileMap.get((secondary == null ? ModelPath.DEFAULT_INSTANCE : secondary).mapKey);
            if (!pathBuilder.message.z()) {
                pathBuilder.copyOnWrite();
            }
            ModelPath pathMessage = (ModelPath)pathBuilder.message;
            key.getClass();
            pathMessage.presence |= 2;
            pathMessage.mapKey = key;
            if (!configBuilder.message.z()) {
                configBuilder.copyOnWrite();
            }
            ModelConfig configMessage = (ModelConfig)configBuilder.message;
            ModelPath built = (ModelPath)pathBuilder.build();
            built.getClass();
            configMessage.secondaryPath = built;
            configMessage.presence |= 2;
        }
        // The quaternary block and the two after it run before tertiary, but since each block
        // touches only its own field and bit, the order does not change the result.
        if ((config.presence & 8) != 0) {
            esp path = config.quaternaryPath;
            if (path == null) {
                path = ModelPath.DEFAULT_INSTANCE;
            }
            GeneratedBuilder pathBuilderBase = (GeneratedBuilder)path.a(5, null);
            pathBuilderBase.mergeFrom(path);
            AllowlistConfigBuilder pathBuilder = (AllowlistConfigBuilder)pathBuilderBase;
            ModelPath quaternary = config.quaternaryPath;
            String key = (String)fileMap.get((quaternary == null ? ModelPath.DEFAULT_INSTANCE : quaternary).mapKey);
            if (!pathBuilder.message.z()) {
                pathBuilder.copyOnWrite();
            }
            ModelPath pathMessage = (ModelPath)pathBuilder.message;
            key.getClass();
            pathMessage.presence |= 2;
            pathMessage.mapKey = key;
            if (!configBuilder.message.z()) {
                configBuilder.copyOnWrite();
            }
            ModelConfig configMessage = (ModelConfig)configBuilder.message;
            ModelPath built = (ModelPath)pathBuilder.build();
            built.getClass();
            configMessage.quaternaryPath = built;
            configMessage.presence |= 8;
        }
        // Same steps for the quinary path under bit 16.
        if ((config.presence & 16) != 0) {
            esp path = config.quinaryPath;
            if (path == null) {
                path = ModelPath.DEFAULT_INSTANCE;
            }
            GeneratedBuilder pathBuilderBase = (GeneratedBuilder)path.a(5, null);
            pathBuilderBase.mergeFrom(path);
            AllowlistConfigBuilder pathBuilder = (AllowlistConfigBuilder)pathBuilderBase;
            ModelPath quinary = config.quinaryPath;
            String key = (String)fileMap.get((quinary == null ? ModelPath.DEFAULT_INSTANCE : quinary).mapKey);
            if (!pathBuilder.message.z()) {
                pathBuilder.copyOnWrite();
            }
            ModelPath pathMessage = (ModelPath)pathBuilder.message;
            key.getClass();
            pathMessage.presence |= 2;
            pathMessage.mapKey = key;
            if (!configBuilder.message.z()) {
                configBuilder.copyOnWrite();
            }
            ModelConfig configMessage = (ModelConfig)configBuilder.message;
            ModelPath built = (ModelPath)pathBuilder.build();
            built.getClass();
            configMessage.quinaryPath = built;
            configMessage.presence |= 16;
        }
        // Same steps for the senary path under bit 32.
        if ((config.presence & 32) != 0) {
            esp path = config.senaryPath;
            if (path == null) {
                path = ModelPath.DEFAULT_INSTANCE;
            }
            GeneratedBuilder pathBuilderBase = (GeneratedBuilder)path.a(5, null);
            pathBuilderBase.mergeFrom(path);
            AllowlistConfigBuilder pathBuilder = (AllowlistConfigBuilder)pathBuilderBase;
            ModelPath senary = config.senaryPath;
            String key = (String)fileMap.get((senary == null ? ModelPath.DEFAULT_INSTANCE : senary).mapKey);
            if (!pathBuilder.message.z()) {
                pathBuilder.copyOnWrite();
            }
            ModelPath pathMessage = (ModelPath)pathBuilder.message;
            key.getClass();
            pathMessage.presence |= 2;
            pathMessage.mapKey = key;
            if (!configBuilder.message.z()) {
                configBuilder.copyOnWrite();
            }
            ModelConfig configMessage = (ModelConfig)configBuilder.message;
            ModelPath built = (ModelPath)pathBuilder.build();
            built.getClass();
            configMessage.senaryPath = built;
            configMessage.presence |= 32;
        }
        // Same steps for the tertiary path under bit 4, handled last.
        if ((config.presence & 4) != 0) {
            esp path = config.tertiaryPath;
            if (path == null) {
                path = ModelPath.DEFAULT_INSTANCE;
            }
            GeneratedBuilder pathBuilderBase = (GeneratedBuilder)path.a(5, null);
            pathBuilderBase.mergeFrom(path);
            AllowlistConfigBuilder pathBuilder = (AllowlistConfigBuilder)pathBuilderBase;
            ModelPath tertiary = config.tertiaryPath;
            String key = (String)fileMap.get((tertiary == null ? ModelPath.DEFAULT_INSTANCE : tertiary).mapKey);
            if (!pathBuilder.message.z()) {
                pathBuilder.copyOnWrite();
            }
            ModelPath pathMessage = (ModelPath)pathBuilder.message;
            key.getClass();
            pathMessage.presence |= 2;
            pathMessage.mapKey = key;
            if (!configBuilder.message.z()) {
                configBuilder.copyOnWrite();
            }
            ModelConfig configMessage = (ModelConfig)configBuilder.message;
            ModelPath built = (ModelPath)pathBuilder.build();
            built.getClass();
            configMessage.tertiaryPath = built;
            configMessage.presence |= 4;
        }
        // With no path bits set nothing is rewritten, and the copied config is built as is.
        return (ModelConfig)configBuilder.build();
    }

}
