/*
 * Wraps a native stateful session handle and runs request and response calls through it. Each
 * request message is serialized to bytes and passed to a native method with the handle and a
 * callback adapter. The native call runs while holding the instance lock, and the returned bytes
 * are parsed into a ScaledEntriesMessage. The same lock orders those calls against close, which
 * unloads the session and zeroes the handle. The plain generate and stream methods delegate with a
 * null AppHolder, and toStatusCode separately turns a CompletionState into an int code.
 */
package com.google.android.apps.aicore.ulm;

import com.google.android.apps.aicore.base.InferenceException;

import unnamed.AppHolder;
import unnamed.CompletionState;
import unnamed.ExtensionRegistry;
import unnamed.GeneratedMessage;
import unnamed.InvalidProtoException;
import unnamed.LoggerFactory;
import unnamed.NativeLibraryLoader;
import unnamed.RecordMessage;
import unnamed.ResponseControllerAdapter;
import unnamed.ScaledEntriesMessage;
import unnamed.StreamingConsumerAdapter;
import unnamed.StreamingTextConsumer;

/**
 * Wrapper around a native stateful inference session.
 */
public class StatefulSessionWrapper implements AutoCloseable {
  /**
   * Guards the handle and every native call made on this instance, including the unload in close.
   */
  private final Object lock = new Object();

  public static final LoggerFactory logger =
      LoggerFactory.getLogger("com.google.android.apps.aicore.ulm.StatefulSessionWrapper");
  /**
   * Native session handle, set to zero once close has unloaded it.
   */
  private long handle;

  /**
   * Returns 2 when the state is done; otherwise it reads the code under the state's own lock and
   * maps 1 to 3, 2 to 4 and any other value to 0, so a not-done state with code 2 gives 4.
   */
  public static int toStatusCode(CompletionState sessionHandle) {
    boolean isDone = sessionHandle.isDone();
    int i = 2;
    if (!isDone) {
      synchronized (sessionHandle.lock) {
        int i2 = sessionHandle.code;
        if (i2 == 1) {
          i = 3;
        } else if (i2 == 2) {
          return 4;
        } else {
          return 0;
        }
      }
    }
    return i;
  }

  private native void nativeUnload(long handle);

  private native byte[] nativeGenerateResponse(long handle, byte[] byteArray, Controller responseController);

  private native byte[] nativeStreamResponse(long handle, byte[] byteArray,
      ControllingStreamingConsumer controllingStreamingConsumer);

  public StatefulSessionWrapper(long handle) {
    // Referencing the loader forces its class initialization.
    NativeLibraryLoader nativeLibraryLoader = NativeLibraryLoader.INSTANCE;
    this.handle = handle;
  }

  public final ScaledEntriesMessage generateResponse(RecordMessage recordMessage,
      CompletionState sessionHandle) throws InferenceException {
    // Passes a null AppHolder, so the controller adapter is built without one.
    return generateResponseWithController(recordMessage, sessionHandle, null);
  }

  public final ScaledEntriesMessage streamResponse(RecordMessage recordMessage, StreamingTextConsumer
      streamCallback, CompletionState sessionHandle) throws InferenceException {
    return streamResponseWithConsumer(recordMessage, streamCallback, sessionHandle, null);
  }

  @Override
  public final void close() {
    // Because the generate and stream calls hold the same lock, close waits for an in-flight
    // native call to return before the session is unloaded.
    synchronized (this.lock) {
      nativeUnload(this.handle);
      this.handle = 0;
    }
  }

  public final ScaledEntriesMessage generateResponseWithController(RecordMessage recordMessage,
      CompletionState sessionHandle, AppHolder appHolder) throws InferenceException {
    byte[] nativeGenerateResponse;
    // The request is serialized before the lock is taken, so only the native call itself runs
    // under it.
    byte[] byteArray = recordMessage.toByteArray();
    synchronized (this.lock) {
       nativeGenerateResponse = nativeGenerateResponse(this.handle, byteArray, new ResponseControllerAdapter(appHolder, sessionHandle));
    }

    ScaledEntriesMessage scaledEntriesMessage;
    try {
      // Parses the whole returned array with an empty extension registry and then checks that the
      // message is initialized; an InvalidProtoException from this block is rethrown as
      // InferenceException with code 5.
      GeneratedMessage parseFrom = GeneratedMessage.parseFrom(ScaledEntriesMessage.defaultInstance, nativeGenerateResponse, 0, nativeGenerateResponse.length, ExtensionRegistry.getEmptyRegistry());
      GeneratedMessage.checkMessageInitialized(parseFrom);
      scaledEntriesMessage = (ScaledEntriesMessage) parseFrom;
    } catch (InvalidProtoException e) {
      throw new InferenceException(5, e);
    }
    return scaledEntriesMessage;
  }

  public final ScaledEntriesMessage streamResponseWithConsumer(RecordMessage recordMessage, StreamingTextConsumer
          streamCallback, CompletionState sessionHandle, AppHolder appHolder) throws InferenceException {
    byte[] nativeStreamResponse;
    byte[] byteArray = recordMessage.toByteArray();
    synchronized (this.lock) {
      // Follows the same flow as generateResponseWithController, but the adapter also carries the
      // stream callback and is passed to native code as a ControllingStreamingConsumer.
      nativeStreamResponse = nativeStreamResponse(this.handle, byteArray, new StreamingConsumerAdapter(appHolder, streamCallback, sessionHandle));
    }

    ScaledEntriesMessage scaledEntriesMessage;
    try {
      GeneratedMessage parseFrom = GeneratedMessage.parseFrom(ScaledEntriesMessage.defaultInstance, nativeStreamResponse, 0, nativeStreamResponse.length, ExtensionRegistry.getEmptyRegistry());
      GeneratedMessage.checkMessageInitialized(parseFrom);
      scaledEntriesMessage = (ScaledEntriesMessage) parseFrom;
    } catch (InvalidProtoException e) {
      throw new InferenceException(5, e);
    }
    return scaledEntriesMessage;
  }

  /**
   * Callback invoked by native code while a response is generated.
   */
  public interface Controller {

    int process(float progress);
  }

  /**
   * Consumer for the stream response
   */
  public interface ControllingStreamingConsumer {

    int accept(String text, float progress) throws InferenceException;
  }
}
