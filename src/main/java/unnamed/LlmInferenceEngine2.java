/*
 * Language-model engine that turns a StreamingState request into a native session plus a
 * RecordMessage input, or into a token count. Both session paths go through buildSession. It
 * requires modelConfig to be set, builds a session config that includes the model path text and a
 * request-kind category, opens a native StatefulSessionWrapper, and fills a RecordMessage with
 * sampling settings, the window, the dvfs Toggle, and either a plain prompt Container or an
 * auto-truncation Notice. runInference reads the response and closes the session. The lookup
 * methods build a lighter RecordMessage and ask the wrapper for a token count, giving empty when
 * it throws.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Every override casts its EntryProvider argument to StreamingState, so any other type fails with
 * ClassCastException.
 */
public class LlmInferenceEngine2 extends LargeModelEngine {
  public static final don LOGGER2 = don.l("bje");

  public LlmInferenceEngine2(
      EngineConfig request, LargeLanguageModelWrapper wrapper, FeatureSource context) {
    super(request, wrapper, context);
  }

  /**
   * Returns the callback already held by the request rather than creating one.
   */
  @Override
  protected final TaskStateChangeCallback createMetadata(EntryProvider configuration) {
    StreamingState responseConfig = (StreamingState) configuration;
    return responseConfig.taskCallback;
  }

  /**
   * Unlike runInference, this neither reads a response nor closes the session it returns.
   */
  @Override
  public final InferenceSession createSession(
      EntryProvider configuration,
      RoleHandler stateHandler,
      CompletionState reporter,
      InferenceMetricsReporter systemInfo,
      ExecutionMode2 requestKind) {
    StreamingState responseConfig = (StreamingState) configuration;
    return buildSession(responseConfig, stateHandler, reporter, systemInfo, requestKind);
  }

  /**
   * The text is sent as one text Container, with no sampling, window or dvfs fields. The boxed
   * count is returned, and an InferenceException from the wrapper becomes an empty Optional
   * instead of propagating.
   */
  @Override
  public final Optional lookupOptional(String text) {
    crl builder = (crl) RecordMessage.defaultInstance.l();
    fbl containerBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
    if (!containerBuilder.b.z()) {
      containerBuilder.t();
    }
    Container container = (Container) containerBuilder.b;
    text.getClass();
    container.kind = 1;
    container.value = text;
    builder.c((Container) containerBuilder.q());
    RecordMessage request = (RecordMessage) builder.q();
    try {
      return Optional.of(this.wrapper.getTokenInfo(request).count);
    } catch (InferenceException e) {
      return Optional.empty();
    }
  }

  /**
   * Sets the same four sampling fields as buildSession but adds no dvfs, enabled or truncation
   * data. rawMode picks formatting with the runtime template, while false just joins the request's
   * lines. The count comes back wrapped in a StatusResult.
   */
  @Override
  public final Optional lookupOptionalForSession(
      EntryProvider configuration, boolean rawMode) {
    LlmInferenceEngine2 oldThis = this;
    StreamingState responseConfig = (StreamingState) configuration;
    Pattern pattern = TemplateFormatter.EMPTY_PATTERN;

    crl request2 = (crl) RecordMessage.defaultInstance.l();
    float temperature = responseConfig.temperature;
    if (!request2.b.z()) {
      request2.t();
    }
    RecordMessage record = (RecordMessage) request2.b;
    // temperature goes to weight (bit 2), topK to timeout (0x10), maxOutputTokens to timestamp
    // (4), and the runtime window to interval (0x20). buildSession uses the same mapping.
    record.bitField |= 2;
    record.weight = temperature;
    long topK = responseConfig.topK;
    if (!request2.b.z()) {
      request2.t();
    }
    RecordMessage record1 = (RecordMessage) request2.b;
    record1.bitField |= 0x10;
    record1.timeout = topK;
    long maxOutputTokens = responseConfig.maxOutputTokens;
    if (!request2.b.z()) {
      request2.t();
    }
    RuntimeConfig runtimeConfig = oldThis.runtimeConfig;
    RecordMessage record2 = (RecordMessage) request2.b;
    record2.bitField |= 4;
    record2.timestamp = maxOutputTokens;
    long window = runtimeConfig.window;
    if (!request2.b.z()) {
      request2.t();
    }
    RecordMessage record3 = (RecordMessage) request2.b;
    record3.bitField |= 0x20;
    record3.interval = window;

    String val;
    if (rawMode) {
      val = TemplateFormatter.format(responseConfig, runtimeConfig.template);
    } else {
      val = TemplateFormatter.joinLines(responseConfig);
    }
    fbl builder = (fbl) Container.DEFAULT_INSTANCE.l();
    if (!builder.b.z()) {
      builder.t();
    }
    Container container = (Container) builder.b;
    val.getClass();
    container.kind = 1;
    container.value = val;
    request2.d(builder);
    RecordMessage request = (RecordMessage) request2.q();

    try {
      int count = oldThis.wrapper.getTokenInfo(request).count;
      return Optional.of(new StatusResult(count));
    } catch (InferenceException e) {
      return Optional.empty();
    }
  }

