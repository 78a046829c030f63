/*
 * Implements fdm with one class for many values: the kind fixed at construction picks, in a(),
 * which object a call produces. Kinds 0 to 7 build a ClientConfig through a fresh ConfigBuilder
 * and attach a build id flag entry. Kinds 8 to 16 go through ClientConfig.fromClientId with only
 * an id, and 17 to 19 create other objects. Any other kind returns the shared
 * FallbackValue.INSTANCE. The SupplierImplHolder classes each keep one instance for a kind from 0
 * to 16.
 */
package unnamed;

public final class SupplierImpl implements fdm {
    /**
     * Selector read by a() on every call; it is fixed after construction, so an instance always
     * supplies the same case.
     */
    private final int kind;

    /**
     * Any int is accepted; kinds outside 0 to 19 are not rejected here but fall to the default
     * branch of a().
     */
    public SupplierImpl(int kind) {
        this.kind = kind;
    }

    /**
     * Used by case 17; returns a new object on each call.
     */
    public static SuppliedComponent newSuppliedComponent() {
        return new SuppliedComponent();
    }

    /**
     * Used by case 18; likewise a new object per call.
     */
    public static SuppliedService newSuppliedService() {
        return new SuppliedService();
    }

    @Override
    public final Object a() {
        // Nothing is cached here: every case from 0 to 19 starts a new builder or constructor
        // call.
        switch (this.kind) {
            case 0:
                // Cases 0 to 7 share this shape. They set clientId directly on a blank builder,
                // then attach a BuildIdFlagEntry pairing ModuleKind.AICORE with a flag name that
                // repeats the id's numeric suffix, then build.
                ConfigBuilder builder0 = new ConfigBuilder(null, null, null, null, null);
                builder0.clientId = "com.google.android.aicore:9614928112563494806";
                ModuleKind moduleKind0 = ModuleKind.AICORE;
                builder0.setBuildIdFlag(new BuildIdFlagEntry(moduleKind0, "AicDataRelease__build_id_9614928112563494806"));
                return builder0.build();

            case 1:
                ConfigBuilder builder1 = new ConfigBuilder(null, null, null, null, null);
                builder1.clientId = "com.google.android.aicore:5742606038786011969";
                ModuleKind moduleKind1 = ModuleKind.AICORE;
                builder1.setBuildIdFlag(new BuildIdFlagEntry(moduleKind1, "AicDataRelease__build_id_5742606038786011969"));
                return builder1.build();

            case 2:
                ConfigBuilder builder2 = new ConfigBuilder(null, null, null, null, null);
                builder2.clientId = "com.google.android.aicore:6824732181910573706";
                ModuleKind moduleKind2 = ModuleKind.AICORE;
                builder2.setBuildIdFlag(new BuildIdFlagEntry(moduleKind2, "AicDataRelease__build_id_6824732181910573706"));
                return builder2.build();

            case 3:
                ConfigBuilder builder3 = new ConfigBuilder(null, null, null, null, null);
                builder3.clientId = "com.google.android.aicore:7632259796561150258";
                ModuleKind moduleKind3 = ModuleKind.AICORE;
                builder3.setBuildIdFlag(new BuildIdFlagEntry(moduleKind3, "AicDataRelease__build_id_7632259796561150258"));
                return builder3.build();

            case 4:
                ConfigBuilder builder4 = new ConfigBuilder(null, null, null, null, null);
                builder4.clientId = "com.google.android.aicore:12851944831581789857";
                ModuleKind moduleKind4 = ModuleKind.AICORE;
                builder4.setBuildIdFlag(new BuildIdFlagEntry(moduleKind4, "AicDataRelease__build_id_12851944831581789857"));
                return builder4.build();

            case 5:
                ConfigBuilder builder5 = new ConfigBuilder(null, null, null, null, null);
                builder5.clientId = "com.google.android.aicore:17203260412298451912";
                ModuleKind moduleKind5 = ModuleKind.AICORE;
                builder5.setBuildIdFlag(new BuildIdFlagEntry(moduleKind5, "AicDataRelease__build_id_17203260412298451912"));
                return builder5.build();

            case 6:
                ConfigBuilder builder6 = new ConfigBuilder(null, null, null, null, null);
                builder6.clientId = "com.google.android.aicore:2651730305904984656";
                ModuleKind moduleKind6 = ModuleKind.AICORE;
                builder6.setBuildIdFlag(new BuildIdFlagEntry(moduleKind6, "AicDataRelease__build_id_2651730305904984656"));
                return builder6.build();

            case 7:
                ConfigBuilder builder7 = new ConfigBuilder(null, null, null, null, null);
                builder7.clientId = "com.google.android.aicore:5495164372972161668";
                ModuleKind moduleKind7 = ModuleKind.AICORE;
                builder7.setBuildIdFlag(new BuildIdFlagEntry(moduleKind7, "AicDataRelease__build_id_5495164372972161668"));
                return builder7.build();

            case 8:
                // Cases 8 to 16 skip the build id flag and delegate to fromClientId, so the flag
                // is whatever the builder leaves by default.
                return ClientConfig.fromClientId("com.google.android.aicore:6120135725815620389");

            case 9:
                return ClientConfig.fromClientId("com.google.android.aicore:16223496253676012401");

            case 10:
                return ClientConfig.fromClientId("com.google.android.aicore:4970947506931743799");

            case 11:
                return ClientConfig.fromClientId("com.google.android.aicore:11791126134479005147");

            case 12:
                return ClientConfig.fromClientId("com.google.android.aicore:3649180271731021675");

            case 13:
                return ClientConfig.fromClientId("com.google.android.aicore:7923848966216590666");

            case 14:
                // Unlike its neighbours, this id has no colon suffix.
                return ClientConfig.fromClientId("com.google.android.odad");

            case 15:
                return ClientConfig.fromClientId("com.google.android.odad:2793571637033546290");

            case 16:
                return ClientConfig.fromClientId("com.google.android.odad:2525461103339185322");

            case 17:
                // Cases 17 to 19 return objects unrelated to ClientConfig, so callers must know
                // the kind to use the result.
                return newSuppliedComponent();

            case 18:
                return newSuppliedService();

            case 19:
                return new SuppliedObject();

            default:
                // Example: kind 20 or -1 lands here and returns the shared instance instead of
                // throwing.
                return FallbackValue.INSTANCE;
        }
    }
}
