/*
 * Reads the feature list and customer packages from layered proto flags in a TaskQueue and returns
 * them together as FeaturesAndPackages. getFeatures resolves five chained feature flags. When the
 * integrity flag is on, it sends their entries through a filter built on the signature verifier.
 * It then maps each feature with a mapper that holds this object and reads the packages flag from
 * the same queue. The static block builds the flag objects and a fixed defaultConfig whose fields
 * repeat the public default constants.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.List;

public class AicFeatures {
  /**
   * Off by default; when on, getFeatures takes the proto's entries through the verifier filter
   * instead of its plain features list.
   */
  private static final BooleanFlag enableFeatureIntegrity;
  private static final BooleanFlag considerSafetyWhenGettingFeatureStatus;
  private static final ProtoFlag customerPackages;
  /**
   * These public defaults are also written into defaultConfig by the static block, several through
   * literal values, so a change to a constant must be mirrored in the matching field write.
   */
  public static final Float defaultMinFloat;
  public static final Integer defaultInteger;
  public static final Integer defaultSecondInteger;
  public static final Integer defaultOne;
  public static final Boolean defaultFalse;
  public static final ImmutableList emptyList;
  public static final Integer defaultThree;
  public static final Float defaultQuarterFloat;
  public static final Boolean defaultFlag;
  public static final FeatureConfig defaultConfig;
  /**
   * Handed to the entry filter in getFeatures and consulted only while the integrity flag is on.
   */
  private final FeatureSignatureVerifier featureEntryCreator;
  public final TaskQueue flags;

  public static final LogTag logger = LogTag.of("bfd");

  public final void storeOverride(final ListCallback override) {
    final TaskQueue taskQueue = flags;

    // Each call adds another listener to the queue's flag observer; nothing in this class removes
    // one.
    taskQueue.observeFlags().addListener(override);
  }

  public final boolean isSafetyConsidered() {
    // Defaults to true, so safety is considered unless a flag value turns it off.
    return flags.getBoolean(considerSafetyWhenGettingFeatureStatus);
  }

  public final FeaturesAndPackages getFeatures() {
    final int max = 5;
    FeaturesProto featuresProto = FeaturesProto.DEFAULT;

    int i = 0;

    // Each flag gets the previous flag's value as its default.
    while (i < max) {
      String suffix;
      // The loop reads AicFeatures__features, then _2, _3, _4 and _5; the suffix uses i + 1, so
      // there is never a _1 key.
      if (i == 0) {
        suffix = "";
      } else {
        suffix = "_" + (i + 1);
      }

      StringBuilder sb = new StringBuilder();
      sb.append("AicFeatures__features");
      sb.append(suffix);
      String featString = sb.toString();

      ProtoFlag flag = new ProtoFlag(featString, featuresProto, true);

      i++;
      TaskQueue taskQueue = flags;
      // Because each default is the previous result, the highest-numbered key that is set wins; if
      // only the base key and _3 are set, _3's value is returned, and with none set
      // FeaturesProto.DEFAULT comes back.
      featuresProto = (FeaturesProto) taskQueue.getProto(flag);
    }

    TaskQueue queue = flags;
    List features;

    // The integrity flag is read on every call, so a change applies to the next getFeatures.
    if (queue.getBoolean(enableFeatureIntegrity)) {
      Stream stream = featuresProto.entries.stream();

      FeatureSignatureVerifier featureEntryCreator = this.featureEntryCreator;

      Stream filterStream = stream.filter(new CaseFilter(featureEntryCreator, 11));
      Stream flatMapStream = filterStream.flatMap(new MultiFunction(6));

      int capacity = ImmutableList.DEFAULT_CAPACITY;
      features = (List) flatMapStream.collect(ListCollectors.TO_IMMUTABLE_LIST);
    } else {
      features = featuresProto.features;
    }

    // Both branches end in a List that is mapped element by element and gathered into an
    // ImmutableList.
    Stream mapStream = features.stream().map(new MddMapper(this, 6));

    int capacity = ImmutableList.DEFAULT_CAPACITY;
    ImmutableList collected = (ImmutableList) mapStream.collect(ListCollectors.TO_IMMUTABLE_LIST);

    // Packages come from their own flag and do not depend on the integrity setting.
    CustomerPackages packages = (CustomerPackages) queue.getProto(customerPackages);

    return new FeaturesAndPackages(collected, packages);
  }

  /**
   * True when the keys hold the base features key or the parameters key as
   * CompatUtils.containsString matches them; the numbered _2 to _5 keys are not tested by name.
   */
  public static boolean hasFeatureOverrides(final List keys) {
    return CompatUtils.containsString(keys, "AicFeatures__features")
        || CompatUtils.containsString(keys, "AicFeatures__parameters");
  }

  public AicFeatures(final TaskQueue flags, final FeatureSignatureVerifier featureEntryCreator) {
    this.flags = flags;
    this.featureEntryCreator = featureEntryCreator;
  }

  static {
    final Boolean disabled = false;
    enableFeatureIntegrity = new BooleanFlag("AicFeatures__enable_feature_integrity", disabled);
    final Boolean enabled = true;

    considerSafetyWhenGettingFeatureStatus = new BooleanFlag("AicFeatures__consider_safety_when_getting_feature_status_enabled", enabled);
    final CustomerPackages defaultPackages = CustomerPackages.DEFAULT;

    customerPackages = new ProtoFlag("AicFeatures__customer_packages", defaultPackages, false);

    defaultMinFloat = Float.valueOf(0.0F);
    defaultInteger = Integer.valueOf(32);
    defaultSecondInteger = Integer.valueOf(50);
    defaultOne = Integer.valueOf(1);
    defaultFalse = disabled;
    int capacity = ImmutableList.DEFAULT_CAPACITY;

    emptyList = EmptyList.INSTANCE;

    defaultThree = Integer.valueOf(3);
    defaultQuarterFloat = Float.valueOf(0.25F);
    defaultFlag = defaultFalse;

    // Starts from a builder of FeatureConfig.DEFAULT and edits it step by step into defaultConfig.
    final Builder builder = (Builder) FeatureConfig.DEFAULT.newBuilder();

    // Every write below is preceded by this check, so fields change only on a mutable message held
    // by the builder.
    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig = (FeatureConfig) builder.message;

    FeatureConfig.clearOptionalFields(featureConfig);

    final float minFloat = defaultMinFloat;

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig2 = (FeatureConfig) builder.message;

    // Each write sets a presence bit with its field: 0x4 minFloat, 0x10 defaultInteger, 0x40
    // secondInteger, 0x20 one, 0x400 flag, 0x800 three, 0x1000 quarterFloat, 0x2000 scope and
    // 0x10000 enabledFlag.
    featureConfig2.bitField = (featureConfig2.bitField | 4);
    featureConfig2.minFloat = minFloat;

    defaultInteger.intValue();

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig3 = (FeatureConfig) builder.message;

    featureConfig3.bitField = (featureConfig3.bitField | 0x10);
    featureConfig3.defaultInteger = 32;

    defaultSecondInteger.intValue();

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig4 = (FeatureConfig) builder.message;

    featureConfig4.bitField = (featureConfig4.bitField | 0x40);
    featureConfig4.secondInteger = 50;

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig5 = (FeatureConfig) builder.message;

    FeatureConfig.clearListFields(featureConfig5);

    defaultOne.intValue();

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig6 = (FeatureConfig) builder.message;

    featureConfig6.bitField = (0x20 | featureConfig6.bitField);
    featureConfig6.one = 1;

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig7 = (FeatureConfig) builder.message;

    FeatureConfig.setRequiredFields(featureConfig7);

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig8 = (FeatureConfig) builder.message;

    FeatureConfig.clearLegacyFields(featureConfig8);

    defaultFlag.booleanValue();

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig9 = (FeatureConfig) builder.message;

    featureConfig9.bitField = (featureConfig9.bitField | 0x400);
    featureConfig9.flag = false;

    // The list is empty, so this call adds no features.
    builder.addAllFeatures(emptyList);

    defaultThree.intValue();

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig10 = (FeatureConfig) builder.message;

    featureConfig10.bitField = (featureConfig10.bitField | 0x800);
    featureConfig10.three = 3;

    final float quarter = defaultQuarterFloat;

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig11 = (FeatureConfig) builder.message;

    featureConfig11.bitField = (featureConfig11.bitField | 0x1000);
    featureConfig11.quarterFloat = quarter;

    final Builder scopeBuilder = (Builder) ScopeConfig.DEFAULT.newBuilder();
    int scopeValue = ScopeConstants.DEFAULT_SCOPE;

    if (!scopeBuilder.message.isMutable()) {
      scopeBuilder.makeMutableCopy();
    }

    final ScopeConfig scopeConfig = (ScopeConfig) scopeBuilder.message;

    // The stored kind is one less than the scope value, so a value of 3 is stored as 2; a value of
    // 0 throws before anything is written.
    int scopeIndex = scopeValue - 1;
    if (scopeValue == 0) {
      throw null;
    }
    scopeConfig.kind = scopeIndex;

    // Bit 1 marks kind as set.
    scopeConfig.bitField = (1 | scopeConfig.bitField);

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig12 = (FeatureConfig) builder.message;
    ScopeConfig sc = (ScopeConfig) scopeBuilder.build();
    // getClass throws NullPointerException on a null build result, before scope is assigned.
    sc.getClass();

    featureConfig12.scope = sc;

    featureConfig12.bitField = (0x2000 | featureConfig12.bitField);

    defaultFlag.booleanValue();

    if (!builder.message.isMutable()) {
      builder.makeMutableCopy();
    }

    final FeatureConfig featureConfig13 = (FeatureConfig) builder.message;

    featureConfig13.bitField = (0x10000 | featureConfig13.bitField);
    featureConfig13.enabledFlag = false;

    // Built once at class load and shared by every reader of defaultConfig.
    defaultConfig = (FeatureConfig) builder.build();
  }
}
