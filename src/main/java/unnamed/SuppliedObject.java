package unnamed;

/** What SupplierImpl kind 19 (DefaultSettings2.DEFAULT) supplies. */
final class SuppliedObject {
}
