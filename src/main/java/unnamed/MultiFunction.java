/*
 * Acts as one Function whose apply does a small extraction or conversion chosen by the kind fixed
 * at construction, so stream code can pass a numbered function. Kinds read fields of file group
 * entries, file groups, feature entries and requirements; sum file sizes; turn Optionals and lists
 * into streams; parse a serialized features message; merge feature defaults; and read a
 * descriptor's number. Any other kind returns an Extra's value. andThen and compose use the
 * interface defaults for every kind.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.util.Optional;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

public final class MultiFunction implements Function {

  private final int kind;

  public MultiFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Function andThen(Function function) {

    int kind = this.kind;
    switch (kind) {

      case 0:
        return Function.super.andThen(function);

      case 1:
        return Function.super.andThen(function);
      case 2:
        return Function.super.andThen(function);
      case 3:
        return Function.super.andThen(function);
      case 4:
        return Function.super.andThen(function);
      case 5:
        return Function.super.andThen(function);
      case 6:
        return Function.super.andThen(function);
      case 7:
        return Function.super.andThen(function);
      case 8:
        return Function.super.andThen(function);
      case 9:
        return Function.super.andThen(function);
      case 10:
        return Function.super.andThen(function);
      case 11:
        return Function.super.andThen(function);
      case 12:
        return Function.super.andThen(function);
      case 13:
        return Function.super.andThen(function);
      case 14:
        return Function.super.andThen(function);
      case 15:
        return Function.super.andThen(function);
      case 16:
        return Function.super.andThen(function);
      case 17:
        return Function.super.andThen(function);
      case 18:
        return Function.super.andThen(function);
      case 19:
        return Function.super.andThen(function);

      default:
        return Function.super.andThen(function);
    }

  }

  @Override
  public final Object apply(Object obj) {

    int kind = this.kind;
    switch (kind) {

      case 0:
        GroupEntry entry0 = (GroupEntry)obj;
        {
          FileGroupKey key0 = entry0.key;
          // Kinds 0 and 16 return the entry's key, or the default key when it is null, so callers
          // never see null here.
          return key0 == null ? FileGroupKey.DEFAULT_INSTANCE : key0;
        }

      case 1:
        GroupEntry entry1 = (GroupEntry)obj;
        {
          FileGroupKey key1 = entry1.key;
          // Kinds 1 and 2 return the key's forEachChildKeyForLifeCycle value, which
          // FileGroupsProvider uses as a map key.
          return (key1 == null ? FileGroupKey.DEFAULT_INSTANCE : key1).forEachChildKeyForLifeCycle;
        }

      case 2:
        GroupEntry entry2 = (GroupEntry)obj;
        {
          FileGroupKey key2 = entry2.key;
          return (key2 == null ? FileGroupKey.DEFAULT_INSTANCE : key2).forEachChildKeyForLifeCycle;
        }

      case 3:
        GroupEntry entry3 = (GroupEntry)obj;
        {
          FileGroupKey key3 = entry3.key;
          // Sums the sizes of the key's files into a boxed long; a key with no files gives 0.
          return ((key3 == null ? FileGroupKey.DEFAULT_INSTANCE : key3).files).stream().mapToLong(new SizeExtractor(2)).sum();
        }

      case 4:
        FeatureEntry feature0 = (FeatureEntry)obj;
        {
          return feature0.value;
        }

      case 5:
        FeatureEntry feature1 = (FeatureEntry)obj;
        {
          // Returns the feature id of the entry's engine config; a value of any other type fails
          // the cast.
          return ((EngineConfig)feature1.value).featureId;
        }

      case 6:
        SignedFeature wrapper = (SignedFeature)obj;
        {
          LogTag logTag = AicFeatures.logger;
          try {
            {
              // Parses the wrapped bytes as a features message. An InvalidProtoException from any
              // step is logged and yields an empty stream, so a bad record drops only its own
              // features.
              ByteString bytes = wrapper.bytes;
              ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

              {
                ProtoMessage defaultMessage = FeaturesProto.DEFAULT_INSTANCE;
                CodedReader input = bytes.newCodedInput();
                ProtoMessage message = defaultMessage.newMutableInstance();
                try {
                  {
                    {
                      MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                      schema.mergeFrom(message, CodedInputHelper.wrapReader(input), registry);
                      schema.makeImmutable(message);
                    }
                  }

                }  catch (InvalidProtoException exception) {
                  // A wrapped exception is rewrapped. IO failures are unwrapped to an
                  // InvalidProtoException cause or wrapped in a new one, so the outer handler sees
                  // one type. A runtime exception with any other cause escapes that handler.
                  if (exception.wrapped) {
                    exception = new InvalidProtoException(exception);
                  }
                  throw exception;
                } catch (ProtoWrapperException exception) {
                  throw exception.toInvalidProto();
                } catch (IOException exception) {
                  if (exception.getCause() instanceof InvalidProtoException) {
                    throw (InvalidProtoException) exception.getCause();
                  } else {
                    throw new InvalidProtoException(exception);
                  }
                }  catch (RuntimeException exception) {
                  if (exception.getCause() instanceof InvalidProtoException) {
                    throw (InvalidProtoException) exception.getCause();
                  } else {
                    throw exception;
                  }
                }
                try {
                  // Requires the last tag read to be 0, the end of input, before the message is
                  // used.
                  input.checkLastTagWas(0);

                }  catch (InvalidProtoException exception) {
                  throw exception;
                }

                {
                  // Checks the message is initialized before its feature list is streamed.
                  ProtoMessage.checkInitialized(message);
                  FeaturesProto features = (FeaturesProto)message;
                  return features.features.stream();
                }
              }

            }

          }catch (InvalidProtoException exception) {
            LogHelper.logWithCause(AicFeatures.logger.loggingApi(), "Failed to parse Features proto", '\\', exception);
            return Stream.empty();
          }

        }

      case 7:
        Optional optional = (Optional)obj;
        {
          // An empty Optional yields an empty stream, so flatMap drops it.
          return optional.stream();
        }

      case 8:
        FileGroup group0 = (FileGroup)obj;
        {
          return group0.buildId;
        }

      case 9:
        FileGroup group1 = (FileGroup)obj;
        {
          return (String)group1.groupName;
        }

      case 10:
        FileGroup group2 = (FileGroup)obj;
        {
          LogTag groupTag0 = GroupNameConstants.LOG_TAG;
          // Rejects a group without files before the first file's URL is read.
          Checks.checkArgumentFormat(group2.files.size() > 0, "File group %s doesn't specify any files. Please check manifest configs.", (String)group2.groupName);
          String format = "%s/%s";
          Object[] objects = new Object[2];

          {
            FileEntry firstFile = (FileEntry)group2.files.get(0);
            String url = firstFile.url;
            String groupName = group2.groupName;
            List list = Splitter.onChar('/').splitToList(url);
            // The URL segment just before the group name becomes the prefix: for parts [a, b, g,
            // f] and group g, index 2 - 1 = 1 gives b/g. A name absent from the URL gives index
            // -2, and list.get then throws.
            int indexOf = list.indexOf(groupName) - 1;
            objects[0] = list.get(indexOf);
            objects[1] = groupName;
            return String.format(format, objects);
          }

        }

      case 11:
        FileGroup group3 = (FileGroup)obj;
        {
          return group3.buildId;
        }

      case 12:
        ImmutableList items0 = (ImmutableList)obj;
        {
          // Kinds 12 and 15 flatten a list into a stream.
          return items0.stream();
        }

      case 13:
        RequiredFeature requirement = (RequiredFeature)obj;
        {
          return requirement.name;
        }

      case 14:
        FileGroup group4 = (FileGroup)obj;
        {
          LogTag groupTag1 = GroupNameConstants.LOG_TAG;
          // Gives the same kind of sum as kind 3, but over the group's own files, using
          // SizeExtractor 3.
          return group4.files.stream().mapToLong(new SizeExtractor(3)).sum();
        }

      case 15:
        ImmutableList items1 = (ImmutableList)obj;
        {
          return items1.stream();
        }

      case 16:
        GroupEntry entry4 = (GroupEntry)obj;
        {
          FileGroupKey key4 = entry4.key;
          return key4 == null ? FileGroupKey.DEFAULT_INSTANCE : key4;
        }

      case 17:
        FileGroup group5 = (FileGroup)obj;
        {
          return (String)group5.groupName;
        }

      case 18:
        EngineConfig config = (EngineConfig)obj;
        {
          // ActionConsumer mode 6 maps extra features through this kind.
          return AiCoreFeatureManager.mergeFeatureDefaults(config);
        }

      case 19:
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)obj;
        {
          // Returns the descriptor's int number boxed as an Integer.
          return parcelFileDescriptor.getFd();
        }

      default:
        Extra extra = (Extra)obj;
        {
          // Any kind outside 0 to 19 expects an Extra.
          return extra.value;
        }
    }

  }
  public final Function compose(Function function) {
    int kind = this.kind;
    switch (kind) {

      case 0:
        return Function.super.compose(function);

      case 1:
        return Function.super.compose(function);
      case 2:
        return Function.super.compose(function);
      case 3:
        return Function.super.compose(function);
      case 4:
        return Function.super.compose(function);
      case 5:
        return Function.super.compose(function);
      case 6:
        return Function.super.compose(function);
      case 7:
        return Function.super.compose(function);
      case 8:
        return Function.super.compose(function);
      case 9:
        return Function.super.compose(function);
      case 10:
        return Function.super.compose(function);
      case 11:
        return Function.super.compose(function);
      case 12:
        return Function.super.compose(function);
      case 13:
        return Function.super.compose(function);
      case 14:
        return Function.super.compose(function);
      case 15:
        return Function.super.compose(function);
      case 16:
        return Function.super.compose(function);
      case 17:
        return Function.super.compose(function);
      case 18:
        return Function.super.compose(function);
      case 19:
        return Function.super.compose(function);

      default:
        return Function.super.compose(function);
    }
  }
}
