/*
 * Builds a fresh AicCommonFlags on each get, wrapping the TaskQueue that the source yields at that
 * moment.
 */
package unnamed;

public final class AicCommonFlagsProvider implements Provider {
    private final ProviderSource flagsSource;

    public AicCommonFlagsProvider(ProviderSource flagsSource) {
        this.flagsSource = flagsSource;
    }

    @Override
    public final AicCommonFlags get() {
        TaskQueue taskQueue = (TaskQueue) flagsSource.get();
        return new AicCommonFlags(taskQueue);
    }
}
