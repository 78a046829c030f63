package unnamed;

import java.util.ArrayList;

/** A stateless binding of the graphs; the index picks what get() makes. 9: the inference history, 10:
 * the application's logger, which the logging start-up stage brings up. */
public final class IndexedFunction implements Provider {
    private final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        if (this.index == 9) {
            return new ValueHolder(new ArrayList());
        }
        if (this.index == 10) {
            return LogTag.forName(com.google.android.apps.aicore.app.AiCoreApplication.class.getName());
        }
        throw new IllegalStateException("No binding with index " + this.index);
    }
}
