/*
 * One static SupplierImpl of kind 10; its a() builds an id-only ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder10 {
    public static final SupplierImpl supplier = new SupplierImpl(10);
}
