/*
 * Static helpers that turn runtime settings, bitmaps and prompt templates into the message objects
 * an inference request is built from, plus one that closes file descriptors. They share no state
 * apart from the logger. Each reads presence bits on its input messages, copies only fields whose
 * bit is set, and fills a new message through a builder taken from a default instance before
 * building it. Prompt parts made here are text Containers, and the image Containers passed in are
 * placed among them in order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Size;

import com.google.android.apps.aicore.base.InferenceException;

import java.util.Optional;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Utils for model configuring, building inference request proto, etc. */
public final class InferenceRequestUtils {
  private static final don LOGGER = don.l("bjf");

  /**
   * Returns 768 only when apiVersion is exactly 2; any other value, including 0 or a negative
   * number, gets 512. For example, apiVersion 1 gives 512.
   */
  public static int getImageTokenBudget(int apiVersion) {
    return apiVersion != 2 ? 512 : 768;
  }

  /** Builds the dvfs toggle from the dvfs config of the runtime config. */
  public static Toggle buildDvfsConfig(RuntimeConfig runtimeConfig) {
    // Both branches below finish this one Toggle builder, so the method always returns a Toggle
    // and never null.
    crl dvfsToggleBuilder = (crl) Toggle.DEFAULT_INSTANCE.l();
    // The detailed path needs presence bit 0x40000 set and a dvfs wrapper whose kind is 1, with a
    // null wrapper read as the default instance. Any other case falls to the else branch, which
    // returns a Toggle with toggle set to true and no level extension.
    if ((runtimeConfig.bitField0_ & 0x40000) != 0
            && (runtimeConfig.dvfsConfig == null ? DvfsWrapper.DEFAULT_INSTANCE : runtimeConfig.dvfsConfig).kind == 1) {
      DvfsWrapper dvfsConfig = runtimeConfig.dvfsConfig;
      if (dvfsConfig == null) {
        dvfsConfig = DvfsWrapper.DEFAULT_INSTANCE;
      }
      // The kind test repeats the outer condition, so in practice the cast always runs here, and
      // the default instance is only a fallback.
      DvfsPerfConfig dvfsPerfConfig = dvfsConfig.kind == 1 ? (DvfsPerfConfig) dvfsConfig.value : DvfsPerfConfig.DEFAULT_INSTANCE;
      // This LevelMessage is attached as an extension at the end even when none of its fields get
      // set.
      fbl builder = (fbl) LevelMessage.defaultInstance.l();

      // Perf-config bit 1 copies toggle onto the outer Toggle. When that bit is clear, toggle
      // keeps the builder's default.
      if ((dvfsPerfConfig.bitField0_ & 1) != 0) {
        boolean toggle = dvfsPerfConfig.toggle;
        if (!dvfsToggleBuilder.b.z()) {
          dvfsToggleBuilder.t();
        }
        Toggle toggleMessage = (Toggle) dvfsToggleBuilder.b;
        toggleMessage.bitField0_ |= 1;
        toggleMessage.toggle = toggle;
      }
      // Perf-config bit 8 brings in a perf requirement. Its kind selects which of three value
      // shapes goes into the ValueKindMessage, and that message lands in the LevelMessage under
      // bit 4.
      if ((dvfsPerfConfig.bitField0_ & 8) != 0) {
        PerfRequirementHolder perfRequirement = dvfsPerfConfig.perfRequirement;
        if (perfRequirement == null) {
          perfRequirement = PerfRequirementHolder.DEFAULT_INSTANCE;
        }
        final fbl valueKindBuilder = (fbl) ValueKindMessage.defaultInstance.l();
        // Kind 1 is a list of scored points, kind 2 is points with width and height, and kind 3 is
        // a single x/y point. Kind 0 or an unknown kind only logs, and the empty ValueKindMessage
        // is still attached below.
        switch (perfRequirement.kind) {
          case 1: {
            final PointListSpec pointListSpec = (PointListSpec) perfRequirement.value;

            final fbl nestedValueMessage = (fbl) NestedValueMessage.DEFAULT_INSTANCE.l();
            // Each entry becomes a ScoredPoint with coords, index and rank, and all three presence
            // bits are always set. Null coords are replaced by the field's fallback value before
            // the copy, so no entry is skipped.
            if (!pointListSpec.points.isEmpty()) {
              for (PointEntry entry : (Iterable<PointEntry>) pointListSpec.points) {
                final fbl builder2 = (fbl) ScoredPoint.DEFAULT_INSTANCE.l();
                esb coords = entry.coords;
                if (coords == null) {
                  coords = esb.a;
                }
                if (!builder2.b.z()) {
                  builder2.t();
                }
                ScoredPoint point = (ScoredPoint) builder2.b;
                coords.getClass();
                point.coords = coords;
                point.bitField0_ |= 1;
                int index = entry.index;
                if (!builder2.b.z()) {
                  builder2.t();
                }
                ScoredPoint point1 = (ScoredPoint) builder2.b;
                point1.bitField0_ |= 2;
                point1.index = index;
                int rank = entry.rank;
                if (!builder2.b.z()) {
                  builder2.t();
                }
                ScoredPoint point2 = (ScoredPoint) builder2.b;
                point2.bitField0_ |= 4;
                point2.rank = rank;
                ScoredPoint scoredPoint = (ScoredPoint) builder2.q();
                if (!nestedValueMessage.b.z()) {
                  nestedValueMessage.t();
                }
                NestedValueMessage nested = (NestedValueMessage) nestedValueMessage.b;
                scoredPoint.getClass();
                esx points = nested.points;
                if (!points.c()) {
                  nested.points = esp.q(points);
                }
                nested.points.add(scoredPoint);
              }
            }

            // Scale is copied only when bit 1 of the point list is set. Otherwise the nested
            // message has no scale bit.
            if ((pointListSpec.bitField0_ & 1) != 0) {
              float scale = pointListSpec.scale;
              if (!nestedValueMessage.b.z()) {
                nestedValueMessage.t();
              }
              NestedValueMessage nested = (NestedValueMessage) nestedValueMessage.b;
              nested.bitField0_ |= 1;
              nested.scale = scale;
            }

            // The nested message is built after every point has been added and is stored with kind
            // 1, matching the source kind.
            final NestedValueMessage nestedValueMessage2 = (NestedValueMessage) nestedValueMessage.q();
            if (!valueKindBuilder.b.z()) {
              valueKindBuilder.t();
            }
            ValueKindMessage valueKind = (ValueKindMessage) valueKindBuilder.b;
            nestedValueMessage2.getClass();
            valueKind.value = nestedValueMessage2;
            valueKind.kind = 1;
            break;
          }
          case 2: {
            final PointRangeSpec pointRangeSpec = (PointRangeSpec) perfRequirement.value;

            final fbl builder2 = (fbl) SizedPointsMessage.defaultInstance.l();
            // Points, width and height are each copied only when their own bit (1, 2, 4) is set,
            // so a partly filled source gives a partly filled SizedPointsMessage under kind 2.
            if ((pointRangeSpec.bitField0_ & 1) != 0) {
              esb points = pointRangeSpec.points;
              if (points == null) {
                points = esb.a;
              }
              if (!builder2.b.z()) {
                builder2.t();
              }
              SizedPointsMessage sized = (SizedPointsMessage) builder2.b;
              points.getClass();
              sized.points = points;
              sized.bitField0_ |= 1;
            }

            if ((pointRangeSpec.bitField0_ & 2) != 0) {
              float width = pointRangeSpec.width;
              if (!builder2.b.z()) {
                builder2.t();
              }
              SizedPointsMessage sized = (SizedPointsMessage) builder2.b;
              sized.bitField0_ |= 2;
              sized.width = width;
            }

            if ((pointRangeSpec.bitField0_ & 4) != 0) {
              float height = pointRangeSpec.height;
              if (!builder2.b.z()) {
                builder2.t();
              }
              SizedPointsMessage sized = (SizedPointsMessage) builder2.b;
              sized.bitField0_ |= 4;
              sized.height = height;
            }

            final SizedPointsMessage sizedPointsMessage = (SizedPointsMessage) builder2.q();
            if (!valueKindBuilder.b.z()) {
              valueKindBuilder.t();
            }
            ValueKindMessage valueKind = (ValueKindMessage) valueKindBuilder.b;
            sizedPointsMessage.getClass();
            valueKind.value = sizedPointsMessage;
            valueKind.kind = 2;
            break;
          }
          // Kind 0 and any kind other than 1, 2 or 3 land here. Kind 3 still reaches its own case
          // below, because a switch jumps straight to a matching label wherever it sits.
          case 0:
          default:
            LogHelper.logAtLine(LOGGER.f(), "dvfs_perf_requirement does not contain any perf requirement", 'é');
            break;
          case 3: {
            final PointSpec pointSpec = (PointSpec) perfRequirement.value;
            final fbl builder3 = (fbl) PointMessage.defaultInstance.l();

            // x and y are copied independently under bits 1 and 2. With neither bit set, the
            // PointMessage built below is empty but is still stored with kind 3.
            if ((pointSpec.bitField0_ & 1) != 0) {
              float x = pointSpec.x;
              if (!builder3.b.z()) {
                builder3.t();
              }
              PointMessage point = (PointMessage) builder3.b;
              point.bitField0_ |= 1;
              point.x = x;
            }

            if ((pointSpec.bitField0_ & 2) != 0) {
              float y = pointSpec.y;
              if (!builder3.b.z()) {
                builder3.t();
              }
              PointMessage point = (PointMessage) builder3.b;
              point.bitField0_ |= 2;
              point.y = y;
            }

            final PointMessage pointMessage = (PointMessage) builder3.q();
            if (!valueKindBuilder.b.z()) {
              valueKindBuilder.t();
            }
            ValueKindMessage valueKind = (ValueKindMessage) valueKindBuilder.b;
            pointMessage.getClass();
            valueKind.value = pointMessage;
            valueKind.kind = 3;
            break;
          }
        }

        // Built and attached whatever the switch did, so bit 4 is set on the LevelMessage whenever
        // perf-config bit 8 was set.
        final ValueKindMessage valueKindMessage = (ValueKindMessage) valueKindBuilder.q();
        if (!builder.b.z()) {
          builder.t();
        }
        LevelMessage level = (LevelMessage) builder.b;
        valueKindMessage.getClass();
        level.nested = valueKindMessage;
        level.bitField0_ |= 4;
      }

      // Perf-config bits 2 and 4 map to LevelMessage bits 1 and 2. For example, a config with
      // minLevel 1 and maxLevel 3 set gives a level with bitField0_ 3 holding those values.
      if ((dvfsPerfConfig.bitField0_ & 2) != 0) {
        int key = dvfsPerfConfig.minLevel;
        if (!builder.b.z()) {
          builder.t();
        }
        LevelMessage level = (LevelMessage) builder.b;
        level.bitField0_ |= 1;
        level.minLevel = key;
      }

      if ((dvfsPerfConfig.bitField0_ & 4) != 0) {
        int key = dvfsPerfConfig.maxLevel;
        if (!builder.b.z()) {
          builder.t();
        }
        LevelMessage level = (LevelMessage) builder.b;
        level.bitField0_ |= 2;
        level.maxLevel = key;
      }

      // The LevelMessage travels as an extension of the Toggle rather than as a plain field. The
      // Toggle's own toggle bit is set only if perf-config bit 1 was.
      dvfsToggleBuilder.y(LevelMessage.extension, (LevelMessage) builder.q());
      return (Toggle) dvfsToggleBuilder.q();
    } else {
      // Without a kind-1 dvfs config, the result is just toggle = true under bit 1.
      if (!dvfsToggleBuilder.b.z()) {
        dvfsToggleBuilder.t();
      }
      Toggle toggleMessage = (Toggle) dvfsToggleBuilder.b;
      toggleMessage.bitField0_ |= 1;
      toggleMessage.toggle = true;
      return (Toggle) dvfsToggleBuilder.q();
    }
  }

