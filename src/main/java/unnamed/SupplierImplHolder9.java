/*
 * One static SupplierImpl of kind 9; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder9 {
    public static final SupplierImpl supplier = new SupplierImpl(9);
}
