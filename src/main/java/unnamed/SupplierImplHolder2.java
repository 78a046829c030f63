/*
 * One static SupplierImpl of kind 2; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder2 {
    public static final SupplierImpl supplier = new SupplierImpl(2);
}