  /**
   * Scales to targetSize with filtering only when width or height differs. For example, a 640x480
   * bitmap with a 320x240 target is scaled, and right and bottom end up as 320 and 240. A bitmap
   * already 320x240 is used as is.
   */
  public static Frame bitmapToImageProto(Bitmap bitmap, Size targetSize, Optional tokenCount) {
    if (targetSize.getHeight() != bitmap.getHeight() || targetSize.getWidth() != bitmap.getWidth()) {
      bitmap = Bitmap.createScaledBitmap(bitmap, targetSize.getWidth(), targetSize.getHeight(), true);
    }

    final fbl imageFrameBuilder = (fbl) Frame.DEFAULT_INSTANCE.l();
    // Only ARGB_8888 bitmaps go out as raw pixels. Any other config is encoded as PNG, which is
    // lossless, so pixel values survive either way.
    if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
      // Raw pixel bytes for ARGB_8888, PNG-encoded bytes otherwise.
      final ByteBuffer allocate = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
      // The buffer holds rowBytes times height, for example 1280 × 240 = 307,200 bytes.
      // copyPixelsToBuffer advances the position, so the rewind that follows is what makes
      // remaining() report the full size instead of zero.
      bitmap.copyPixelsToBuffer(allocate);
      ((Buffer) allocate).rewind();
      erq empty = erq.b;
      int remaining = allocate.remaining();
      erq.n(0, remaining, allocate.remaining());
      byte[] bytes = new byte[remaining];
      allocate.get(bytes);
      final ArrayByteString copyFrom = new ArrayByteString(bytes);
      if (!imageFrameBuilder.b.z()) {
        imageFrameBuilder.t();
      }
      Frame frame = (Frame) imageFrameBuilder.b;
      frame.bitField0_ |= 1;
      frame.payload = copyFrom;
      // The format field stores the FrameType value minus one. The PNG branch uses the same offset
      // with IMAGE.
      int imageFormat = FrameType.RAW;
      if (!imageFrameBuilder.b.z()) {
        imageFrameBuilder.t();
      }
      Frame frame1 = (Frame) imageFrameBuilder.b;
      frame1.format = imageFormat - 1;
      frame1.bitField0_ |= 4;
    } else {
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
      final erq copyFrom2 = erq.p(byteArrayOutputStream.toByteArray());
      if (!imageFrameBuilder.b.z()) {
        imageFrameBuilder.t();
      }
      Frame frame = (Frame) imageFrameBuilder.b;
      frame.bitField0_ |= 1;
      frame.payload = copyFrom2;
      int imageFormat = FrameType.IMAGE;
      if (!imageFrameBuilder.b.z()) {
        imageFrameBuilder.t();
      }
      Frame frame1 = (Frame) imageFrameBuilder.b;
      frame1.format = imageFormat - 1;
      frame1.bitField0_ |= 4;
    }

