/*
 * Packs many small conversions into one Function, picked by the kind fixed at construction. Kinds
 * 1, 0 and 2 together parse "index:name" entries: 1 splits a string on ':', 0 parses the first
 * piece as an Integer, and 2 takes the second piece. Other kinds pull a field, a name or a stream
 * out of various objects, and kind 15 reuses kind 14 for each file in a group. Any kind outside 0
 * to 19 treats the input as a String and encodes it. andThen and compose act like the Function
 * defaults for every kind.
 */
package unnamed;

import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;

import java.util.stream.Stream;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.function.Function;

public final class StepFunction implements Function {
    private final int kind;

    public StepFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        // Every branch makes the same call, so the composed function does not depend on kind.
        switch (this.kind) {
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
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // ["3", "calm"] gives 3; a first piece that is not an integer throws
                // NumberFormatException.
                return Integer.valueOf(Integer.parseInt(((String[]) input)[0]));
            case 1:
                // "3:calm" gives ["3", "calm"]. String.split drops trailing empty strings, so "3:"
                // gives ["3"], and kind 2 would then throw ArrayIndexOutOfBoundsException.
                return ((String) input).split(":");
            case 2:
                return ((String[]) input)[1];
            case 3:
                // Gives an empty stream when text is null and a one-element stream otherwise.
                return Stream.ofNullable(((ChatMessage) input).text);
            case 4:
                return ((Score) input).name;
            case 5:
                String name = (String) input;
                // Starts a KeyedCount for the name at 0.
                return new KeyedCount(name, 0);
            case 6:
                // Kinds 6 and 12 run the same formatLabel call.
                return CryptoUtils.formatLabel((TwoStrings) input);
            case 7:
                return ((StringHolder) input).value;
            case 8:
                // The Long is narrowed by cast, so values outside int range wrap: 4294967297L
                // gives 1.
                return Integer.valueOf((int) ((Long) input).longValue());
            case 9:
                // Returns the second ':'-separated part of the client id.
                Splitter splitter = Splitter.on(':');
                // The loop below runs at most once and skips the first piece. "a:b:c" gives "b",
                // while an id with no ':' throws IndexOutOfBoundsException.
                String clientId = ((ClientId) input).qualifiedName();
                Iterator iterator = splitter.split(clientId).iterator();
                iterator.getClass();
                Checks.checkArgument(true, "numberToAdvance must be nonnegative");
                int i = 0;
                // i counts the skipped pieces and stays 0 only when the id splits into nothing,
                // which the exception message then reports.
                while (i <= 0 && iterator.hasNext()) {
                    i++;
                    iterator.next();
                }
                if (!iterator.hasNext()) {
                    throw new IndexOutOfBoundsException("position (1) must be less than the number of elements that remained ("
                            + i + ")");
                }
                return (String) iterator.next();
            case 10:
                String value = (String) input;
                String keysValue = Keys.value;
                // Kind 10 returns its input unchanged.
                return value;
            case 11:
                return ((Extra) input).value;
            case 12:
                return CryptoUtils.formatLabel((TwoStrings) input);
            case 13:
                return ((Method) input).getName();
            case 14: {
                FileEntry shutdownRecord = (FileEntry) input;
                LogTag workerLogger = AiCoreDataUpdateShutdownWorker.logger;
                // Kind 14 returns the entry's downloaded field.
                return shutdownRecord.downloaded;
            }
            case 15: {
                FileGroup fileGroup = (FileGroup) input;
                LogTag workerLogger = AiCoreDataUpdateShutdownWorker.logger;
                // Kind 15 gives a lazy stream of each file's downloaded value, mapped through kind
                // 14.
                return fileGroup.files.stream().map(new StepFunction(14));
            }
            case 16:
                return ((FeatureDownloader) input).getAllFeatures();
            case 17:
                return ((FeatureSet) input).stream();
            case 18:
                // Kinds 18 and 19 are identical and give an empty stream when toFeatureRecord
                // returns null.
                return Stream.ofNullable(FeatureMapper.toFeatureRecord((EngineConfig) input));
            case 19:
                return Stream.ofNullable(FeatureMapper.toFeatureRecord((EngineConfig) input));
            default:
                String text = (String) input;
                int defaultFlags = CallerPackages.DEFAULT_FLAGS;
                int flagsValue = Flags.value;
                // The default kind encodes the text as UTF-8 bytes through a fresh encoder from
                // Encoders.instance and returns finish() as a string.
                return ((Encoder) Encoders.instance).create().encode(text, StandardCharsets.UTF_8).finish().toString();
        }
    }

    public final Function compose(Function function) {
        // As in andThen, every kind makes the same default call.
        switch (this.kind) {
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
