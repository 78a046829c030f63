/*
 * Shared default SupplierImpl instance, constructed once with the argument 19.
 */
package unnamed;

public final class DefaultSettings2 {
    public static final SupplierImpl DEFAULT = new SupplierImpl(19);
}
