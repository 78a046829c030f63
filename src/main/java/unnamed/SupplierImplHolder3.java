/*
 * One static SupplierImpl of kind 3; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder3 {
    public static final SupplierImpl supplier = new SupplierImpl(3);
}
