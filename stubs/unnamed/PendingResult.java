// Stand-in for the bundled futures library.
package unnamed;

/** Another name of {@link ListenableFuture}; every future here implements it through {@link BaseFuture}. */
public interface PendingResult extends ListenableFuture {
}
