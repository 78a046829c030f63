/*
 * Answers one StreamingState request over an already opened stateful session. When no callback is
 * set, it makes a single blocking call; otherwise it streams through a text collector that is kept
 * between calls. The owning LlmInferenceEngine2 supplies the loaded check, metrics reporting and
 * canned-response filtering. close releases the wrapped session. On a status-17 streaming failure
 * with no text yet, the request is kept so getRequest can return it.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

final class DirectInferenceSession implements InferenceSession {

  public DirectInferenceSession(
      LlmInferenceEngine2 inferenceEngine,
      StreamingState request,
      StatefulSessionWrapper session,
      RecordMessage inferenceRequest,
      CompletionState inputSession,
      InferenceMetricsReporter traceContext,
      RoleHandler inferenceOptions) {
    this.request = request;
    this.wrapper = session;
    this.requestProto = inferenceRequest;
    this.config = inputSession;
    this.traceContext = traceContext;
    this.inferenceOptions = inferenceOptions;

    this.owner = inferenceEngine;

    // Both start empty: the collector is built on the first streaming call, and pendingState is
    // set only by a status-17 failure.
    this.cachedSession = null;
    this.pendingState = null;
  }

  @Override
  public EntryProvider getRequest() {
    // Returns null unless a streaming call failed with status 17 before any text arrived.
    return pendingState;
  }

  @Override
  public void cancelWithCode(int taskState) {
  }

  @Override
  public void close() {
    wrapper.close();
  }

  @Override
  public ItemsWithScale getResponse() throws InferenceException {
    fpq.cN(owner.isLoaded());
    StreamingState request = this.request;
    TaskStateChangeCallback taskCallback = request.taskCallback;
    AppHolder inputOutputParams;
    // A task callback, if present, is wrapped and passed to the session as the controller
    // argument; otherwise null is passed.
    if (taskCallback != null) {
      inputOutputParams = new AppHolder(taskCallback, null);
    } else {
      inputOutputParams = null;
    }
    if (request.callback == null) {
      ScaledEntriesMessage nonStreamingResponse =
          wrapper.generateResponseWithController(
              requestProto, config, inputOutputParams);
      Schedule responseConfig = nonStreamingResponse.config;
      LlmInferenceEngine2.reportMetrics(
          traceContext,
          responseConfig == null ? Schedule.DEFAULT_INSTANCE : responseConfig);
      nonStreamingResponse = owner.filterCannedResponses(nonStreamingResponse, traceContext);
      return new ItemsWithScale(
          FeatureMapper.toTensorList(nonStreamingResponse),
          null,
          nonStreamingResponse.scale);
    }
    // The collector is reused on later calls, so partial text gathers in one place; the safety
    // provider is handed over only when priority is 1.
    if (cachedSession == null) {
      cachedSession =
          StreamingTextCollectors.create(
              request.priority == 1
                  ? (SafetyProvider) inferenceOptions
                  : null,
              new StreamingCallbackAdapter(request, 5),
              config,
              traceContext);
    }
    ScaledEntriesMessage response;
    try {
      response =
          wrapper.streamResponseWithConsumer(
              requestProto, cachedSession, config, inputOutputParams);
    } catch (InferenceException e) {
      if (e.statusCode == 17) {
        // A request can only be retried when nothing was streamed yet.
        String partial = cachedSession.getPartialText();
        // Once text has been streamed, the failure is rethrown as status 16 and nothing is queued.
        if (!partial.isEmpty()) {
          throw new InferenceException(16, e);
        }
        // The unchanged request is stored for getRequest, and the original exception still
        // propagates.
        this.pendingState = this.request;
      }
      throw e;
    }
    Schedule responseConfig = response.config;
    LlmInferenceEngine2.reportMetrics(
        traceContext, responseConfig == null ? Schedule.DEFAULT_INSTANCE : responseConfig);
    // Only a single-entry response is rebuilt: its entry's name becomes the collector's partial
    // text and its level gains bit 1. Responses with any other number of entries skip this rebuild
    // and the canned-response filtering.
    if (response.entries.size() == 1) {
      // A builder from dynamicMethod(5) is merged with the original, so the rebuilt response keeps
      // every other field.
      BaseBuilder responseBaseBuilder = (BaseBuilder) response.dynamicMethod(5, null);
      responseBaseBuilder.mergeFrom(response);
      ProtoBuilder responseBuilder = (ProtoBuilder) responseBaseBuilder;
      ProtoMessage firstEntry = (Score) response.entries.get(0);
      BaseBuilder entryBaseBuilder = (BaseBuilder) firstEntry.dynamicMethod(5, null);
      entryBaseBuilder.mergeFrom(firstEntry);
      ProtoBuilder outputEntryBuilder = (ProtoBuilder) entryBaseBuilder;
      String partial = cachedSession.getPartialText();
      if (!outputEntryBuilder.instance.isMutable()) {
        outputEntryBuilder.copyOnWrite();
      }
      Score outputEntry = (Score) outputEntryBuilder.instance;
      outputEntry.level = 1 | outputEntry.level;
      outputEntry.name = partial;
      responseBuilder.setEntry(outputEntryBuilder);
      ScaledEntriesMessage finalResponse = (ScaledEntriesMessage) responseBuilder.build();
      // Report aggregated partial result as the final output.
      response = owner.filterCannedResponses(finalResponse, traceContext);
    }
    // The tensor list is built from both the response and the collector.
    return new ItemsWithScale(
        FeatureMapper.toSingleTensorList(response, cachedSession), null, response.scale);
  }

  final StatefulSessionWrapper wrapper;
  final LlmInferenceEngine2 owner;
  final StreamingState request;
  final CompletionState config;
  final InferenceMetricsReporter traceContext;
  final RoleHandler inferenceOptions;
  final RecordMessage requestProto;
  /**
   * Owned by this session and kept across getResponse calls.
   */
  private StreamingTextCollector cachedSession;
  private StreamingState pendingState;
}