    // The builder is handed to the callback only when a token count is present, before the
    // dimensions are written.
    tokenCount.ifPresent(new CallbackWrapper(imageFrameBuilder, 9));
    // Width and height come from the bitmap after any scaling, so they match targetSize whenever
    // scaling ran.
    int width = bitmap.getWidth();
    if (!imageFrameBuilder.b.z()) {
      imageFrameBuilder.t();
    }
    Frame frame = (Frame) imageFrameBuilder.b;
    frame.bitField0_ |= 8;
    frame.right = width;
    int height = bitmap.getHeight();
    if (!imageFrameBuilder.b.z()) {
      imageFrameBuilder.t();
    }
    Frame frame1 = (Frame) imageFrameBuilder.b;
    frame1.bitField0_ |= 0x10;
    frame1.bottom = height;
    return (Frame) imageFrameBuilder.q();
  }

  /** Returns the text of the first set model path of the loaded model proto. */
  public static String extractPromptText(ModelConfig loadedModel) {
    final ModelPath modelPath;
    // Paths are checked in a fixed priority: bit 8 weightsPath, bit 2 drafterPath, 0x10
    // adapterPath, 0x20 vocabPath, 4 tokenizerPath, 0x100 configPath, 0x200 extraPath, and
    // otherwise basePath even if it is unset. For example, with bits 2 and 0x10 both set,
    // drafterPath wins. A null field falls back to the default instance's text.
    if ((loadedModel.bitField0_ & 8) == 0) {
      if ((loadedModel.bitField0_ & 2) == 0) {
        if ((loadedModel.bitField0_ & 0x10) == 0) {
          if ((loadedModel.bitField0_ & 0x20) == 0) {
            if ((loadedModel.bitField0_ & 4) == 0) {
              if ((loadedModel.bitField0_ & 0x100) == 0) {
                if ((loadedModel.bitField0_ & 0x200) == 0) {
                  modelPath = loadedModel.basePath != null ? loadedModel.basePath : ModelPath.DEFAULT_INSTANCE;
                } else {
                  modelPath = loadedModel.extraPath != null ? loadedModel.extraPath : ModelPath.DEFAULT_INSTANCE;
                }
              } else {
                modelPath = loadedModel.configPath != null ? loadedModel.configPath : ModelPath.DEFAULT_INSTANCE;
              }
            } else {
              modelPath = loadedModel.tokenizerPath != null ? loadedModel.tokenizerPath : ModelPath.DEFAULT_INSTANCE;
            }
          } else {
            modelPath = loadedModel.vocabPath != null ? loadedModel.vocabPath : ModelPath.DEFAULT_INSTANCE;
          }
        } else {
          modelPath = loadedModel.adapterPath != null ? loadedModel.adapterPath : ModelPath.DEFAULT_INSTANCE;
        }
      } else {
        modelPath = loadedModel.drafterPath != null ? loadedModel.drafterPath : ModelPath.DEFAULT_INSTANCE;
      }
    } else {
      modelPath = loadedModel.weightsPath != null ? loadedModel.weightsPath : ModelPath.DEFAULT_INSTANCE;
    }

    final String text = modelPath.text;
    return text;
  }

  /** Splits the prompt text to parts and append image proto accordingly. */
  public static List buildPromptParts(List args, List images, String template, String placeholder) {
    // The returned list holds only text Containers built here and the image Containers passed in,
    // in prompt order.
    final List list = new ArrayList<>();
    // The template goes through String.format only when there are args, so a template with a
    // literal % and no args is left as written. For example, "Describe %s<img>" with args ["cat"]
    // becomes "Describe cat<img>".
    if (!args.isEmpty()) {
      template = String.format(template, args.toArray());
    }

    // An empty placeholder is excluded because indexOf would keep returning n, and the loop below
    // would never advance.
    if (!placeholder.isEmpty() && template.contains(placeholder)) {
      // With no images, every placeholder is removed and the whole prompt becomes one text part.
      if (images.isEmpty()) {
        final String text = template.replace(placeholder, "");
        final fbl textBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
        if (!textBuilder.b.z()) {
          textBuilder.t();
        }
        Container textContainer = (Container) textBuilder.b;
        text.getClass();
        textContainer.kind = 1;
        textContainer.value = text;
        list.add((Container) textBuilder.q());
        return list;
      }
      // n marks the start of the text not yet consumed, and count is how many images have been
      // placed.
      int n = 0;
      int count = 0;
      while (true) {
        // Trace of "A<i>B<i>C" with placeholder "<i>" and one image: the first pass adds "A" and
        // the image, the second adds "B" with no image left, and the tail adds "C". A leading or
        // doubled placeholder produces an empty text part.
        final int fromIndex = template.indexOf(placeholder, n);
        if (fromIndex == -1) {
          break;
        }
        final fbl containerBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
        final String part = template.substring(n, fromIndex);
        if (!containerBuilder.b.z()) {
          containerBuilder.t();
        }
        Container partContainer = (Container) containerBuilder.b;
        part.getClass();
        partContainer.kind = 1;
        partContainer.value = part;
        list.add((Container) containerBuilder.q());
        n = placeholder.length() + fromIndex;
        // When there are more placeholders than images, each extra placeholder is dropped with no
        // image in its place.
        if (count < images.size()) {
          list.add((Container) images.get(count));
          ++count;
        }
      }

      // The text after the last placeholder is always added, even when it is empty.
      final fbl containerBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
      final String rest = template.substring(n);
      if (!containerBuilder.b.z()) {
        containerBuilder.t();
      }
      Container restContainer = (Container) containerBuilder.b;
      rest.getClass();
      restContainer.kind = 1;
      restContainer.value = rest;
      list.add((Container) containerBuilder.q());
      // Leftover images are logged but not appended, so they do not appear in the result.
      if (count < images.size()) {
        LogHelper.logAtLine(LOGGER.e(), "Input images are more than prompt image place holders.", 'è');
      }

      return list;
    } else {
      // With no usable placeholder, all images come first and the whole template follows as one
      // text part.
      list.addAll(images);
      final fbl templateBuilder = (fbl) Container.DEFAULT_INSTANCE.l();
      if (!templateBuilder.b.z()) {
        templateBuilder.t();
      }
      Container container = (Container) templateBuilder.b;
      template.getClass();
      container.kind = 1;
      container.value = template;
      list.add((Container) templateBuilder.q());
      return list;
    }
  }

  /**
   * Closes all {@link ParcelFileDescriptor} in the list.
   * @throws InferenceException if there is an error closing the {@link ParcelFileDescriptor}'s.
   */
  public static void closeDescriptors(List descriptors) throws InferenceException {
    // The first close that throws ends the loop with error code 14 wrapping the IOException.
    // Descriptors later in the list are then not closed by this call.
    for (ParcelFileDescriptor next : (List<ParcelFileDescriptor>) descriptors) {
      try {
        next.close();
      } catch (IOException e) {
        ((dol) ((dol) LOGGER.f()).N(234)).t("Failed to close file descriptor: %s", next);
        throw new InferenceException(14, e);
      }
    }
  }
}
