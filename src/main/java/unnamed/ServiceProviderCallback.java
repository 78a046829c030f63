/*
 * Completes the connection handshake started by AiCoreServiceConnection. A ready service is stored
 * on the client and an error clears it. Either outcome counts down the connection's latch, so a
 * waiting thread resumes.
 */
package unnamed;

final class ServiceProviderCallback extends AiCoreServiceProviderCallbackStub {

    final AiCoreServiceConnection connection;

    public ServiceProviderCallback(AiCoreServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ((FeatureLog) ((FeatureLog) AiCoreClient2.logger.atWarning()).withSite(108))
                .log("service provider error %d %s", errorCode, errorMessage);
        AiCoreServiceConnection conn = this.connection;
        // The latch is released here with no handle, so a thread woken by it must check the handle
        // for null.
        conn.client.serviceProvider = null;
        conn.connectedLatch.countDown();
    }

    @Override
    public final void onServiceReady(AICoreService serviceProvider) {
        LogHelper.logSite(AiCoreClient2.logger.atInfo(), "service provider success", 'm');
        AiCoreServiceConnection conn = this.connection;
        AiCoreClient2 client = conn.client;
        client.serviceProvider = serviceProvider;
        conn.connectedLatch.countDown();
    }
}
