/*
 * One static SupplierImpl of kind 0; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder0 {
    public static final SupplierImpl supplier = new SupplierImpl(0);
}
