package unnamed;

/** What SupplierImpl gives for a kind it has no branch for. */
final class FallbackValue {
    static final FallbackValue INSTANCE = new FallbackValue();
}
