/*
 * Kind 0 assembles a full service from a dependency holder and fetches each collaborator from its
 * provider at creation time. Any other kind treats the source as a helper and wraps that helper's
 * inner factory in a LazyRemoteService, so building the real service waits until first use. The
 * source's runtime type must match the kind, or the casts fail with ClassCastException.
 */
package unnamed;

import java.util.Optional;

// Creates the AICore service for a caller in one of two ways, chosen by kind.
public final class ServiceFactoryImpl
    implements ServiceFactory{
  private final int kind;
  private final Object source;

  public ServiceFactoryImpl(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final AICoreService createService(IndexedListsPayload passedLists) {
    // kind 0: builds the service implementation from its dependencies.
    if (this.kind == 0) {
      AiCoreServiceImpl aICoreServiceImpl = new AiCoreServiceImpl(passedLists);
      ServiceDependencies dependencies = (ServiceDependencies) this.source;
      FeatureRepository repository = (FeatureRepository) ((ProviderSource) dependencies.repositoryProvider).get();
      ImmutableList stores = (ImmutableList) ((ProviderSource) dependencies.storeProvider).get();
      ((Initializer) dependencies.warmupInitializer).run();
      aICoreServiceImpl.context = ((ContextProvider) dependencies.contextProvider).get();
      aICoreServiceImpl.sessionOptional = (Optional) ((InstanceProvider) dependencies.sessionProvider).instance;
      aICoreServiceImpl.featureRouter = (FeatureDownloadManager) ((ProviderSource) dependencies.downloadManagerProvider).get();
      aICoreServiceImpl.capabilityChecker = (DeviceModeChecker) ((ProviderSource) dependencies.capabilityProvider).get();
      // The flags field is filled from the flags provider on each creation.
      aICoreServiceImpl.clientFactory = ((AicCommonFlagsProvider) dependencies.flagsProvider).get();
      Object legionConfig = dependencies.legionConfig;
      aICoreServiceImpl.legionConfig = new CryptoUtils();
      return aICoreServiceImpl;
    }

    // Otherwise: wraps a service that is created on first use.
    AicTextViewHelper helper = (AicTextViewHelper) this.source;
    AicConfig aicConfig = (AicConfig) ((ProviderSource) helper.host).get();
    ServiceFactory factory = ((FactoryProvider) helper.entries).get();
    // The returned stub later builds its real service through the helper's factory with this
    // caller's lists.
    return new LazyRemoteService(passedLists, factory);
  }
}
