package unnamed;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Hands a value on to its target. 3: a feature's file descriptor map completes the target
 * callback. 8: the target download listener is told the download was skipped for a base model
 * switch. 9: a token count is written to the target image frame builder. 10: the descriptor map of
 * a visibility lookup completes the target callback with the caller visibility whose code it holds.
 */
public final class CallbackWrapper implements Consumer {
    private final Object target;
    private final int kind;

    public CallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 3:
                // The platform hands a plain map; the readers take it as the read-only FdMap.
                ((ResultCompleter) this.target).set(FdMap.copyOf((Map) value));
                return;
            case 8: {
                DownloadCallbackNotifier notifier = (DownloadCallbackNotifier) value;
                notifier.notifyFailed(notifier.featureName, new IllegalStateException("Download skipped during a base model switch."));
                return;
            }
            case 9: {
                fbl builder = (fbl) this.target;
                if (!builder.b.z()) {
                    builder.t();
                }
                Frame frame = (Frame) builder.b;
                frame.bitField0_ |= 2;
                frame.left = ((Number) value).intValue();
                return;
            }
            default: {
                Map map = (Map) value;
                CallerVisibility visibility = CallerVisibility.UNKNOWN;
                for (CallerVisibility candidate : CallerVisibility.values()) {
                    if (map.containsKey(candidate.code)) {
                        visibility = candidate;
                    }
                }
                ((ResultCompleter) this.target).set(visibility);
            }
        }
    }
}
