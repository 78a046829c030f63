/*
 * One static SupplierImpl of kind 15; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder15 {
    public static final SupplierImpl supplier = new SupplierImpl(15);
}
