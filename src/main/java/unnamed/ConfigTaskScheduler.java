package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * The download lifecycle that the feature download validator tells of each validation
 * (MultiProvider kind 1). The first commit shows no work for it, so a validation changes nothing
 * here.
 */
public final class ConfigTaskScheduler implements DownloadLifecycle {
    final AicConfig config;
    final Context context;
    final ExecutorService executor;

    public ConfigTaskScheduler(AicConfig config, Context context, ExecutorService executor) {
        this.config = config;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void onValidated() {
    }
}
