/*
 * Builds image-plus-text inference sessions for a large language model and turns a request's
 * images and captions into prompt parts. openSession needs a loaded modelConfig. It derives a
 * layout grid from the request's height and width through getImageTokenBudget, adds the request
 * category to the API config, and wraps the resulting stateful session in a StreamingLlmSession.
 * runInference opens such a session, reads its response and closes it. buildPromptParts is a
 * separate static path: it resolves the prompt template, walks the thumbnails in order, and
 * returns an ordered list of text and image containers ending with an optional suffix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePromptSession extends LargeModelEngine {
  /**
   * Logger tag used when decrypting the prompt template fails.
   */
  public static final LogTag logger = LogTag.of("bip");

  public ImagePromptSession(EngineConfig requestConfig, LargeLanguageModelWrapper wrapper,
      FeatureSource featureSource) {
    super(requestConfig, wrapper, featureSource);
  }

  @Override
  protected final TaskStateChangeCallback createMetadata(EntryProvider request) {
    // Casts the request to ComplexPayload, so any other request type throws ClassCastException,
    // and returns the state callback the payload carries.
    return ((ComplexPayload) request).stateCallback;
  }

  @Override
  public final InferenceSession createSession(EntryProvider requestParameters,
      RoleHandler roleHandler,
      CompletionState completionState,
      InferenceMetricsReporter metricsReporter,
      ExecutionMode2 requestKind) {

    // Only casts and delegates; openSession does all the setup.
    return openSession((ComplexPayload) requestParameters, roleHandler, completionState,
        metricsReporter, requestKind);
  }

  public final InferenceSession openSession(ComplexPayload request,
      RoleHandler roleHandler, CompletionState completionState,
      InferenceMetricsReporter metricsInterface, ExecutionMode2 requestKind) {
    // modelConfig must be set before any session opens; otherwise IllegalStateException is thrown
    // before anything is built.
    ModelConfig loadedModel = modelConfig;
    if (loadedModel == null) {
      throw new IllegalStateException("LoadedModelProto not set.");
    }

    // One builder carries both writes below, so the built Grid has layers from the request height
    // and columns from the request width, each mapped through getImageTokenBudget.
    MessageStub gridBuilder = Grid.DEFAULT_INSTANCE.newBuilder();

    int imageHeight = request.height;
    int gridHeight = InferenceRequestUtils.getImageTokenBudget(imageHeight);
    if (!gridBuilder.message.isMutable()) {
      gridBuilder.makeMutable();
    }
    Grid grid = (Grid) gridBuilder.message;
    // rows serves as the presence mask here: bit 2 goes with layers, and bit 1 is set with columns
    // below.
    grid.rows |= 2;
    grid.layers = gridHeight;

    int imageWidth = request.width;
    int gridWidth = InferenceRequestUtils.getImageTokenBudget(imageWidth);
    if (!gridBuilder.message.isMutable()) {
      gridBuilder.makeMutable();
    }
    Grid grid2 = (Grid) gridBuilder.message;
    grid2.rows |= 1;
    grid2.columns = gridWidth;

    Optional<Grid> optionalLayout = Optional.of((Grid) gridBuilder.build());

    long maxTokens = 1440;

    Optional sampling;
    // A request with captions passes no sampling options; one without captions uses the engine's
    // optionalSampling.
    if (request.captions != null) {
      sampling = Optional.empty();
    } else {
      sampling = optionalSampling;
    }

    long timeout = 123;
    EngineConfig requestConfig = this.request;
    int limit = requestConfig.primaryPath;
    String startIdx = requestConfig.secondaryPath;
    boolean truncate = true;
    Optional<Grid> optionalGrid = optionalLayout;
    String modelName = FeatureMapper.getFeatureModelName(requestConfig);

    String promptText = InferenceRequestUtils.extractPromptText(loadedModel);

    // The config asks for truncation, marks the feature type as TEXT_INPUT and carries the engine
    // config's primary and secondary paths, the resolved model name, the model's prompt text and
    // the engine's seed, top-k and decode options.
    ComplexEventMessage builtConfig = LargeLanguageModelWrapper.createConfig(
        timeout, maxTokens, 0, truncate, modelName, promptText, optionalSeed, optionalTopK,
        sampling, optionalGrid, optionalDecodeParams, FeatureType.TEXT_INPUT, limit, startIdx);

    // The built config is copied back into a builder only to add the request category.
    MessageStubShort configBuilder = ComplexEventMessage.DEFAULT_INSTANCE.newBuilderFrom(builtConfig);
    int category = FeatureMapper.requestKindToCategory(requestKind);
    if (!configBuilder.message.isMutable()) {
      configBuilder.makeMutable();
    }
    ComplexEventMessage apiConfigProto = (ComplexEventMessage) configBuilder.message;
    // The category is stored minus one with presence bit 128, so category 3 becomes count 2;
    // category 0 throws NullPointerException from throw null.
    int i = category - 1;
    if (category == 0) {
      throw null;
    }
    apiConfigProto.count = i;
    apiConfigProto.presenceBits |= 128;

    ComplexEventMessage apiConfig = (ComplexEventMessage) configBuilder.build();

    // The stateful session is created with the feature list for this engine config and is held by
    // the returned StreamingLlmSession, which callers close when done, as runInference does.
    StatefulSessionWrapper statefulSession = wrapper.createSession(apiConfig,
        context.getFeatureList(requestConfig));
    return new StreamingLlmSession(this, request, statefulSession, completionState,
        metricsInterface, roleHandler);
  }

  @Override
  public final AccountSource runInference(EntryProvider requestParameters,
      RoleHandler roleHandler, CompletionState completionState,
      InferenceMetricsReporter metricsInterface, ExecutionMode2 requestKind)
      throws InferenceException {
    // try-with-resources closes the session once getResponse returns or throws; the cast holds
    // because openSession returns a StreamingLlmSession on every path.
    try (InferenceSession inferenceSession = openSession(
        (ComplexPayload) requestParameters, roleHandler, completionState, metricsInterface,
        requestKind)) {
      return ((StreamingLlmSession) inferenceSession).getResponse();
    }
  }

  /**
   * template selects which Caption's thumbnails to use when the request has captions and is
   * ignored otherwise. The prompt template is decrypted first when flagged as encrypted; a
   * GeneralSecurityException is logged and turned into InferenceException with code 2.
   */
  public static List buildPromptParts(ComplexPayload request, RuntimeConfig requestParameters,
      int template) {
    try {
      String promptText = requestParameters.promptTemplate;
      String prompt;
      try {
        if (requestParameters.encrypted) {
          prompt = CryptoUtils.decryptData(promptText);
        } else {
          prompt = promptText;
        }
      } catch (GeneralSecurityException e) {
        LogHelper.logError(
            logger.tag(), "Failed to decrypt prompt from parameter", '\u00DE');
        throw new InferenceException(2, e);
      }

      ImmutableList captions = request.captions;
      List thumbnails;
      if (captions != null) {
        thumbnails = ((Caption) captions.get(template)).thumbnails;
      } else {
        thumbnails = request.thumbnails;
      }

      List<Container> promptParts = new ArrayList<>();

      // The marker in the prompt tells where the images go.
      if (prompt.contains("<<---image--->>\n")) {
        // Marker path: captions are gathered in thumbnail order and each bitmap becomes an image
        // part. Both lists, the prompt and the marker go to
        // InferenceRequestUtils.buildPromptParts, whose output becomes the parts.
        List<String> texts = new ArrayList<>();
        List<Container> images = new ArrayList<>();
        for (Iterator iterator = thumbnails.iterator(); iterator.hasNext();) {
          ThumbnailItem thumbnailItem = (ThumbnailItem) iterator.next();
          String caption = thumbnailItem.caption;
          Bitmap bitmap = thumbnailItem.bitmap;
          if (caption != null) {
            texts.add(caption);
          }
          if (bitmap != null) {
            int height = request.height;
            int width = request.width;
            MessageStub builder = Container.DEFAULT_INSTANCE.newBuilder();
            // Every image is converted at the request's width and height mapped through
            // getImageTokenBudget, not at the bitmap's own size, so all images in one request
            // share one size.
            int encoderWidth = InferenceRequestUtils.getImageTokenBudget(width);
            int encoderHeight = InferenceRequestUtils.getImageTokenBudget(height);

            Frame imageProto = InferenceRequestUtils.bitmapToImageProto(bitmap,
                new Size(encoderWidth, encoderHeight), Optional.empty());
            if (!builder.message.isMutable()) {
              builder.makeMutable();
            }
            Container container = (Container) builder.message;
            // getClass() throws NullPointerException if the conversion returned null, before the
            // value is stored.
            imageProto.getClass();
            container.value = imageProto;
            // Kind 2 marks an image value; text values elsewhere in this method use kind 1.
            container.kind = 2;
            Container inputImage = (Container) builder.build();
            images.add(inputImage);
          }
        }

        List<Container> parts = InferenceRequestUtils.buildPromptParts(texts, images, prompt,
            "<<---image--->>\n");
        promptParts.addAll(parts);
      } else {
        // No-marker path: images are added as PNG parts in thumbnail order. Captions become their
        // own text parts only when the prompt is empty; otherwise they are kept as format
        // arguments.
        List<String> texts = new ArrayList<>();
        for (Iterator iterator = thumbnails.iterator(); iterator.hasNext();) {
          ThumbnailItem thumbnailItem = (ThumbnailItem) iterator.next();
          String caption = thumbnailItem.caption;
          Bitmap bitmap = thumbnailItem.bitmap;
          if (caption != null) {
            texts.add(caption);
            if (prompt.isEmpty()) {
              MessageStub builder = Container.DEFAULT_INSTANCE.newBuilder();
              if (!builder.message.isMutable()) {
                builder.makeMutable();
              }
              Container container = (Container) builder.message;
              container.value = caption;
              container.kind = 1;
              Container inputText = (Container) builder.build();
              promptParts.add(inputText);
            }
          }
          if (bitmap != null) {
            MessageStub builder = Container.DEFAULT_INSTANCE.newBuilder();
            MessageStub builder2 = Frame.DEFAULT_INSTANCE.newBuilder();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bitmap is compressed to PNG at quality 100, and the bytes are copied into a
            // ByteString that becomes the frame payload.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            ByteString png = ByteString.copyFrom(bos.toByteArray());
            if (!builder2.message.isMutable()) {
              builder2.makeMutable();
            }
            Frame frame = (Frame) builder2.message;
            // Bit 1 goes with payload and bit 4 with format, which holds frameType minus one; a
            // frameType of 0 throws NullPointerException.
            frame.bitField0_ |= 1;
            frame.payload = png;
            int frameType = FrameType.IMAGE;
            if (!builder2.message.isMutable()) {
              builder2.makeMutable();
            }
            Frame frame2 = (Frame) builder2.message;
            int i = frameType - 1;
            if (frameType == 0) {
              throw null;
            }
            frame2.format = i;
            frame2.bitField0_ |= 4;
            Frame imageProto = (Frame) builder2.build();
            if (!builder.message.isMutable()) {
              builder.makeMutable();
            }
            Container container = (Container) builder.message;
            imageProto.getClass();
            container.value = imageProto;
            container.kind = 2;
            Container inputImage = (Container) builder.build();
            promptParts.add(inputImage);
          }
        }
        // A non-empty prompt becomes one text part after all image parts. With no captions it is
        // used as is, so a '%' in it is never read as a format sign. With captions, they fill its
        // format specifiers in order: "%s and %s" with captions "cat" and "dog" gives "cat and
        // dog". Spare captions are ignored, and too few throw MissingFormatArgumentException.
        if (!prompt.isEmpty()) {
          if (texts.isEmpty()) {
            MessageStub builder = Container.DEFAULT_INSTANCE.newBuilder();
            if (!builder.message.isMutable()) {
              builder.makeMutable();
            }
            Container container = (Container) builder.message;
            prompt.getClass();
            container.value = prompt;
            container.kind = 1;
            Container inputText = (Container) builder.build();
            promptParts.add(inputText);
          } else {
            String thumbnail = String.format(prompt, texts.toArray());
            MessageStub builder = Container.DEFAULT_INSTANCE.newBuilder();
            if (!builder.message.isMutable()) {
              builder.makeMutable();
            }
            Container container = (Container) builder.message;
            thumbnail.getClass();
            container.value = thumbnail;
            container.kind = 1;
            Container inputText = (Container) builder.build();
            promptParts.add(inputText);
          }
        }
      }

      // A suffix, when present, is the last part in both paths.
      String suffix = request.suffix;
      if (suffix != null) {
        MessageStub builder = Container.DEFAULT_INSTANCE.newBuilder();
        if (!builder.message.isMutable()) {
          builder.makeMutable();
        }
        Container container = (Container) builder.message;
        container.value = suffix;
        container.kind = 1;
        Container inputText = (Container) builder.build();
        promptParts.add(inputText);
      }

      return promptParts;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions such as InferenceException without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
