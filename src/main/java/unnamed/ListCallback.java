package unnamed;

import java.util.List;

/**
 * The list is untyped, so callers must agree on the element type.
 */
public interface ListCallback {

  /** Receives a list result. */
  void onResult(List e);
}
