/*
 * One static SupplierImpl of kind 4; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder4 {
    public static final SupplierImpl supplier = new SupplierImpl(4);
}
