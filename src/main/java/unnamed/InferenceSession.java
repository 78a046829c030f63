package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/** An inference session that is closed to release its resources. */
public interface InferenceSession extends AutoCloseable {
  /** Returns inference result. */
  AccountSource getResponse() throws InferenceException;

  /** Returns the inference request. */
  EntryProvider getRequest();

  /** Stops the ongoing inference with the given code. */
  void cancelWithCode(int code) throws InferenceException;

  /**
   * Redeclared without throws Exception, so try-with-resources callers need not catch checked
   * exceptions.
   */
  @Override
  void close();
}
