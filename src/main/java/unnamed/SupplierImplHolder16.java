/*
 * One static SupplierImpl of kind 16; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder16 {
    public static final SupplierImpl supplier = new SupplierImpl(16);
}
