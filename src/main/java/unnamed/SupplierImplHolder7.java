/*
 * One static SupplierImpl of kind 7; its a() builds a flagged ClientConfig.
 */
package unnamed;

/** @noinspection ALL*/
public final class SupplierImplHolder7 {
    public static final SupplierImpl supplier = new SupplierImpl(7);
}
