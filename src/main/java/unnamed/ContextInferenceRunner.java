package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** What ProviderFactory kinds 3 and 5 build: a runner bound to its context and inputs. */
public final class ContextInferenceRunner {
    final Context context;
    final MddUtil mddUtil;
    final TimeSource timeSource;
    final Executor executor;
    final RunnerSettings settings;

    public ContextInferenceRunner(Context context, MddUtil mddUtil, TimeSource timeSource, Executor executor, RunnerSettings settings) {
        this.context = context;
        this.mddUtil = mddUtil;
        this.timeSource = timeSource;
        this.executor = executor;
        this.settings = settings;
    }
}
