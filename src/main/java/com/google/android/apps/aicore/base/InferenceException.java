/*
 * Checked exception that carries an integer status code, which getMessage appends to the base
 * message.
 */
package com.google.android.apps.aicore.base;

import java.util.Locale;

/**
 * Exception for any operations related to inference.
 */
public class InferenceException extends Exception {
  public final int statusCode;

  public InferenceException(int statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public final String getMessage() {
    // With only a status code, say 7, this gives "null (statusCode = 7)".
    return String.format(Locale.US, "%s (statusCode = %d)", super.getMessage(), statusCode);
  }

  public InferenceException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public InferenceException(int statusCode, Throwable cause) {
    super(cause);
    this.statusCode = statusCode;
  }
}
