package com.google.android.apps.aicore.ulm;

import unnamed.SessionManagerInit;

/**
 * Holds a native stateful session manager handle.
 */
public final class StatefulSessionManagerWrapper implements AutoCloseable {
  public final Object lock = new Object();
  public long nativeHandle;

  /**
   * Unlike LargeLanguageModelWrapper, this constructor accepts a zero handle.
   */
  public StatefulSessionManagerWrapper(long nativeHandle) {
    // Reading the singleton makes sure its class is initialized.
    SessionManagerInit marker = SessionManagerInit.INSTANCE;
    this.nativeHandle = nativeHandle;
  }

  /**
   * Unloads the native session manager.
   */
  @Override
  public void close() {
    synchronized (lock) {
      // A repeated close passes 0 to nativeUnload, and the handle is zeroed while the lock is
      // held.
      nativeUnload(nativeHandle);
      nativeHandle = 0;
    }
  }

  private native void nativeUnload(long handle);
}
