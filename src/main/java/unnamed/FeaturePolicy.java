/*
 * Decides whether an engine configuration is allowed for a caller. A static block builds one
 * default allowlist entry holding one package name and one digest. A policy built from the
 * caller's request then passes every config when bypass is set. It also passes configs whose
 * presence bit 32 is clear. Otherwise FilterPredicate2 must accept some entry of the config's
 * feature config, or the default entry when includeDefault is true.
 */
package unnamed;

import java.util.stream.Stream;

/** Allowlist policy of a caller, built from its caller info. */
public final class FeaturePolicy {

  public static final int DEFAULT_FLAGS = 0;

  private static final AllowlistConfig DEFAULT_CONFIG;

  private final boolean bypass;
  public final dly allowedPackages;
  public final dly allowedDigests;
  private final boolean includeDefault;

  static {
    fbl builder = (fbl) AllowlistConfig.DEFAULT_INSTANCE.l();
    if (!builder.b.z()) {
      builder.t();
    }
    AllowlistConfig config = (AllowlistConfig) builder.b;
    esx packages = config.packages;
    if (!packages.c()) {
      config.packages = esp.q(packages);
    }
    config.packages.add("com.google.android.apps.aicore.e2e.mh.llm.download");
    if (!builder.b.z()) {
      builder.t();
    }
    AllowlistConfig digestConfig = (AllowlistConfig) builder.b;
    esx digests = digestConfig.digests;
    if (!digests.c()) {
      digestConfig.digests = esp.q(digests);
    }
    digestConfig.digests.add("c7870fac601063935c039de169cdfbbcc6316fb7d62ef116c62cc32f6b4672cf");
    // Built once at class load and shared by every policy whose includeDefault is true.
    DEFAULT_CONFIG = (AllowlistConfig) builder.q();
  }

  public FeaturePolicy(
      boolean bypass,
      dly allowedPackages,
      dly allowedDigests,
      boolean includeDefault) {
    this.bypass = bypass;
    this.allowedPackages = allowedPackages;
    this.allowedDigests = allowedDigests;
    this.includeDefault = includeDefault;
  }

  /**
   * Maps request fields by position: highlighted becomes bypass, the primary and secondary lists
   * become the allowed packages and digests, and pinned becomes includeDefault.
   */
  public static FeaturePolicy fromRequest(IndexedListsPayload request) {
    android.os.Process.myUid();
    return new FeaturePolicy(
        request.highlighted, request.primaryItems, request.secondaryItems, request.pinned);
  }

  public final boolean matchesAllowlist(EngineConfig newConfig) {
    if (this.bypass) {
      return true;
    }
    // With bit 32 clear the check passes without reading featureConfig. For example, presence 0x20
    // goes on to the allowlist test, while presence 0x1F returns true here.
    if ((newConfig.presence & 32) == 0) {
      return true;
    }
    FeatureConfig featureConfig = newConfig.featureConfig;
    if (featureConfig == null) {
      featureConfig = FeatureConfig.DEFAULT_INSTANCE;
    }
    // anyMatch stops at the first entry FilterPredicate2 accepts. With no entries and
    // includeDefault false, the stream is empty and the result is false.
    return Stream.concat(
            featureConfig.entries.stream(),
            this.includeDefault ? Stream.of(DEFAULT_CONFIG) : Stream.empty())
        .anyMatch(new FilterPredicate2(this, 8));
  }
}
