/*
 * Holds the four dependencies of a runner without a context: value holder, MddUtil, time source
 * and executor. They sit in package-visible final fields for other code in the package to read,
 * and the class has no behaviour of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

/** What ProviderFactory kind 4 builds: a runner without a context. */
public final class StatelessInferenceRunnerImpl {
    final ValueHolder holder;
    final MddUtil mddUtil;
    final TimeSource timeSource;
    final Executor executor;

    public StatelessInferenceRunnerImpl(ValueHolder holder, MddUtil mddUtil, TimeSource timeSource, Executor executor) {
        this.holder = holder;
        this.mddUtil = mddUtil;
        this.timeSource = timeSource;
        this.executor = executor;
    }
}
