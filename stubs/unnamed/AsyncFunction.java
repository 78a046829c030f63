// Stand-in for the bundled futures library.
package unnamed;

/** Maps an input to a future of the output, for {@link FutureChain#transformAsync}. */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
