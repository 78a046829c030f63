// Stand-in for the bundled futures library.
package unnamed;

import java.util.function.Supplier;

/** Memoizes callback-completed work: the first get() starts it and every get() returns its future. */
public final class Memoizer {
    private Memoizer() {
    }

    public static Supplier memoize(of resolver) {
        return new Supplier() {
            private FutureWrapper future;

            @Override
            public synchronized Object get() {
                if (this.future == null) {
                    this.future = LogHelper.toFuture(resolver);
                }
                return this.future;
            }
        };
    }
}
