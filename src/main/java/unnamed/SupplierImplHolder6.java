/*
 * One static SupplierImpl of kind 6; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder6 {
    public static final SupplierImpl supplier = new SupplierImpl(6);
}
