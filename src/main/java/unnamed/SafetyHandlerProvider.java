package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * The safety side of every feature. A feature whose config names safety roles is handled by a
 * SafetyFeature over the moirai client; any other one by an EmptyResponder. A role counts as
 * downloaded once the moirai client hands out its interface.
 */
public final class SafetyHandlerProvider implements FeatureHandlerProvider {
    private final ModelManager moiraiClient;
    private final ExecutionFactory executionFactory;
    private final Executor executor;

    public SafetyHandlerProvider(ModelManager moiraiClient, ExecutionFactory executionFactory, Executor executor) {
        this.moiraiClient = moiraiClient;
        this.executionFactory = executionFactory;
        this.executor = executor;
    }

    @Override
    public final RoleHandler createFeatureHandler(FeatureRequest request) {
        if (roles(request.getEngineConfig()).isEmpty()) {
            return new EmptyResponder();
        }
        return executionFactory.create(moiraiClient, request);
    }

    /** Completes once the interface of every safety role of the feature is there. */
    @Override
    public final ListenableFuture getFeatureStatusFuture(EngineConfig config) {
        List<String> roles = roles(config);
        ListenableFuture[] futures = new ListenableFuture[roles.size()];
        for (int i = 0; i < futures.length; i++) {
            futures[i] = moiraiClient.fetchByName(roles.get(i));
        }
        return MddUtil.allAsList(futures);
    }

    @Override
    public final InitState getFeatureState(EngineConfig config) {
        Map statuses = new LinkedHashMap();
        for (String role : roles(config)) {
            ListenableFuture status = FutureChain.transform(moiraiClient.fetchByName(role),
                    roleInterface -> new SafetyDownloadStatus(DownloadStatusUtil.DOWNLOADED), executor);
            statuses.put(role, FutureChain.catching(status, Exception.class,
                    failure -> new SafetyDownloadStatus(DownloadStatusUtil.NOT_DOWNLOADED), executor));
        }
        try {
            for (Object status : statuses.values()) {
                FutureUtil.getWithTimeout((ListenableFuture) status, Exception.class, 120L, TimeUnit.SECONDS);
            }
            return (InitState) new MultiTaskCallable(FdMap.copyOf(statuses), config, 6).call();
        } catch (Exception e) {
            return InitState.NOT_STARTED;
        }
    }

    /** The role names the config's safety roles switch on, bits 1, 2, 4 and 8 in that order. */
    private static List<String> roles(EngineConfig config) {
        List<String> roles = new ArrayList<>();
        if ((config.bitField0 & 0x100) == 0) {
            return roles;
        }
        FourStringMessage safetyRoles = config.safetyRoles == null ? FourStringMessage.DEFAULT_INSTANCE : config.safetyRoles;
        String[] names = {safetyRoles.label, safetyRoles.detail, safetyRoles.note, safetyRoles.extra};
        for (int bit = 0; bit < names.length; bit++) {
            if ((safetyRoles.number & (1 << bit)) != 0) {
                roles.add(names[bit]);
            }
        }
        return roles;
    }
}
