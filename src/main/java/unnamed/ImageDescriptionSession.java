/*
 * Drives one image description request on a stateful model session, in either blocking or
 * streaming mode. The first call to getResponse builds the request record (image, prompt template
 * and optional prefix, plus runtime settings) and caches it for later calls. With no streaming
 * callback, the response entries become the result texts. With a callback, chunks are streamed
 * through a lazily built collector. A status-17 failure leaves behind a follow-up request, exposed
 * by getRequest, that carries the text streamed so far.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

import java.util.Iterator;
import java.util.List;

final class ImageDescriptionSession implements InferenceSession {
  final MediaCollection request;

  final StatefulSessionWrapper statefulSession;

  final CompletionState options;

  final InferenceMetricsReporter listener;

  final RoleHandler modelParams;

  final ImageDescriptionModel model;

  /**
   * Request record built on the first getResponse and reused unchanged by every later call.
   */
  private RecordMessage cachedProto;

  /**
   * Streaming collector, created on the first streaming call and kept so its text can be read
   * after the stream ends or fails.
   */
  private StreamingTextCollector sessionPrompt;

  /**
   * Stays null unless a streaming call failed with status 17.
   */
  private MediaCollection retryRequest;

  public ImageDescriptionSession(
      ImageDescriptionModel model,
      MediaCollection request,
      StatefulSessionWrapper statefulSession,
      CompletionState options,
      InferenceMetricsReporter listener,
      RoleHandler modelParams) {
    this.request = request;
    this.statefulSession = statefulSession;
    this.options = options;
    this.listener = listener;
    this.modelParams = modelParams;
    this.model = model;
    this.cachedProto = null;
    this.sessionPrompt = null;
    this.retryRequest = null;
  }

  @Override
  public EntryProvider getRequest() {
    // Returns null until a status-17 streaming failure has set the follow-up request.
    return retryRequest;
  }

  @Override
  public void cancelWithCode(int statusCode) {
  }

  @Override
  public void close() {
    // The model session is owned here, and closing this object closes it.
    statefulSession.close();
  }

  @Override
  public ImageDescriptionInfo getResponse() throws InferenceException {
    ImageDescriptionModel model = this.model;
    FutureCombiner.cN(model.isLoaded());

    if (cachedProto == null) {
      MediaCollection request = this.request;
      RuntimeConfig config = model.runtimeConfig;
      int imageSize = model.imageSize;
      // Exactly one image is accepted, so a request with zero or two images fails with status 3
      // before any work is done.
      if (request.images.size() != 1) {
        throw new InferenceException(3, "Image description only supports exactly 1 image");
      }
      Bitmap image = (Bitmap) request.images.get(0);
      ListAccumulator parts = new ListAccumulator();

      Container imageProto = Container.DEFAULT_INSTANCE;
      AllowlistConfigBuilder imageContainerBuilder = (AllowlistConfigBuilder) imageProto.l();
      // The bitmap is converted at a square imageSize by imageSize, matching the grid the session
      // was configured with.
      Frame frameProto = InferenceRequestUtils.bitmapToImageProto(
          image,
          new Size(imageSize, imageSize),
          Optional.empty());

      if (!imageContainerBuilder.b.z()) {
        imageContainerBuilder.t();
      }
      Container container = (Container) imageContainerBuilder.b;
      // getClass() here forces a NullPointerException if conversion returned null, before the
      // value is stored.
      frameProto.getClass();
      container.value = frameProto;
      // Parts are added in a fixed order: the image (kind 2), then the runtime prompt template
      // (kind 1), then the optional prefix (kind 1).
      container.kind = 2;
      parts.g((Container) imageContainerBuilder.q());

      AllowlistConfigBuilder instructionBuilder = (AllowlistConfigBuilder) imageProto.l();
      String instruction = config.promptTemplate;
      if (!instructionBuilder.b.z()) {
        instructionBuilder.t();
      }
      Container instructionContainer = (Container) instructionBuilder.b;
      instruction.getClass();
      instructionContainer.kind = 1;
      instructionContainer.value = instruction;
      parts.g((Container) instructionBuilder.q());

      String text = request.prefix;
      // A null prefix adds no third part, so the prompt then holds just the image and the
      // instruction.
      if (text != null) {
        AllowlistConfigBuilder textBuilder = (AllowlistConfigBuilder) imageProto.l();
        if (!textBuilder.b.z()) {
          textBuilder.t();
        }
        Container textContainer = (Container) textBuilder.b;
        textContainer.kind = 1;
        textContainer.value = text;
        parts.g((Container) textBuilder.q());
      }

      ImmutableList prompts = parts.f();

      // Each runtime setting is copied with its own presence bit: weight 2, timestamp 4, timeout
      // 16, interval 32, the DVFS metadata 0x80 and enabled 0x100.
      ByteStringHolder protoBuilder = (ByteStringHolder) RecordMessage.defaultInstance.l();
      float weight = config.weight;
      if (!protoBuilder.b.z()) {
        protoBuilder.t();
      }
      RecordMessage message = (RecordMessage) protoBuilder.b;
      message.bitField |= 2;
      message.weight = weight;

      long timeout = config.timeout;
      if (!protoBuilder.b.z()) {
        protoBuilder.t();
      }
      RecordMessage message1 = (RecordMessage) protoBuilder.b;
      message1.bitField |= 16;
      message1.timeout = timeout;

      long timestamp = config.timestamp;
      if (!protoBuilder.b.z()) {
        protoBuilder.t();
      }
      RecordMessage message2 = (RecordMessage) protoBuilder.b;
      message2.bitField |= 4;
      message2.timestamp = timestamp;

      long interval = config.interval;
      if (!protoBuilder.b.z()) {
        protoBuilder.t();
      }
      RecordMessage message3 = (RecordMessage) protoBuilder.b;
      message3.bitField |= 32;
      message3.interval = interval;

      protoBuilder.addAllParts(prompts);

      Toggle dvfsConfig = InferenceRequestUtils.buildDvfsConfig(config);
      if (!protoBuilder.b.z()) {
        protoBuilder.t();
      }
      RecordMessage message4 = (RecordMessage) protoBuilder.b;
      dvfsConfig.getClass();
      message4.metadata = dvfsConfig;
      message4.bitField |= 0x80;

      boolean enabled = config.enabled;
      if (!protoBuilder.b.z()) {
        protoBuilder.t();
      }
      RecordMessage message5 = (RecordMessage) protoBuilder.b;
      message5.bitField |= 0x100;
      message5.enabled = enabled;

      // Caching means changes to runtimeConfig after the first call do not reach this session.
      this.cachedProto = (RecordMessage) protoBuilder.q();
    }

    ImageDescriptionStreamingCallback callback = this.request.streamingCallback;
    // Blocking path: one generation call, and every entry left after filtering becomes one result
    // text.
    if (callback == null) {
      RecordMessage requestProto = this.cachedProto;
      ScaledEntriesMessage response = statefulSession.generateResponse(requestProto, this.options);

      InferenceMetricsReporter metricsListener = this.listener;
      Schedule responseSchedule = response.config;
      if (responseSchedule == null) {
        // A missing schedule is replaced by the default so metrics are always reported.
        responseSchedule = Schedule.DEFAULT_INSTANCE;
      }
      ImageDescriptionModel.reportMetrics(metricsListener, responseSchedule);
      // Canned responses are filtered before the texts and tensors are taken, so both see the same
      // entries.
      ScaledEntriesMessage filteredResponse = model.filterCannedResponses(response, metricsListener);
      ListAccumulator resultTexts = new ListAccumulator();
      for (Iterator iterator = filteredResponse.entries.iterator(); iterator.hasNext();) {
        String responseText = ((Score) iterator.next()).name;
        resultTexts.g(responseText);
      }
      DetailSectionBuilder textsAndTensors = new DetailSectionBuilder(null);
      textsAndTensors.setTexts(resultTexts.f());
      textsAndTensors.tensors = FeatureMapper.toTensorList(filteredResponse);
      return textsAndTensors.build();
    }

    // The collector is built once; the adapter type 1 routes each chunk to the request's onChunk
    // callback.
    if (sessionPrompt == null) {
      ImageDescriptionStreamingCallback imageDescriptionStreamingCallback = this.request.streamingCallback;
      // The model params must be a SafetyProvider in streaming mode, or this cast throws
      // ClassCastException.
      SafetyProvider callbackAdapter = (SafetyProvider) this.modelParams;
      StreamingTextCollector createdPrompt = StreamingTextCollectors.create(callbackAdapter,
          new StreamingCallbackAdapter(imageDescriptionStreamingCallback, 1),
          this.options,
          this.listener);
      this.sessionPrompt = createdPrompt;
    }

    ScaledEntriesMessage response;
    try {
      RecordMessage requestProto = this.cachedProto;
      response = statefulSession.streamResponse(requestProto, this.sessionPrompt, this.options);
    } catch (InferenceException e) {
      int errorCode = e.statusCode;
      // On status 17, keep a follow-up request whose prefix includes the text streamed so far.
      if (errorCode == 17) {
        MediaCollection originalRequest = this.request;
        StreamingTextCollector prompt = this.sessionPrompt;
        // For example, a prefix "A cat" plus streamed text " on a mat" gives a follow-up prefix "A
        // cat on a mat"; with no prefix only the streamed text is used.
        String promptText = prompt.getPartialText();
        String descriptionPrefix = originalRequest.prefix;
        if (descriptionPrefix != null) {
          String suffix = String.valueOf(promptText);
          promptText = String.valueOf(descriptionPrefix).concat(suffix);
        }

        MediaCollectionBuilder retryRequestBuilder =
            new MediaCollectionBuilder((char[]) null, (byte[]) null);
        retryRequestBuilder.flags = 1;
        // Only the images, callback and new prefix are carried into the follow-up request.
        retryRequestBuilder.images = originalRequest.images;
        retryRequestBuilder.streamingCallback = originalRequest.streamingCallback;
        retryRequestBuilder.prefix = promptText;
        this.retryRequest = new MediaCollection(
            (List) retryRequestBuilder.images,
            (ImageDescriptionStreamingCallback) retryRequestBuilder.streamingCallback,
            (String) retryRequestBuilder.prefix);
      }
      // Every InferenceException is rethrown, including status 17 after the follow-up request is
      // recorded.
      throw e;
    }

    InferenceMetricsReporter listener = this.listener;
    Schedule schedule = response.config;
    if (schedule == null) {
      schedule = Schedule.DEFAULT_INSTANCE;
    }
    ImageDescriptionModel.reportMetrics(listener, schedule);
    StreamingTextCollector onChunkPrompt = this.sessionPrompt;
    // The streaming result is a single text, the collector's full accumulated output.
    String description = onChunkPrompt.getText();
    ImmutableList texts = ImmutableList.q(description);

    DetailSectionBuilder textsAndTensors = new DetailSectionBuilder(null);
    textsAndTensors.setTexts(texts);
    textsAndTensors.tensors = FeatureMapper.toSingleTensorList(response, onChunkPrompt);
    return textsAndTensors.build();
  }
}
