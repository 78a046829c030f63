package unnamed;

/** What SupplierImpl kind 18 supplies. */
final class SuppliedService {
}
