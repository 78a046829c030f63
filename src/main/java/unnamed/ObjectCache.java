/*
 * Holds one static ConstantProvider, created at class load with the argument 10.
 */
package unnamed;

public final class ObjectCache {
    public static final ConstantProvider cache = new ConstantProvider(10);
}
