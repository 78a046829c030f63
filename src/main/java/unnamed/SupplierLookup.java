package unnamed;

/**
 * What TaskDispatcher2 kind 11 asks for the future of a named supplier once its input is done. The
 * first commit builds no kind 11 and holds no implementation.
 */
public interface SupplierLookup {
    ListenableFuture getSupplier(String name);
}
