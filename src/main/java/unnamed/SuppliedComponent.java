package unnamed;

/** What SupplierImpl kind 17 supplies. */
final class SuppliedComponent {
}
