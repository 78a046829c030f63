/*
 * Builds the quota configuration and the caller visibility flag from values read through a
 * TaskQueue. It first builds a default config: one bucket set that matches any package and holds a
 * single bucket with firstFloat 60 and secondFloat 10. That default is the fallback of the
 * "AicQuota__quota" proto flag, whose value is then checked: an empty list keeps the default, a
 * list whose last set does not match any package gets the default set appended, and anything else
 * is used as is. The result is packed, with the visibility flag, into a QuotaConfigData.
 */
package unnamed;

public class QuotaConfigDataProvider extends BoundedExecutorsConfigSource {
    /**
     * Defaults to false, so visibility checks stay off unless the flag is set.
     */
    private static final BooleanFlag CALLER_APP_VISIBILITY_CHECK_ENABLED_FLAG = new BooleanFlag("AicQuota__caller_app_visibility_check_enabled", (Boolean) false);
    private static final LogTag LOGGER = LogTag.forName("bmc");
    private final TaskQueue flagProvider;

    public QuotaConfigDataProvider(TaskQueue taskQueue) {
        this.flagProvider = taskQueue;
    }

    @Override
    public final Object load() {
        ValueHolder holder = new ValueHolder(null, null);
        MessageBuilder configBuilder = (MessageBuilder) EntryListMessage.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder bucketSetBuilder = (MessageBuilder) ComplexMessage.DEFAULT_INSTANCE.createBuilder();
        PackageMatchMessage defaultMatch = PackageMatchMessage.DEFAULT_INSTANCE;
        MessageBuilder matchBuilder = (MessageBuilder) defaultMatch.createBuilder();
        // When a builder's instance is not mutable, a mutable copy is made before any field is
        // written directly; each later direct write repeats this guard.
        if (!matchBuilder.instance.isMutable()) {
            matchBuilder.copyOnWrite();
        }
        PackageMatchMessage match = (PackageMatchMessage) matchBuilder.instance;
        // Presence bit 1 records that matchAnyPackage was set explicitly.
        match.presenceBits |= 1;
        match.matchAnyPackage = true;
        if (!bucketSetBuilder.instance.isMutable()) {
            bucketSetBuilder.copyOnWrite();
        }
        ComplexMessage bucketSet = (ComplexMessage) bucketSetBuilder.instance;
        PackageMatchMessage builtMatch = (PackageMatchMessage) matchBuilder.build();
        // getClass() throws NullPointerException if build() returned null, before the message is
        // stored.
        builtMatch.getClass();
        bucketSet.packageMatch = builtMatch;
        bucketSet.count |= 1;
        MessageBuilder bucketBuilder = (MessageBuilder) FloatPairMessage.DEFAULT_INSTANCE.createBuilder();
        if (!bucketBuilder.instance.isMutable()) {
            bucketBuilder.copyOnWrite();
        }
        FloatPairMessage bucket = (FloatPairMessage) bucketBuilder.instance;
        // Bit 2 marks secondFloat and bit 1 marks firstFloat; LeakyBucket reads firstFloat of its
        // FloatPairMessage as the decay half-life in seconds.
        bucket.count |= 2;
        bucket.secondFloat = 10.0F;
        if (!bucketBuilder.instance.isMutable()) {
            bucketBuilder.copyOnWrite();
        }
        FloatPairMessage bucket2 = (FloatPairMessage) bucketBuilder.instance;
        bucket2.count |= 1;
        bucket2.firstFloat = 60.0F;
        if (!bucketSetBuilder.instance.isMutable()) {
            bucketSetBuilder.copyOnWrite();
        }
        ComplexMessage bucketSet2 = (ComplexMessage) bucketSetBuilder.instance;
        FloatPairMessage builtBucket = (FloatPairMessage) bucketBuilder.build();
        builtBucket.getClass();
        ProtoList tags = bucketSet2.tags;
        // The tags list may be a shared unmodifiable list, so it is swapped for a mutable copy
        // before adding.
        if (!tags.isModifiable()) {
            bucketSet2.tags = ProtoMessage.mutableCopy(tags);
        }
        bucketSet2.tags.add(builtBucket);
        // The default config holds exactly one bucket set, the catch-all built above.
        configBuilder.addBucketSet(bucketSetBuilder);
        EntryListMessage quotaConfig = (EntryListMessage) configBuilder.build();
        TaskQueue provider = this.flagProvider;
        // The built default is passed as the flag's default value.
        EntryListMessage flagConfig = (EntryListMessage) provider.getProto(new ProtoFlag("AicQuota__quota", quotaConfig, false));
        int size = flagConfig.entries.size();
        // quotaConfig still holds the default here, so an empty flag value falls back to it.
        if (size == 0) {
            LogHelper.logAt(LOGGER.atError(), "QuotaConfig is empty, using default quota config", '\u00f8');
        } else {
            size--;
            // Only the last bucket set is inspected; a missing packageMatch is treated like
            // PackageMatchMessage.DEFAULT_INSTANCE.
            PackageMatchMessage lastMatch = ((ComplexMessage) flagConfig.entries.get(size)).packageMatch;
            // Sets are checked in order, so the list must end with a catch-all set. Example: the
            // flag holds [A matching package X]; the result becomes [A, default], keeping the
            // flag's sets first.
            if (!(lastMatch != null ? lastMatch : defaultMatch).matchAnyPackage) {
                LogHelper.logAt(LOGGER.atError(),
                        "QuotaConfig is missing final match-any-package bucket set, appending default quota config",
                        '\u00f7');
                // A new builder is seeded with a copy of the flag value through mergeFrom, and the
                // default entries are added to that copy.
                ProtoBuilder protoBuilder = (ProtoBuilder) flagConfig.dynamicMethod(5, null);
                protoBuilder.mergeFrom(flagConfig);
                MessageBuilder mergedBuilder = (MessageBuilder) protoBuilder;
                mergedBuilder.addAllBucketSets(quotaConfig.entries);
                quotaConfig = (EntryListMessage) mergedBuilder.build();
            } else {
                quotaConfig = flagConfig;
            }
        }
        if (quotaConfig == null) {
            throw new NullPointerException("Null quotaConfig");
        }
        holder.value = quotaConfig;
        // The holder records both values; setMask 1 marks the flag as set.
        boolean enabled = holder.flag = provider.getBoolean(CALLER_APP_VISIBILITY_CHECK_ENABLED_FLAG);
        holder.setMask = 1;
        Object value = holder.value;
        if (value == null) {
            StringBuilder builder = new StringBuilder();
            if (holder.value == null) {
                builder.append(" quotaConfig");
            }
            if (holder.setMask == 0) {
                builder.append(" callerAppVisibilityCheckEnabled");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        // The config is checked non-null above, so the returned object satisfies the non-null
        // requirement of equals and hashCode.
        return new QuotaConfigData((EntryListMessage) value, enabled);
    }
}
