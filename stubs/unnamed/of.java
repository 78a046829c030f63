// Stand-in for the bundled futures library.
package unnamed;

/**
 * Starts callback-style work for {@link CallbackFutures#getFuture}, handing the completer to the
 * callback, and returns a label of the work.
 */
public interface of {
    Object a(od completer) throws Exception;
}
