/*
 * Creates a new AsOssLogger on each get() call from the event sink and event client its sources
 * supply, passing a fixed package name.
 */
package unnamed;

/** Provider for {@link AsOssLogger} objects. */
public final class AsOssLoggerProvider implements Provider {
  private final ProviderSource channelProvider;
  private final ProviderSource connectorProvider;
  private final ProviderSource clientProvider;

  public AsOssLoggerProvider(
      ProviderSource channelProvider,
      ProviderSource connectorProvider,
      ProviderSource clientProvider) {
    this.channelProvider = channelProvider;
    this.connectorProvider = connectorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final AsOssLogger get() {
    // Both sources are asked again on every call, so whether loggers share a sink or client
    // depends on those sources.
    EventSink inMemoryEventSink = (EventSink) channelProvider.get();
    EventClient eventClient = (EventClient) clientProvider.get();
    return new AsOssLogger(inMemoryEventSink, "com.google.android.as.oss", eventClient);
  }
}
