/*
 * One static SupplierImpl of kind 8; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder8 {
    public static final SupplierImpl supplier = new SupplierImpl(8);
}
