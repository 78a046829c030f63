/*
 * Builds one transcription request from an audio request and sends it through a stateful model
 * session. The constructor picks one of two input layouts based on the configured audio mode. One
 * is a templated prompt plus the audio read into an Envelope; the other is a fixed-wording prompt
 * plus either the descriptor number or the raw bytes. It then packs these parts with sampling
 * settings into audioInput and opens the session, which getResponse reuses on each call.
 * getResponse turns the model's scored text into capped integer ratings and recognition stats, and
 * close shuts the session and, unless a reset was flagged, the audio descriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

final class RosieTranscriptionSession implements InferenceSession {
  final LlmSessionFactory engine;
  /**
   * Set by getResponse when generation fails with status 17; close then leaves the audio
   * descriptor open.
   */
  private boolean resetRequested;
  private final StatefulSessionWrapper session;
  private final AudioRequest request;
  private final CompletionState runOptions;
  private final InferenceMetricsReporter callback;
  /**
   * Built once in the constructor and sent unchanged on every getResponse call.
   */
  private final RecordMessage audioInput;

  public RosieTranscriptionSession(
      LlmSessionFactory engineBinding,
      ComplexEventMessage sessionConfig,
      AudioRequest request,
      CompletionState runOptions,
      InferenceMetricsReporter callback) {
    this.engine = engineBinding;
    resetRequested = false;
    this.request = request;
    this.runOptions = runOptions;
    this.callback = callback;
    RuntimeConfig config = engineBinding.runtimeConfig;
    ParcelFileDescriptor audioFileDescriptor = request.audioFileDescriptor;
    List<Container> richMediaInputs;
    AudioConfig toggleConfig = config.audioConfig;
    int audioMode =
        AudioMode.fromValue((toggleConfig == null ? AudioConfig.DEFAULT_INSTANCE : toggleConfig).mode);
    // A mode of 0 counts as DEFAULT. The Envelope path needs SEND_AUDIO and a descriptor that
    // still wraps a FileDescriptor; anything else falls to the legacy branch.
    if ((audioMode == 0 ? AudioMode.DEFAULT : audioMode) == AudioMode.SEND_AUDIO
        && audioFileDescriptor != null
        && audioFileDescriptor.getFileDescriptor() != null) {
      // Send the audio file descriptor down as blob using Envelope.
      String textPrompt = config.promptTemplate;
      AudioConfig toggleConfig2 = config.audioConfig;
      if (toggleConfig2 == null) {
        toggleConfig2 = AudioConfig.DEFAULT_INSTANCE;
      }
      float autoCloseTimerInSeconds = toggleConfig2.autoCloseTimerInSeconds;
      LogHelper.log(
          LlmSessionFactory.logger.e(), "Rosie Robot: New feature - sending down audio", '\u00d6');
      richMediaInputs = new ArrayList<>();
      String localContextPath = request.localContextPath;
      // A template of exactly %s is replaced by the built-in one. With sourceLanguage fr,
      // targetLanguage en and the context marker removed, the built-in template formats to
      // [multimodal-audio] Transcribe the following speech segment from French to English: <soa>.
      if (fpq.cW(textPrompt) || textPrompt.equals("%s")) {
        textPrompt =
            "[multimodal-audio]"
                // This part will be dropped if there is no context path.
                + "[AICORE_ROSIE_ROBOT_CONTEXT]"
                + " Transcribe the following speech segment%1$s%2$s: <soa>";
      }
      // When the marker is not removed here, it stays in the prompt text as written.
      if (fpq.cW(localContextPath) && textPrompt.contains("[AICORE_ROSIE_ROBOT_CONTEXT]")) {
        textPrompt = textPrompt.replace("[AICORE_ROSIE_ROBOT_CONTEXT]", "");
      }
      // This marker is replaced by the whole localContextPath, not its last segment, or by an
      // empty string when the path is null.
      if (textPrompt.contains("[AICORE_ROSIE_ROBOT_EXPERIMENTAL_PROMPT]")) {
        textPrompt =
            textPrompt.replace(
                "[AICORE_ROSIE_ROBOT_EXPERIMENTAL_PROMPT]",
                localContextPath == null ? "" : localContextPath);
      }
      StringBuilder locales = new StringBuilder();
      if (!fpq.cW(request.sourceLanguage)) {
        Locale ml = Locale.forLanguageTag(request.sourceLanguage);
        String mlLanguage = ml.getDisplayLanguage(Locale.ENGLISH);
        // An empty display name adds no from phrase, so %1$s becomes an empty string.
        if (!mlLanguage.isEmpty()) {
          locales.append(" from ");
          locales.append(mlLanguage);
        }
      }
      String mainLanguage = locales.toString();
      locales = new StringBuilder();
      // targetLanguage must be non-null here, since equals is called on it. The tag mul leaves
      // %2$s empty.
      if (!request.targetLanguage.equals("mul")) {
        Locale sl = Locale.forLanguageTag(request.targetLanguage);
        locales.append(" to ");
        locales.append(sl.getDisplayLanguage(Locale.ENGLISH));
      }
      String slanguage = locales.toString();
      // The positional specifiers take the source phrase first and the target phrase second. A
      // template without them comes out unchanged, because extra format arguments are ignored.
      textPrompt = String.format(textPrompt, mainLanguage, slanguage);
      ((dol) ((dol) LlmSessionFactory.logger.e()).N(217)).t("Rosie Robot prompt: %s", textPrompt);
      fbl textBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
      if (!textBuilder.b.z()) {
        textBuilder.t();
      }
      Container textContent = (Container) textBuilder.b;
      // Kind 1 is paired with the prompt string, and getResponse later reads the prompt back from
      // the first part.
      textContent.kind = 1;
      textContent.value = textPrompt;
      richMediaInputs.add((Container) textBuilder.q());
      // Read the whole audio stream into the request.
      try (ParcelFileDescriptor.AutoCloseInputStream fis =
          new ParcelFileDescriptor.AutoCloseInputStream(
              Objects.requireNonNull(request.audioFileDescriptor))) {
        // The AutoCloseInputStream closes the descriptor when the try block ends.
        fbl voicePackageBuilder = (fbl) Envelope.DEFAULT_INSTANCE.l();
        ByteString o = ByteString.readFrom(fis);
        if (!voicePackageBuilder.b.z()) {
          voicePackageBuilder.t();
        }
        Envelope audio = (Envelope) voicePackageBuilder.b;
        o.getClass();
        audio.bitField0 |= 1;
        audio.data = o;
        // Context flags come from splitting lastPathSegment of the path on commas. They travel
        // with the auto-close timer in a Metrics message attached to the envelope; otherwise the
        // envelope carries only the audio data.
        if (!fpq.cW(localContextPath)) {
          fbl metricsBuilder = (fbl) Metrics.DEFAULT_INSTANCE.l();
          List<String> flagsList =
              Splitter.on(',')
                  .d()
                  .a()
                  .splitToList(LlmSessionFactory.lastPathSegment(localContextPath));
          if (!metricsBuilder.b.z()) {
            metricsBuilder.t();
          }
          Metrics metrics = (Metrics) metricsBuilder.b;
          esx metricslist = metrics.flags;
          if (!metricslist.c()) {
            metrics.flags = esp.q(metricslist);
          }
          eqw.j(flagsList, metrics.flags);
          if (!metricsBuilder.b.z()) {
            metricsBuilder.t();
          }

          Metrics metrics2 = (Metrics) metricsBuilder.b;
          metrics2.bitField0 |= 1;
          metrics2.autoCloseTimerInSeconds = autoCloseTimerInSeconds;
          if (!voicePackageBuilder.b.z()) {
            voicePackageBuilder.t();
          }

          Envelope audioEnvelope = (Envelope) voicePackageBuilder.b;
          Metrics metric = (Metrics) metricsBuilder.q();
          metric.getClass();
          audioEnvelope.metrics = metric;
          audioEnvelope.bitField0 |= 4;
        }
        fbl contentBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
        if (!contentBuilder.b.z()) {
          contentBuilder.t();
        }
        Container audioContent = (Container) contentBuilder.b;

        Envelope envelope = (Envelope) voicePackageBuilder.q();
        envelope.getClass();
        audioContent.value = envelope;
        audioContent.kind = 4;
        richMediaInputs.add((Container) contentBuilder.q());
      } catch (IOException e) {
        throw new IllegalArgumentException("Failure to process audio file descriptor", e);
      } catch (NullPointerException e) {
        throw new IllegalArgumentException("File descriptor is null", e);
      }
    } else {
      // Legacy path: send the file descriptor itself, or else the raw audio bytes.
      LogHelper.log(
          LlmSessionFactory.logger.e(),
          "Rosie Robot: Legacy feature - sending down embedding",
          '\u00d7');
      richMediaInputs = new ArrayList<>();
      String targetLanguage = request.targetLanguage;
      String localContextPath = request.localContextPath;
      // Example: with the context branch skipped and targetLanguage de, the prompt is Transcribe
      // the following audio to German: <audio>.
      StringBuilder promptBuilder = new StringBuilder();
      if (!fpq.cW(localContextPath)) {
        promptBuilder
            .append("The context is {")
            .append(LlmSessionFactory.lastPathSegment(localContextPath))
            .append("}. ");
      }
      promptBuilder.append("Transcribe the following audio");
      if (!targetLanguage.equals("mul")) {
        Locale l = Locale.forLanguageTag(targetLanguage);
        promptBuilder.append(" to ").append(l.getDisplayLanguage(Locale.ENGLISH));
      }
      promptBuilder.append(": <audio>");
      ((dol) ((dol) LlmSessionFactory.logger.e()).N(216))
          .t("Rosie Robot legacy prompt: %s", promptBuilder);
      String prompt = promptBuilder.toString();
      fbl textBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
      if (!textBuilder.b.z()) {
        textBuilder.t();
      }
      Container textContent = (Container) textBuilder.b;
      textContent.kind = 1;
      textContent.value = prompt;
      richMediaInputs.add((Container) textBuilder.q());
      // A descriptor takes priority over raw bytes. Its integer fd is sent as a kind 5 part, while
      // bytes are copied into an Envelope as a kind 4 part; a request with neither is rejected.
      if (request.audioFileDescriptor != null) {
        fbl fdBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
        int fd = request.audioFileDescriptor.getFd();
        if (!fdBuilder.b.z()) {
          fdBuilder.t();
        }
        Container fdContent = (Container) fdBuilder.b;
        fdContent.kind = 5;
        fdContent.value = fd;
        richMediaInputs.add((Container) fdBuilder.q());
      } else if (request.audioBytes != null) {
        fbl contentBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
        fbl packageBuilder = (fbl) Envelope.DEFAULT_INSTANCE.l();
        byte[] bytes = request.audioBytes;
        ByteString data = ByteString.copyFrom(bytes);
        if (!packageBuilder.b.z()) {
          packageBuilder.t();
        }
        Envelope pkg = (Envelope) packageBuilder.b;
        pkg.bitField0 |= 1;
        pkg.data = data;
        if (!contentBuilder.b.z()) {
          contentBuilder.t();
        }
        Container content = (Container) contentBuilder.b;
        Envelope pkge = (Envelope) packageBuilder.q();
        pkge.getClass();
        content.value = pkge;
        content.kind = 4;
        richMediaInputs.add(
            (Container) contentBuilder.q());
      } else {
        throw new IllegalArgumentException("No audio input provided");
      }
    }
    // Both branches meet here. The same sampling settings and the collected parts, prompt first,
    // go into one RecordMessage.
    ByteStringHolder audioBuilder =
        (ByteStringHolder) RecordMessage.defaultInstance.l();
    float temperature = config.temperature;
    if (!audioBuilder.b.z()) {
      audioBuilder.t();
    }
    RecordMessage temp = (RecordMessage) audioBuilder.b;
    temp.bitField |= 2;
    temp.weight = temperature;
    // A fixed 500, held in maxOutputTokens, is stored in the timestamp field regardless of config.
    long maxOutputTokens = 500;
    if (!audioBuilder.b.z()) {
      audioBuilder.t();
    }
    RecordMessage audioData = (RecordMessage) audioBuilder.b;
    audioData.bitField |= 4;
    audioData.timestamp = maxOutputTokens;

    long topK = config.interval;
    if (!audioBuilder.b.z()) {
      audioBuilder.t();
    }
    RecordMessage output = (RecordMessage) audioBuilder.b;
    output.bitField |= 32;
    output.interval = topK;

    boolean candidateTracking2 = config.enabled;
    if (!audioBuilder.b.z()) {
      audioBuilder.t();
    }
    RecordMessage final_ = (RecordMessage) audioBuilder.b;
    final_.bitField |= 256;
    final_.enabled = candidateTracking2;
    audioBuilder.addAllParts(richMediaInputs);
    audioInput = (RecordMessage) audioBuilder.q();
    // The session is opened last, so a failure while building the input leaves no session to
    // close.
    session =
        engineBinding.wrapper.createSession(
            sessionConfig,
            engineBinding.context.getFeatureList(engineBinding.request));
  }

  @Override
  public AccountSource getResponse() throws InferenceException {
    fpq.cN(engine.isLoaded());
    ScaledEntriesMessage response;
    try {
      response = session.generateResponse(audioInput, runOptions);
    } catch (InferenceException error) {
      // Status 17 marks the session for reset before the error is rethrown to the caller.
      if (error.statusCode == 17) {
        resetRequested = true;
      }
      throw error;
    }
    // Metrics are reported from the raw response, before filterCannedResponses runs.
    LlmSessionFactory.reportMetrics(
        callback,
        response.config != null ? response.config : Schedule.DEFAULT_INSTANCE);
    response = engine.filterCannedResponses(response, callback);
    dlu pictures = new dlu();
    for (Score scoredText : (Iterable<Score>) response.entries) {
      // Names are split on asterisks with limit -1, so a**b yields a, an empty token and b; the
      // empty token is skipped.
      String[] tokens = scoredText.name.split("\\*", -1);
      for (String token : tokens) {
        if (!token.isEmpty()) {
          // Each token gets the entry's rating: 10 times e to the value, capped at 5 and rounded
          // up. A value of -1 gives 3.68 and so 4, -3 gives 0.50 and so 1, and any value at or
          // above about -0.69 gives 5.
          double clampedScore = Math.min(10 * Math.exp(scoredText.value), 5);
          int ceilScore = (int) Math.ceil(clampedScore);
          pictures.g(new Option(token, 0, ceilScore));
        }
      }
    }
    dly options = pictures.f();
    // The first content holds the text prompt.
    Container audioData = (Container) audioInput.tags.get(0);
    // If the first part is kind 1, its text (the prompt) becomes the first field of the stats; any
    // other kind gives an empty string.
    String requestId = (audioData.kind == 1) ? (String) audioData.value : "";
    // A missing config or missing metrics fall back to the default instances rather than null.
    Gauge audioToTextMetrics =
        (response.config != null ? response.config : Schedule.DEFAULT_INSTANCE).audioToTextMetrics;
    if (audioToTextMetrics == null) {
      audioToTextMetrics = Gauge.DEFAULT_INSTANCE;
    }
    dlu builder = new dlu();
    for (FloatStringMessage value : (Iterable<FloatStringMessage>) audioToTextMetrics.values) {
      builder.g(new ScoredTextPayload(value.text, value.score));
    }
    float stats = audioToTextMetrics.stats;
    dly list = builder.f();
    DefaultItem recognitionStats = new DefaultItem(requestId, stats, list);
    return new StreamingResult(options, null, recognitionStats);
  }

  @Override
  public void cancelWithCode(int priority) {
  }

  @Override
  public void close() {
    session.close();
    // The descriptor stays open after a status 17 failure. A close error is logged and not
    // rethrown.
    if (!resetRequested && request.audioFileDescriptor != null) {
      try {
        request.audioFileDescriptor.close();
      } catch (IOException e) {
        LogHelper.logWithCause(
            LlmSessionFactory.logger.g(), "Failed to close audio file descriptor", '\u00c5', e);
      }
    }
  }

  @Override
  public EntryProvider getRequest() {
    // Not implemented
    return null;
  }
}
