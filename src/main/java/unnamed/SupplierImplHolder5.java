/*
 * One static SupplierImpl of kind 5; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder5 {
    public static final SupplierImpl supplier = new SupplierImpl(5);
}
