/*
 * A single inference step that returns an untyped result or throws InferenceException.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

public interface InferenceCallable {
  Object call() throws InferenceException;
}
