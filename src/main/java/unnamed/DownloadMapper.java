package unnamed;

import java.util.function.Function;

/**
 * Kinds 3 and 4 (MddDownloadTask 12 and 13) turn a feature's DownloadCallbackNotifier into the
 * listener (csn) that the group's download reports to. DownloadCallback3 reports the outcome, so
 * this listener passes on only the bytes fetched, as DownloadProgressListener does.
 */
public final class DownloadMapper implements Function {
    private final Object groupName;
    private final int kind;

    /** owner, the feature manager, is not read. */
    public DownloadMapper(Object owner, Object groupName, int kind) {
        this.groupName = groupName;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        if (kind != 3 && kind != 4) {
            throw new IllegalStateException("No mapping for kind " + kind);
        }
        DownloadCallbackNotifier notifier = (DownloadCallbackNotifier) input;
        foy registry = new foy(EmptyList.INSTANCE);
        registry.a_2.c(groupName).add(notifier);
        DownloadProgressListener progress = new DownloadProgressListener(registry, (String) groupName);
        return new csn() {
            @Override
            public void a(FileGroup fileGroup) {
            }

            @Override
            public void b(Throwable failure) {
            }

            @Override
            public void c(long currentBytes) {
                progress.c(currentBytes);
            }

            @Override
            public void d() {
                progress.d();
            }
        };
    }
}
