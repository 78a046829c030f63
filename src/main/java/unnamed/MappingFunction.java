/*
 * Serves as a single Function whose behaviour is chosen by the kind given at construction, so
 * stream pipelines can pick an extraction by number. Kinds 0 to 8 read text-bearing values or
 * compile a Pattern. Kind 12 takes a FileGroupKey directly, 17 a FileGroup and 18 a path string,
 * while the remaining kinds from 9 up read a GroupEntry's key. The input is cast to the type its
 * kind expects, so a mismatched value throws ClassCastException.
 */
package unnamed;

import java.util.stream.Stream;

import java.io.File;
import java.util.function.Function;
import java.util.regex.Pattern;

public final class MappingFunction implements Function {
    private final int kind;
    
    /**
     * kind is fixed for the instance's lifetime; values outside 0 to 19, negatives included, fall
     * to the default branch.
     */
    public MappingFunction(int kind) { this.kind = kind; }
    
    @Override
    public Function andThen(Function after) { return Function.super.andThen(after); }
    
    public Function compose(Function before) { return Function.super.compose(before); }
    
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            // Kinds 0 and 5 return the input unchanged; the cast serves only as a type check.
            case 0: return (SingleText) value;
            // Kinds 1, 2 and 6 yield an empty stream for a null text, so flatMap callers drop such
            // items; TextOnlyList uses kinds 1 and 2 this way.
            case 1: return Stream.ofNullable(((SingleText) value).text);
            case 2: return Stream.ofNullable(((SingleText) value).text);
            case 3: return ((TextWithWeight) value).text;
            case 4: return ((ParcelableString) value).value;
            case 5: return (ParcelableString) value;
            case 6: return Stream.ofNullable(((ParcelableString) value).value);
            // Each call compiles a new Pattern, and a malformed string throws
            // PatternSyntaxException.
            case 7: return Pattern.compile((String) value);
            case 8: return ((DecodedTextWithCannedResult) value).getDecodedText();
            case 9: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                // A GroupEntry without a key is treated as one holding FileGroupKey.DEFAULT, so
                // this and the similar branches below never dereference a null key.
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return groupKey.id;
            }
            case 10: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return groupKey;
            }
            case 11: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return BaseModelSwitchManager.parseIdSuffix(groupKey.id);
            }
            case 12: return ((FileGroupKey) value).id;
            case 13: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return groupKey.id;
            }
            case 14: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return groupKey;
            }
            case 15: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return MddManager2.nameOf(groupKey);
            }
            case 16: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return MddManager2.nameOf(groupKey);
            }
            case 17: return ((FileGroup) value).groupName;
            case 18: return new File((String) value);
            case 19: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return groupKey;
            }
            default: {
                FileGroupKey groupKey = ((GroupEntry) value).key;
                if (groupKey == null) groupKey = FileGroupKey.DEFAULT;
                return groupKey;
            }
        }
    }
}
