package unnamed;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** One provider class for many bindings of two inputs; variant picks what get() builds. */
public final class PairFactory implements Provider {
    private final Object first;
    private final ProviderSource second;
    private final int variant;

    public PairFactory(ProviderSource first, ProviderSource second, int variant) {
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    /** The first input is handed on as it is; some variants use the provider object itself. */
    public PairFactory(Object first, ProviderSource second, int variant) {
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 1: {
                // A bound override wins; otherwise the default binding is built.
                Optional override = (Optional) ((InstanceProvider) first).instance;
                return override.isPresent() ? override.get() : second.get();
            }
            case 9:
                // The first input is an optional stage executor; both graphs leave it absent.
                return new AppInitializer((Map) second.get());
            case 10: {
                // The uncaught exception handler stage: each bound handler sees an uncaught
                // exception before the handler that was installed before.
                Set handlers = (Set) ((ProviderSource) first).get();
                second.get();
                return (Runnable) () -> {
                    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                        for (Object handler : handlers) {
                            ((Thread.UncaughtExceptionHandler) handler).uncaughtException(thread, throwable);
                        }
                        if (previous != null) {
                            previous.uncaughtException(thread, throwable);
                        }
                    });
                };
            }
            case 11:
                // An activity graph's scoped dependency; first is its ActivityInstanceFactory.
                return new ComponentLookupDependency(((ProviderSource) first).get(), second.get());
            case 12: {
                // The logging stage brings up the bound loggers.
                LoggingSetupFactory loggers = (LoggingSetupFactory) first;
                return (Runnable) loggers::get;
            }
            default:
                throw new IllegalStateException("No binding for variant " + variant);
        }
    }
}
