/*
 * Predicate whose test behaviour is chosen by switching_field, which is fixed at construction;
 * each case casts the captured value and the tested object to the types it expects. Cases match
 * file groups by target download type and version, by group name or by a differing version, and
 * match engine configs by type and version. One case drops repeated normalized text through a
 * captured HashSet. Others check names, packages or digests against captured collections, or test
 * strings and client ids for containment or a prefix. Case 8 builds nested instances of cases 6
 * and 7, and cases 9 and 10 delegate to FeaturePolicy.matchesAllowlist.
 */
package unnamed;


import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class FilterPredicate2 implements Predicate {
    private final int switching_field;
    public final Object captured;

    /**
     * The captured value is a fixed flag-name String, so this instance suits only cases that read
     * captured as a String or through String.valueOf; a case that casts it to another type throws
     * ClassCastException in test.
     */
    public FilterPredicate2(int i) {
        this.switching_field = i;
        this.captured = "AicOnDeviceIntelligence__enabled";
    }

    /**
     * Every case defers to the Predicate default, so and, negate and or behave the same whatever
     * switching_field holds.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.switching_field) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            case 5:
                return Predicate.super.and(predicate);
            case 6:
                return Predicate.super.and(predicate);
            case 7:
                return Predicate.super.and(predicate);
            case 8:
                return Predicate.super.and(predicate);
            case 9:
                return Predicate.super.and(predicate);
            case 10:
                return Predicate.super.and(predicate);
            case 11:
                return Predicate.super.and(predicate);
            case 12:
                return Predicate.super.and(predicate);
            case 13:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    public final Predicate negate() {
        switch (this.switching_field) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            case 7:
                return Predicate.super.negate();
            case 8:
                return Predicate.super.negate();
            case 9:
                return Predicate.super.negate();
            case 10:
                return Predicate.super.negate();
            case 11:
                return Predicate.super.negate();
            case 12:
                return Predicate.super.negate();
            case 13:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.switching_field) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            case 5:
                return Predicate.super.or(predicate);
            case 6:
                return Predicate.super.or(predicate);
            case 7:
                return Predicate.super.or(predicate);
            case 8:
                return Predicate.super.or(predicate);
            case 9:
                return Predicate.super.or(predicate);
            case 10:
                return Predicate.super.or(predicate);
            case 11:
                return Predicate.super.or(predicate);
            case 12:
                return Predicate.super.or(predicate);
            case 13:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Any value outside 0 to 13 reaches the default client-id prefix check.
        switch (this.switching_field) {
            case 0:
                FileGroup fileGroup = (FileGroup) obj;
                don logTag = AiCoreFeatureManager.TAG;
                int downloadType = DownloadType.fromValue(fileGroup.downloadType);
                // An unrecognized value (0) counts as the default type.
                if ((downloadType == 0 ? DownloadType.DEFAULT : downloadType) == DownloadType.TARGET) {
                    Object config = this.captured;
                    // A group passes only if it has the target type and its version equals the
                    // captured ModelConfig's version; for any other type false is returned without
                    // reading the version.
                    if (fileGroup.version == ((ModelConfig) config).version) {
                        return true;
                    }
                }
                return false;
            case 1:
                FileGroup fileGroup2 = (FileGroup) obj;
                don logTag2 = GroupNameConstants.TAG;
                // equals is called on the captured string, so a null groupName yields false
                // instead of throwing.
                return ((String) this.captured).equals(fileGroup2.groupName);
            case 2:
                EngineConfig engineConfig = (EngineConfig) obj;
                don logTag3 = AiCoreFeatureManager.TAG;
                EngineConfig engineConfig2 = (EngineConfig) this.captured;
                // engineType and engineVersion must both equal the captured config's values; a
                // difference in either rejects the config.
                return engineConfig.engineType == engineConfig2.engineType && engineConfig.engineVersion == engineConfig2.engineVersion;
            case 3:
                FileGroup fileGroup3 = (FileGroup) obj;
                don logTag4 = AiCoreFeatureManager.TAG;
                // Keeps groups whose version differs from the captured config's version, with no
                // download type check, unlike case 0.
                return fileGroup3.version != ((ModelConfig) this.captured).version;
            case 4:
                String str = ((Extra) obj).text;
                Pattern pattern = TextFilterSettings.punctuationPattern;
                int length = str.length();
                int i = 0;
                // Skips leading whitespace one code point at a time so surrogate pairs are stepped
                // over whole; i ends at the first non-whitespace index.
                while (i < length) {
                    int codePointAt = str.codePointAt(i);
                    if (!Character.isWhitespace(codePointAt)) {
                        break;
                    }
                    i += Character.charCount(codePointAt);
                }
                // Trims trailing whitespace backwards and stops at i, so all-whitespace text
                // yields an empty substring. Example: for "  Hi! " (length 6), i becomes 2, length
                // drops to 5, and the substring is "Hi!" before the pattern removals.
                while (length > i) {
                    int codePointBefore = Character.codePointBefore(str, length);
                    if (!Character.isWhitespace(codePointBefore)) {
                        break;
                    }
                    length -= Character.charCount(codePointBefore);
                }
                Object obj2 = this.captured;
                String substring = str.substring(i, length);
                // Punctuation and emoji matches are removed only after trimming. Lowercasing with
                // Locale.ROOT keeps the key the same whatever the device locale is.
                substring = pattern.matcher(substring).replaceAll("");
                substring = TextFilterSettings.emojiPattern.matcher(substring).replaceAll("").toLowerCase(Locale.ROOT);
                // Accepts only the first occurrence of each normalized text.
                HashSet hashSet = (HashSet) obj2;
                // The set is held in captured, so its contents persist across calls and across
                // every stream that uses this instance; a new instance with a fresh HashSet is
                // needed to start over.
                if (hashSet.contains(substring)) {
                    return false;
                }
                hashSet.add(substring);
                return true;
            case 5:
                String str2 = (String) obj;
                // Membership test against the captured config's allowedNames.
                return ((FeatureListConfig) this.captured).allowedNames.contains(str2);
            case 6:
                String str3 = (String) obj;
                int resources_dir_buffer = FeaturePolicy.DEFAULT_FLAGS;
                return ((AllowlistConfig) this.captured).packages.contains(str3);
            case 7:
                String str4 = (String) obj;
                int resources_dir_buffer2 = FeaturePolicy.DEFAULT_FLAGS;
                return ((AllowlistConfig) this.captured).digests.contains(str4);
            case 8:
                FeaturePolicy featurePolicy = (FeaturePolicy) this.captured;
                AllowlistConfig allowlistConfig = (AllowlistConfig) obj;
                // An AllowlistConfig passes only when some allowed package is in its packages and
                // some allowed digest is in its digests. Because of &&, the digest scan is skipped
                // when no package matches, and an empty allowedPackages makes anyMatch false.
                return featurePolicy.allowedPackages.stream().anyMatch(new FilterPredicate2(allowlistConfig, 6)) && featurePolicy.allowedDigests.stream().anyMatch(new FilterPredicate2(allowlistConfig, 7));
            case 9:
                // A FeaturePolicy is built from the captured request on every call before the
                // engine config is checked; case 10 reuses a policy that was built once.
                return FeaturePolicy.fromRequest((IndexedListsPayload) this.captured).matchesAllowlist((EngineConfig) obj);
            case 10:
                return ((FeaturePolicy) this.captured).matchesAllowlist((EngineConfig) obj);
            case 11:
                return ((dly) this.captured).contains((String) obj);
            case 12:
                // The tested string must be a substring of the captured one, while case 13
                // requires the tested string to start with the captured one.
                return ((String) this.captured).contains((String) obj);
            case 13:
                return ((String) obj).startsWith((String) this.captured);
            default:
                Object obj3 = this.captured;
                Map.Entry entry = (Map.Entry) obj;
                don logTag5 = ConfigPrefixes.TAG;
                // The ":" appended to the captured value keeps one prefix from matching a longer
                // one. Example: a captured "app" accepts client id "app:1" and rejects "apple:1".
                return ((ClientInfo) entry.getValue()).getClientId().startsWith(String.valueOf(obj3).concat(":"));
        }
    }

    /**
     * Captures a fixed package-name string instead of the flag name used by the one-argument
     * constructor.
     */
    public FilterPredicate2(int i, byte[] marker) {
        this.switching_field = i;
        this.captured = "com.google.android.aicore";
    }

    /**
     * captured must have the type that the chosen case casts it to, or test throws
     * ClassCastException.
     */
    public FilterPredicate2(Object captured, int i) {
        this.switching_field = i;
        this.captured = captured;
    }
}
