/*
 * One static SupplierImpl of kind 12; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder12 {
    public static final SupplierImpl supplier = new SupplierImpl(12);
}
