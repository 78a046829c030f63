/*
 * Single-method callback that receives one untyped result.
 */
package unnamed;

public interface Callback {

  void onResult(Object obj);
}
