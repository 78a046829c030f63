/*
 * Answers one AccountInfo text request over a stateful session opened by TextInferenceModel.
 * getResponse builds the request proto once, from the owner's formatted prompt and runtime config,
 * and caches it. It then either makes one blocking call and returns one tag per response entry, or
 * streams through a cached collector and returns the collected text as a single tag. A status-17
 * streaming failure leaves a continuation request for getRequest. cancelWithCode forwards codes to
 * the request's callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Iterator;

final class StreamingInferenceSession implements InferenceSession {
  public StreamingInferenceSession(
      TextInferenceModel owner,
      AccountInfo request,
      StatefulSessionWrapper wrapper,
      CompletionState config,
      InferenceMetricsReporter traceContext,
      RoleHandler inferenceOptions) {
    this.request = request;
    this.wrapper = wrapper;
    this.config = config;
    this.traceContext = traceContext;
    this.inferenceOptions = inferenceOptions;

    this.owner = owner;

    this.cachedRequest = null;
    this.cachedSession = null;
    this.pendingState = null;
  }

  @Override
  public EntryProvider getRequest() {
    return pendingState;
  }

  @Override
  public void cancelWithCode(int taskState) throws InferenceException {
    // With no callback set, cancellation does nothing.
    TaskStateChangeCallback callback = request.callback;
    if (callback != null) {
      try {
        callback.onStateChanged(taskState);
      } catch (RuntimeException e) {
        LogHelper.logWarning(
            TextInferenceModel.LOG.getLogger(), "Failed to call streaming callback", '\u00e2');
        throw new InferenceException(6, e);
      }
    }
  }

  @Override
  public void close() {
    wrapper.close();
  }

  @Override
  public TagGroup getResponse() throws InferenceException {
    fpq.cN(owner.isLoaded());
    // The request is built only on the first call, so later calls reuse the same prompt even if
    // the owner's runtime config changes.
    if (cachedRequest == null) {
      // Create and save the request
      String prompt = owner.formatPrompt(this.request);
      String suffix = this.request.suffix;
      // The suffix is placed after the formatted prompt, so prompt "Q:" with suffix " A" becomes
      // "Q: A".
      if (suffix != null) {
        prompt = String.valueOf(prompt).concat(String.valueOf(suffix));
      }
      ByteStringHolder builder = (ByteStringHolder) RecordMessage.defaultInstance.newBuilder();
      ProtoBuilder containerBuilder = (ProtoBuilder) Container.DEFAULT_INSTANCE.newBuilder();
      if (!containerBuilder.instance.isMutable()) {
        containerBuilder.copyOnWrite();
      }
      Container container = (Container) containerBuilder.instance;
      // The prompt goes into a single container of kind 1.
      container.kind = 1;
      container.value = prompt;
      builder.addContainer((Container) containerBuilder.build());

      RuntimeConfig externalConfig = owner.runtimeConfig;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      RecordMessage message = (RecordMessage) builder.instance;
      message.bitField |= 2;
      message.weight = externalConfig.temperature;
      message.bitField |= 0x10;
      message.timeout = externalConfig.timeout;
      message.bitField |= 4;
      message.timestamp = externalConfig.timestamp;
      message.bitField |= 8;
      message.title = externalConfig.title;
      message.bitField |= 0x20;
      message.interval = externalConfig.interval;
      cachedRequest = (RecordMessage) builder.build();
    }

    AccountInfo request = this.request;
    // With no stream callback, one blocking call produces the whole answer.
    if (request.streamCallback == null) {
      ScaledEntriesMessage nonStreamingResponse =
          wrapper.generateResponse(cachedRequest, config);
      InferenceMetricsReporter traceContext = this.traceContext;
      Schedule responseConfig = nonStreamingResponse.config;
      TextInferenceModel.reportMetrics(
          traceContext,
          responseConfig == null ? Schedule.DEFAULT_INSTANCE : responseConfig);
      nonStreamingResponse = owner.filterCannedResponses(nonStreamingResponse, traceContext);
      // Each filtered entry's name becomes one Tag, in response order.
      dlu entries = new dlu();
      Iterator iterator = nonStreamingResponse.entries.iterator();
      while (iterator.hasNext()) {
        String name = ((Score) iterator.next()).name;
        entries.g(new Tag(name));
      }
      return TagGroup.of(entries.f());
    }
    // The collector is created once and reused, and the safety provider is passed only for kind 1.
    if (cachedSession == null) {
      cachedSession =
          StreamingTextCollectors.create(
              request.kind == 1 ? (SafetyProvider) inferenceOptions : null,
              new StreamingCallbackAdapter(request.streamCallback, 4),
              config,
              traceContext);
    }

    ScaledEntriesMessage streamingResponse;
    try {
      streamingResponse = wrapper.streamResponse(cachedRequest, cachedSession, config);
    } catch (InferenceException e) {
      if (e.statusCode == 17) {
        // Save the partial result and the remaining request
        AccountInfo failedRequest = this.request;
        // The continuation text is the old suffix followed by the partial text, so suffix "Hi" and
        // partial " there" give "Hi there". Every other field is copied unchanged into the new
        // request.
        String prompt = cachedSession.getPartialText();
        String suffix = failedRequest.suffix;
        if (suffix != null) {
          String valueOf = String.valueOf(prompt);
          prompt = String.valueOf(suffix).concat(valueOf);
        }
        String name = failedRequest.name;
        String label = failedRequest.label;
        int kind = failedRequest.kind;
        TaskStateChangeCallback callback = failedRequest.callback;
        QuestionToAnswerStreamingCallback streamCallback = failedRequest.streamCallback;
        dly args = failedRequest.args;
        BoolFlag flags = failedRequest.flags;
        pendingState =
            new AccountInfo(name, label, kind, callback, streamCallback, args, prompt, flags);
      }
      throw e;
    }
    // Metrics are reported, but the streamed result is not run through canned-response filtering.
    Schedule responseConfig = streamingResponse.config;
    TextInferenceModel.reportMetrics(
        traceContext, responseConfig == null ? Schedule.DEFAULT_INSTANCE : responseConfig);
    // Reports the aggregated partial result as the final output, making the response
    // appear as if it were not streamed.
    String partial = cachedSession.getText();
    return TagGroup.of(dly.q(new Tag(partial)));
  }

  final StatefulSessionWrapper wrapper;
  final TextInferenceModel owner;
  final AccountInfo request;
  final CompletionState config;
  final InferenceMetricsReporter traceContext;
  final RoleHandler inferenceOptions;
  /**
   * Created on the first streaming call and kept for later calls on this session.
   */
  private StreamingTextCollector cachedSession;
  private RecordMessage cachedRequest;
  /**
   * Set only after a status-17 streaming failure.
   */
  private AccountInfo pendingState;
}
