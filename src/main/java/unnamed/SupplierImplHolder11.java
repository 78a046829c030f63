/*
 * One static SupplierImpl of kind 11; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder11 {
    public static final SupplierImpl supplier = new SupplierImpl(11);
}
