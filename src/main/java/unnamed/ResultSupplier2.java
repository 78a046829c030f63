/*
 * Single-method source of a Result value.
 */
package unnamed;

public interface ResultSupplier2 {
    Result getResult();
}
