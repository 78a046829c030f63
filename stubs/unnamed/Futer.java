// Stand-in for the bundled futures library.
package unnamed;

/** Makes a fluent future of any future; see {@link FutureWrapper#wrap}. */
public final class Futer {
    private Futer() {
    }

    public static FutureWrapper fromMdd(ListenableFuture future) {
        return FutureWrapper.wrap(future);
    }
}
