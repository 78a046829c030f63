/*
 * One static SupplierImpl of kind 14; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder14 {
    public static final SupplierImpl supplier = new SupplierImpl(14);
}