  /**
   * buildSession always returns a DirectInferenceSession, so the cast holds. On any throwable the
   * session is closed, a close failure is added as suppressed, and the original is rethrown. On
   * success it is closed before the response is returned.
   */
  @Override
  public final AccountSource runInference(
      EntryProvider configuration,
      RoleHandler stateHandler,
      CompletionState reporter,
      InferenceMetricsReporter systemInfo,
      ExecutionMode2 requestKind)
      throws InferenceException {
    StreamingState responseConfig = (StreamingState) configuration;
    InferenceSession session =
        buildSession(responseConfig, stateHandler, reporter, systemInfo, requestKind);
    ItemsWithScale response;
    try {
      DirectInferenceSession directSession = (DirectInferenceSession) session;
      response = directSession.getResponse();
    } catch (Throwable th) {
      try {
        session.close();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
    session.close();
    return response;
  }

  public final InferenceSession buildSession(
      StreamingState responseConfig2,
      RoleHandler responseListener,
      CompletionState handle,
      InferenceMetricsReporter systemInfo,
      ExecutionMode2 requestKind) {
    LlmInferenceEngine2 oldThis = this;
    StreamingState responseConfig = responseConfig2;
    ModelConfig modelConfig = oldThis.modelConfig;
    // Fails before any native work when no model is loaded.
    if (modelConfig == null) {
      throw new IllegalStateException("LoadedModelProto not set.");
    }

    EngineConfig request = oldThis.request;
    // Built from the request id, the feature name, the model path text and the engine's optional
    // seed, topK, sampling and decode parameters. The fourth Optional is passed empty.
    ComplexEventMessage sessionConfig =
        LargeLanguageModelWrapper.createConfig(
            responseConfig.id,
            1440L,
            2L,
            false,
            FeatureMapper.getFeatureModelName(request),
            InferenceRequestUtils.extractPromptText(modelConfig),
            oldThis.optionalSeed,
            oldThis.optionalTopK,
            oldThis.optionalSampling,
            Optional.empty(),
            oldThis.optionalDecodeParams,
            FeatureType.DEFAULT,
            request.primaryPath,
            request.secondaryPath);

    crl builder = (crl) ComplexEventMessage.DEFAULT_INSTANCE.m(sessionConfig);
    // The request kind's category is stored in count as its value minus one, under presence bit
    // 0x80.
    int name = FeatureMapper.requestKindToCategory(requestKind);
    if (!builder.b.z()) {
      builder.t();
    }
    ComplexEventMessage configMessage = (ComplexEventMessage) builder.b;
    configMessage.count = name - 1;
    configMessage.presenceBits |= 0x80;
    ComplexEventMessage config = (ComplexEventMessage) builder.q();

    StatefulSessionWrapper nativeSession =
        oldThis.wrapper.createSession(config, oldThis.context.getFeatureList(request));

    RuntimeConfig runtimeConfig = oldThis.runtimeConfig;
    Pattern pattern = TemplateFormatter.EMPTY_PATTERN;
    crl sessionRequest = (crl) RecordMessage.defaultInstance.l();
    float temperature = responseConfig.temperature;
    if (!sessionRequest.b.z()) {
      sessionRequest.t();
    }
    RecordMessage record = (RecordMessage) sessionRequest.b;
    record.bitField |= 2;
    record.weight = temperature;
    long topK = responseConfig.topK;
    if (!sessionRequest.b.z()) {
      sessionRequest.t();
    }
    RecordMessage record1 = (RecordMessage) sessionRequest.b;
    record1.bitField |= 0x10;
    record1.timeout = topK;

    long maxOutputTokens = responseConfig.maxOutputTokens;
    if (!sessionRequest.b.z()) {
      sessionRequest.t();
    }
    RecordMessage record2 = (RecordMessage) sessionRequest.b;
    record2.bitField |= 4;
    record2.timestamp = maxOutputTokens;
    long window = runtimeConfig.window;
    if (!sessionRequest.b.z()) {
      sessionRequest.t();
    }
    RecordMessage record3 = (RecordMessage) sessionRequest.b;
    record3.bitField |= 0x20;
    record3.interval = window;
    // The dvfs Toggle is always attached under bit 0x80, and enabled under 0x100, before the input
    // branches split.
    Toggle dvfsConfig = InferenceRequestUtils.buildDvfsConfig(runtimeConfig);
    if (!sessionRequest.b.z()) {
      sessionRequest.t();
    }
    RecordMessage record4 = (RecordMessage) sessionRequest.b;
    dvfsConfig.getClass();
    record4.metadata = dvfsConfig;
    record4.bitField |= 0x80;
    boolean enabled = runtimeConfig.enabled;
    if (!sessionRequest.b.z()) {
      sessionRequest.t();
    }
    RecordMessage record5 = (RecordMessage) sessionRequest.b;
    record5.bitField |= 0x100;
    record5.enabled = enabled;

    RecordMessage sessionInput;

    // With auto-truncation on, the runtime template is formatted either with the literal "%s"
    // followed by the flags value, which keeps a %s for the split below, or through substitute
    // with the request config.
    if (runtimeConfig.autoTruncate) {
      final String truncateReason = runtimeConfig.template;
      final String flags = TemplateFormatter.EMPTY_PATTERN.matcher(truncateReason).find() ?
        String.format(truncateReason, "%s", Integer.valueOf(responseConfig.flags)) : TemplateFormatter.substitute(truncateReason, responseConfig.config);

      if (CryptoUtils.isSingleFormatString(flags, runtimeConfig)) {
        final String formatResponse = TemplateFormatter.joinLines(responseConfig);

        final Notice truncationDetails;
        if (!CryptoUtils.isSingleFormatString(flags, runtimeConfig)) {
          fbl noticeBuilder = (fbl) Notice.DEFAULT_INSTANCE.l();
          if (!noticeBuilder.b.z()) {
            noticeBuilder.t();
          }
          Notice notice = (Notice) noticeBuilder.b;
          notice.status |= 1;
          notice.enabled = false;
          truncationDetails = (Notice) noticeBuilder.q();
        } else {
          // title carries the request's joined lines under bit 2, and enabled is true under bit 1.
          fbl noticeBuilder = (fbl) Notice.DEFAULT_INSTANCE.l();
          if (!noticeBuilder.b.z()) {
            noticeBuilder.t();
          }
          Notice notice = (Notice) noticeBuilder.b;
          notice.status |= 1;
          notice.enabled = true;
          if (!noticeBuilder.b.z()) {
            noticeBuilder.t();
          }
          Notice notice1 = (Notice) noticeBuilder.b;
          formatResponse.getClass();
          notice1.status |= 2;
          notice1.title = formatResponse;

          fbl detailsBuilder = (fbl) Details.DEFAULT_INSTANCE.l();
          Details currentDetails = runtimeConfig.details;
          // The description is copied only when it is non-empty. Otherwise Details carries just
          // its kind.
          if (!(currentDetails == null ? Details.DEFAULT_INSTANCE : currentDetails).description.isEmpty()) {
            Details sourceDetails = runtimeConfig.details;
            String description = (sourceDetails == null ? Details.DEFAULT_INSTANCE : sourceDetails).description;
            if (!detailsBuilder.b.z()) {
              detailsBuilder.t();
            }
            Details details = (Details) detailsBuilder.b;
            description.getClass();
            details.bitField0_ |= 2;
            details.description = description;
          }

          Details kindDetails = runtimeConfig.details;
          // A result of 0 is replaced by DEFAULT_KIND. Then 1 and 2 map to LOW_KIND, 3 to
          // HIGH_KIND and anything else to LOW_KIND, stored minus one. For example, a level of 3
          // hits case 2 and gives HIGH_KIND.
          int logLevel = EventKind.forNumber((kindDetails != null ? kindDetails : Details.DEFAULT_INSTANCE).kind);
          if (logLevel == 0) {
            logLevel = EventKind.DEFAULT_KIND;
          }
          int eventKind;
          switch (logLevel - 1) {
            case 0:
              eventKind = EventKind.LOW_KIND;
              break;
            case 1:
              eventKind = EventKind.LOW_KIND;
              break;
            case 2:
              eventKind = EventKind.HIGH_KIND;
              break;
            default:
              eventKind = EventKind.LOW_KIND;
              break;
          }
          if (!detailsBuilder.b.z()) {
            detailsBuilder.t();
          }
          Details kindTarget = (Details) detailsBuilder.b;
          kindTarget.kind = eventKind - 1;
          kindTarget.bitField0_ |= 1;
          Details builtDetails = (Details) detailsBuilder.q();
          if (!noticeBuilder.b.z()) {
            noticeBuilder.t();
          }
          Notice notice2 = (Notice) noticeBuilder.b;
          builtDetails.getClass();
          notice2.info = builtDetails;
          notice2.status |= 0x10;

          // The guard requires exactly two parts. The first becomes label (bit 4) and the second
          // summary (bit 8), so prompt text in this branch travels in the Notice rather than in a
          // Container.
          List parts = djq.c("%s").g(flags);
          fpq.cE(parts.size() == 2, "Bad prompt format for auto-truncation.");
          String prefix = (String) parts.get(0);
          if (!noticeBuilder.b.z()) {
            noticeBuilder.t();
          }
          Notice notice3 = (Notice) noticeBuilder.b;
          prefix.getClass();
          notice3.status |= 4;
          notice3.label = prefix;
          String suffix = (String) parts.get(1);
          if (!noticeBuilder.b.z()) {
            noticeBuilder.t();
          }
          Notice notice4 = (Notice) noticeBuilder.b;
          suffix.getClass();
          notice4.status |= 8;
          notice4.summary = suffix;
          truncationDetails = (Notice) noticeBuilder.q();
        }
        if (!sessionRequest.b.z()) {
          sessionRequest.t();
        }
        RecordMessage record6 = (RecordMessage) sessionRequest.b;
        truncationDetails.getClass();
        // The Notice goes under bit 0x40, and no text Container is added on this path.
        record6.element = truncationDetails;
        record6.bitField |= 0x40;
        sessionInput = (RecordMessage) sessionRequest.q();
      } else {
        // Falls back to the plain prompt when the formatted template fails the format check.
        sessionInput = buildPlainInput(oldThis, responseConfig, sessionRequest);
      }

    } else {
      sessionInput = buildPlainInput(oldThis, responseConfig, sessionRequest);
    }

    // The session takes ownership of the native session and the built input, along with the
    // listener and reporters.
    return new DirectInferenceSession(
      oldThis, responseConfig, nativeSession, sessionInput, handle, systemInfo, responseListener);
  }

  /** Completes the request with the whole prompt as a single text part. */
  private RecordMessage buildPlainInput(LlmInferenceEngine2 oldThis, StreamingState responseConfig, crl sessionRequest) {
    RecordMessage sessionInput;
    fbl builder = (fbl) Container.DEFAULT_INSTANCE.l();
    String template = oldThis.runtimeConfig.template;
    PairOfLists config = responseConfig.config;
    // When EMPTY_PATTERN finds a match in the template, the request is formatted with it directly.
    // Otherwise the template is first run through substitute with the config, and then
    // String.format inserts the joined lines.
    String prompt = TemplateFormatter.EMPTY_PATTERN.matcher(template).find() ?
      TemplateFormatter.format(responseConfig, template) : String.format(TemplateFormatter.substitute(template, config), TemplateFormatter.joinLines(responseConfig));

    if (!builder.b.z()) {
      builder.t();
    }
    Container container = (Container) builder.b;
    prompt.getClass();
    container.kind = 1;
    container.value = prompt;
    // The prompt Container is added to the shared builder, which is then built, so all fields set
    // earlier by buildSession are kept.
    sessionRequest.d(builder);
    sessionInput = (RecordMessage) sessionRequest.q();
    return sessionInput;
  }
}
