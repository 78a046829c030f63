package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What ProviderFactory kinds 3 and 5 build: a runner bound to its context and inputs. It is the
 * shared file store that MultiStepTask and GroupTaskFunction read as InferenceRunner.
 */
public final class ContextInferenceRunner extends InferenceRunner {
    final RunnerSettings settings;

    public ContextInferenceRunner(Context context, MddUtil mddUtil, TimeSource timeSource, Executor executor, RunnerSettings settings) {
        super(context, mddUtil, timeSource, executor);
        this.settings = settings;
    }
}
