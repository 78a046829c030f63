/*
 * Packs unrelated conversions into one Function whose apply is chosen by mode, with target cast to
 * whatever that mode needs. The modes forward values to formatters and resolvers, render a message
 * pattern from its getters, find feature download size and token capacity across a list of stores,
 * digest package signatures, and locate data files in groups by file id. Modes 3, 4 and 5 work
 * together: mode 3 uses mode 4 as the value mapper that collects getter values, then uses mode 5
 * to substitute tokens. andThen and compose use the Function defaults for every mode.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class TransformFunction implements Function {
   private final int mode;
   /**
    * Cast on each apply to the type the mode expects; a target of the wrong type throws
    * ClassCastException only when apply runs.
    */
   public final Object target;

   public TransformFunction(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Function andThen(Function after) {
      switch(this.mode) {
         case 0:
            return Function.super.andThen(after);
         case 1:
            return Function.super.andThen(after);
         case 2:
            return Function.super.andThen(after);
         case 3:
            return Function.super.andThen(after);
         case 4:
            return Function.super.andThen(after);
         case 5:
            return Function.super.andThen(after);
         case 6:
            return Function.super.andThen(after);
         case 7:
            return Function.super.andThen(after);
         case 8:
            return Function.super.andThen(after);
         case 9:
            return Function.super.andThen(after);
         case 10:
            return Function.super.andThen(after);
         case 11:
            return Function.super.andThen(after);
         case 12:
            return Function.super.andThen(after);
         case 13:
            return Function.super.andThen(after);
         case 14:
            return Function.super.andThen(after);
         default:
            return Function.super.andThen(after);
      }
   }

   @Override
   public final Object apply(Object value) {
      // Store position shared by the search loops of modes 6 and 7.
      int index = 0;
      switch(this.mode) {
         case 0:
            // Modes 0 to 2 pass the value straight to the target's single method.
            return ((TextFormatter)this.target).format((String)value);
         case 1:
            return ((RewriteDelegate)this.target).toRewritable(value);
         case 2:
            return ((SourceResolver)this.target).resolveSource((String)value);
         case 3: {
            BaseMessage message = (BaseMessage)value;
            Options options = (Options)this.target;
            // Flag bit 2 turns on pattern rendering; without it the message's toString is
            // returned.
            if ((options.flags & 2) != 0) {
               String pattern = options.pattern;
               // "$getX" tokens are replaced by the values of the message's matching getters.
               if (pattern.contains("$get")) {
                  FdMap getterValues = (FdMap)Arrays.stream(message.getClass().getMethods())
                     .filter(new FilterPredicate3(3))
                     .collect(Collectors2.toMap(new StepFunction(13), new TransformFunction(message, 4)));
                  // Splits on single spaces and rejoins with single spaces, so "id $getId" with a
                  // getId value of "7" becomes "id 7".
                  pattern = (String)Arrays.stream(pattern.split(" "))
                     .map(new TransformFunction(getterValues, 5))
                     .collect(Collectors.joining(" "));
               }

               return pattern;
            } else {
               return message.toString();
            }
         }
         case 4:
            return MessageUtils.invokeNoArg((BaseMessage)this.target, (Method)value);
         case 5: {
            String token = (String)value;
            if (token.startsWith("$get")) {
               // substring(1) drops the leading $, so $getName looks up getName; an unknown getter
               // leaves the token unchanged.
               String getterName = token.substring(1);
               FdMap getterValues = (FdMap)this.target;
               if (getterValues.containsKey(getterName)) {
                  return (String)getterValues.get(token.substring(1));
               }
            }

            return token;
         }
         case 6: {
            List stores = ((FeatureDownloadManager)this.target).featureStores;
            EngineConfig config = (EngineConfig)value;
            int size = stores.size();

            // Status 2 or 3 stops the search and returns 0. Status 1 returns the store's download
            // size, or 0 when that size is null. Any other status moves on to the next store.
            while (index < size) {
               FeatureStorage store = (FeatureStorage)stores.get(index);
               int status = FeatureResolver.getFeatureStatusFromStore(config, store);
               long downloadSize = 0L;
               if (status != 3 && status != 2) {
                  index++;
                  if (status != 1) {
                     continue;
                  }

                  try {
                     // Waits up to 120 seconds; a failure or a timeout becomes an
                     // IllegalStateException that carries the cause.
                     Long result = (Long)FutureUtil.getWithTimeout(
                        store.getDownloadSize(config), Exception.class, 120L, TimeUnit.SECONDS
                     );
                     if (result != null) {
                        downloadSize = result;
                     }
                  } catch (Exception e) {
                     throw new IllegalStateException("Failed to get feature downloadable size", e);
                  }
               }

               return downloadSize;
            }

            // Reached when the store list is empty or no store reports status 1, 2 or 3.
            throw new IllegalStateException("Failed to get feature downloadable size because feature is UNAVAILABLE");
         }
         case 7: {
            List stores = ((FeatureDownloadManager)this.target).featureStores;
            EngineConfig config = (EngineConfig)value;
            int size = stores.size();
            int capacity;

            // The first store reporting a positive capacity wins; -1 when none does.
            while (true) {
               if (index >= size) {
                  capacity = -1;
                  break;
               }

               FeatureStorage store = (FeatureStorage)stores.get(index);

               // A store that fails or times out is logged and skipped; null and non-positive
               // results also move on to the next store.
               try {
                  Integer result = (Integer)FutureUtil.getWithTimeout(
                     store.getTokenCapacity(config), Exception.class, 120L, TimeUnit.SECONDS
                  );
                  if (result != null && result.intValue() > 0) {
                     capacity = result;
                     break;
                  }
               } catch (Exception e) {
                  FeatureDownloadManager.logger.atWarning().withCause(e).withLine(284)
                     .log("Failed to get token capacity with filestorage %s", store.getClass().getSimpleName());
               }

               index++;
            }

            return capacity;
         }
         case 8:
            return ((FeatureResolver)this.target).getFeatureStatus((EngineConfig)value);
         case 9: {
            ListenableFuture future = (ListenableFuture)value;
            // Attaches a logging callback on the direct executor and returns the same future, so
            // callers can chain on it.
            MddUtil.addCallback(future, new LoggingCallback(3), DirectExecutor.INSTANCE);
            return future;
         }
         case 10:
            return CallerPackages.signingDigests((PackageManager)this.target, (String)value);
         case 11: {
            Signature signature = (Signature)value;
            // Digests the signature bytes with the target MessageDigest and encodes the digest as
            // text.
            TextEncoding encoding = TextEncoding.DEFAULT.derive();
            byte[] bytes = signature.toByteArray();
            return encoding.encode(((MessageDigest)this.target).digest(bytes));
         }
         case 12: {
            DataFile file = (DataFile)value;
            // Network kind 0 is read as UNSPECIFIED before the file key is built.
            int networkKind = NetworkKind.forNumber(((GroupMetadata)this.target).networkKindNumber);
            return MddUtil.buildFileKey(file, networkKind == 0 ? NetworkKind.UNSPECIFIED : networkKind);
         }
         case 13: {
            DataFile file = (DataFile)value;
            // Returns the group's matching file as is when both range offsets are below
            // Integer.MAX_VALUE.
            for (DataFile dataFile : (Iterable<DataFile>)((FileGroupKey)this.target).files) {
               if (dataFile.fileId.equals(file.fileId)) {
                  if (file.rangeStart < 2147483647L && file.rangeEnd < 2147483647L) {
                     return dataFile;
                  }

                  // Offsets reaching Integer.MAX_VALUE are attached as a range extension.
                  AllowlistConfigBuilder rangeBuilder = (AllowlistConfigBuilder)RangeProto.DEFAULT_INSTANCE.newBuilder();
                  long rangeStart = file.rangeStart;
                  // copyOnWrite makes the builder's instance mutable before fields are set; bit 1
                  // records that start is present and bit 2 records that end is present.
                  if (!rangeBuilder.instance.isMutable()) {
                     rangeBuilder.copyOnWrite();
                  }

                  RangeProto startRange = (RangeProto)rangeBuilder.instance;
                  startRange.bitField |= 1;
                  startRange.start = rangeStart;
                  long rangeEnd = file.rangeEnd;
                  if (!rangeBuilder.instance.isMutable()) {
                     rangeBuilder.copyOnWrite();
                  }

                  RangeProto endRange = (RangeProto)rangeBuilder.instance;
                  endRange.bitField |= 2;
                  endRange.end = rangeEnd;
                  // The range extension is set on a builder merged from the group's file, and the
                  // built file is returned.
                  MessageBuilder fileBuilder = (MessageBuilder)dataFile.dynamicMethod(5, null);
                  fileBuilder.mergeFrom(dataFile);
                  DataFileBuilder dataFileBuilder = (DataFileBuilder)fileBuilder;
                  dataFileBuilder.setExtension(RangeProto.RANGE_FIELD, (RangeProto)rangeBuilder.build());
                  return (DataFile)dataFileBuilder.build();
               }
            }

            // Thrown when no file in the group has the same id.
            throw new IllegalArgumentException(
               "DataFileGroup does not contain DataFile with fileId: ".concat(String.valueOf(file.fileId))
            );
         }
         case 14: {
            DataFile dataFile = (DataFile)value;
            for (DataFile file : (Iterable<DataFile>)((GroupMetadata)this.target).files) {
               // Merges the first group file with the same id with the given file through
               // applyGroupMetadata.
               if (file.fileId.equals(dataFile.fileId)) {
                  return MddUtil.applyGroupMetadata(file, dataFile);
               }
            }

            throw new IllegalArgumentException(
               "DataFileGroupInternal does not contain DataFile with fileId: ".concat(String.valueOf(dataFile.fileId))
            );
         }
         default:
            // Any mode above 14 applies the target itself as a Function.
            return ((Function)this.target).apply(value);
      }
   }

   @Override
   public final Function compose(Function before) {
      switch(this.mode) {
         case 0:
            return Function.super.compose(before);
         case 1:
            return Function.super.compose(before);
         case 2:
            return Function.super.compose(before);
         case 3:
            return Function.super.compose(before);
         case 4:
            return Function.super.compose(before);
         case 5:
            return Function.super.compose(before);
         case 6:
            return Function.super.compose(before);
         case 7:
            return Function.super.compose(before);
         case 8:
            return Function.super.compose(before);
         case 9:
            return Function.super.compose(before);
         case 10:
            return Function.super.compose(before);
         case 11:
            return Function.super.compose(before);
         case 12:
            return Function.super.compose(before);
         case 13:
            return Function.super.compose(before);
         case 14:
            return Function.super.compose(before);
         default:
            return Function.super.compose(before);
      }
   }
}
