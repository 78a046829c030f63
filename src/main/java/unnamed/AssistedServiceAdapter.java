package unnamed;

/**
 * The service factory of the on-device-intelligence path. The first commit holds no service
 * class of its own for that path, so each client gets the service the direct factory builds.
 */
public final class AssistedServiceAdapter implements ServiceFactory {
    private final ServiceAssistedFactory dependencies;

    public AssistedServiceAdapter(ServiceAssistedFactory dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final AICoreService createService(IndexedListsPayload passedLists) {
        return ((ServiceFactory) dependencies.fifth.get()).createService(passedLists);
    }
}
