/*
 * Implements CacheFactory by reading five dependencies from the held providers on every create
 * call, so each helper gets whatever the providers give at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Builds an intelligence helper for the given context from the graph's providers. */
public final class AssistedDelegateAdapter implements CacheFactory {
    private final AssistedDependencyFactory dependencies;

    public AssistedDelegateAdapter(AssistedDependencyFactory dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final IntelligenceHelper create(Context context) {
        AssistedDependencyFactory d = dependencies;
        // Provider order is fixed (executor, config, executor, clock, checker); a provider of
        // another type fails its cast with ClassCastException.
        return new IntelligenceHelper(context, (Executor) d.first.get(), (AicConfig) d.second.get(), (Executor) d.third.get(), (Clock) d.fourth.get(), (DeviceModeChecker) d.fifth.get());
    }
}
