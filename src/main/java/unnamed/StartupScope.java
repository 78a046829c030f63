package unnamed;

import android.os.Trace;

/** The trace section one startup listener runs in; close() ends it. */
public final class StartupScope {
    StartupScope(String name) {
        Trace.beginSection(name);
    }

    public void close() {
        Trace.endSection();
    }
}
