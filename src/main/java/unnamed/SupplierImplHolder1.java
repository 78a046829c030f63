/*
 * One static SupplierImpl of kind 1; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder1 {
    public static final SupplierImpl supplier = new SupplierImpl(1);
}
