/*
 * One static SupplierImpl of kind 13; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder13 {
    public static final SupplierImpl supplier = new SupplierImpl(13);
}
