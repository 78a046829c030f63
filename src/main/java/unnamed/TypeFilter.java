/*
 * A Predicate with no operand whose check is picked by the kind passed to the constructor. Most
 * kinds classify download records: a FileGroup by normalized download type, flag bits or
 * group-name key, and a GroupEntry by the group name in its key, read from the default key when
 * unset. The rest test canned text results, component names, engines, storage errors, files, chat
 * messages and string arrays. Each test call casts its argument to the kind's type, so a
 * mismatched object fails with ClassCastException.
 */
package unnamed;


import java.io.File;
import java.util.function.Predicate;

public final class TypeFilter implements Predicate {
  /**
   * Picks the branch of test; any value outside 0 to 19 falls to the default, a two-element String
   * array check.
   */
  private final int kind;

  public TypeFilter(int kind) {
    this.kind = kind;
  }

  /**
   * Every kind uses Predicate's defaults here and in negate and or, so composition never depends
   * on kind.
   */
  public final Predicate and(Predicate predicate) {
    switch (kind) {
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
      case 14:
        return Predicate.super.and(predicate);
      case 15:
        return Predicate.super.and(predicate);
      case 16:
        return Predicate.super.and(predicate);
      case 17:
        return Predicate.super.and(predicate);
      case 18:
        return Predicate.super.and(predicate);
      case 19:
        return Predicate.super.and(predicate);
      default:
        return Predicate.super.and(predicate);
    }
  }

  public final Predicate negate() {
    switch (kind) {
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
      case 14:
        return Predicate.super.negate();
      case 15:
        return Predicate.super.negate();
      case 16:
        return Predicate.super.negate();
      case 17:
        return Predicate.super.negate();
      case 18:
        return Predicate.super.negate();
      case 19:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

  public final Predicate or(Predicate predicate) {
    switch (kind) {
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
      case 14:
        return Predicate.super.or(predicate);
      case 15:
        return Predicate.super.or(predicate);
      case 16:
        return Predicate.super.or(predicate);
      case 17:
        return Predicate.super.or(predicate);
      case 18:
        return Predicate.super.or(predicate);
      case 19:
        return Predicate.super.or(predicate);
      default:
        return Predicate.super.or(predicate);
    }
  }

  @Override
  public final boolean test(Object obj) {
    switch (kind) {
      case 0:
        // Kinds 0 and 2 are complements over the same canned flag.
        return ((DecodedTextWithCannedResult) obj).getCanned();
      case 1:
        // True for names that ComponentLookup.isValidName rejects.
        return !ComponentLookup.isValidName((String) obj);
      case 2:
        return !((DecodedTextWithCannedResult) obj).getCanned();
      case 3:
        return EngineLoader.requiresExplicitMode(((EngineWithFeature) obj).getEngine());
      case 4:
        return MddManager.isFeatureKey(((FileGroup) obj).groupName);
      case 5:
        // A typeOf result of 0 is treated as UNSPECIFIED before each download-type comparison in
        // this class.
        int type = DownloadType.typeOf(((FileGroup) obj).downloadType);
        if (type == 0) {
          type = DownloadType.UNSPECIFIED;
        }
        return type == DownloadType.FILE;
      case 6:
        return DownloadCallbackNotifier.isStorageError((Throwable) obj);
      case 7:
        FileGroupKey fileGroupKey = ((GroupEntry) obj).key;
        if (fileGroupKey == null) {
          fileGroupKey = FileGroupKey.DEFAULT_INSTANCE;
        }
        String str = fileGroupKey.groupName;
        // Example: "features_directory" and "feature_asr" pass, while "features_x" fails because
        // its eighth character is 's', not '_'.
        return str.equals("features_directory") || str.startsWith("feature_");
      case 8:
        FileGroupKey fileGroupKey2 = ((GroupEntry) obj).key;
        if (fileGroupKey2 == null) {
          fileGroupKey2 = FileGroupKey.DEFAULT_INSTANCE;
        }
        // Prefix only, so unlike kind 7 the name "features_directory" fails here.
        return fileGroupKey2.groupName.startsWith("feature_");
      case 9:
        int type2 = DownloadType.typeOf(((FileGroup) obj).downloadType);
        if (type2 == 0) {
          type2 = DownloadType.UNSPECIFIED;
        }
        return type2 == DownloadType.FEATURE;
      case 10:
        FileGroupKey fileGroupKey3 = ((GroupEntry) obj).key;
        if (fileGroupKey3 == null) {
          fileGroupKey3 = FileGroupKey.DEFAULT_INSTANCE;
        }
        // Exact match on the directory group name; kind 7 accepts the union of this kind and kind
        // 8.
        return fileGroupKey3.groupName.equals("features_directory");
      case 11:
        // File.isDirectory is false for a path that does not exist, so missing paths pass too;
        // kind 16 applies the same test.
        return !((File) obj).isDirectory();
      case 12:
        FileGroup fileGroup = (FileGroup) obj;
        LogTag logTag = GroupNameConstants.LOG_TAG;
        // Flag bit 16 must be set, and then a FILE or DIRECTORY download type passes. Example:
        // bits 16 with type FEATURE gives false, and bits 0 gives false for any type.
        if ((fileGroup.bits & 16) != 0) {
          int type3 = DownloadType.typeOf(fileGroup.downloadType);
          if ((type3 == 0 ? DownloadType.UNSPECIFIED : type3) != DownloadType.FILE) {
            int type4 = DownloadType.typeOf(fileGroup.downloadType);
            if ((type4 == 0 ? DownloadType.UNSPECIFIED : type4) != DownloadType.DIRECTORY) {
              return false;
            }
          }
          return true;
        }
        return false;
      case 13:
        FileGroup fileGroup2 = (FileGroup) obj;
        LogTag logTag2 = GroupNameConstants.LOG_TAG;
        // Like kind 12, but only the FEATURE type passes.
        if ((fileGroup2.bits & 16) != 0) {
          int type5 = DownloadType.typeOf(fileGroup2.downloadType);
          if ((type5 == 0 ? DownloadType.UNSPECIFIED : type5) == DownloadType.FEATURE) {
            return true;
          }
        }
        return false;
      case 14:
        FileGroup fileGroup3 = (FileGroup) obj;
        LogTag logTag3 = AiCoreFeatureManager.logger;
        int type6 = DownloadType.typeOf(fileGroup3.downloadType);
        // Kinds 14 and 15 repeat the checks of kinds 5 and 9, without any flag requirement.
        return (type6 == 0 ? DownloadType.UNSPECIFIED : type6) == DownloadType.FILE;
      case 15:
        FileGroup fileGroup4 = (FileGroup) obj;
        LogTag logTag4 = AiCoreFeatureManager.logger;
        int type7 = DownloadType.typeOf(fileGroup4.downloadType);
        return (type7 == 0 ? DownloadType.UNSPECIFIED : type7) == DownloadType.FEATURE;
      case 16:
        File file = (File) obj;
        LogTag logTag5 = AiCoreFeatureManager.logger;
        return !file.isDirectory();
      case 17:
        FileGroup fileGroup5 = (FileGroup) obj;
        LogTag logTag6 = AiCoreFeatureManager.logger;
        // Uses AiCoreFeatureManager's isFeatureKey, where kind 4 uses MddManager's.
        return AiCoreFeatureManager.isFeatureKey(fileGroup5.groupName);
      case 18:
        FileGroup fileGroup6 = (FileGroup) obj;
        LogTag logTag7 = AiCoreFeatureManager.logger;
        int type8 = DownloadType.typeOf(fileGroup6.downloadType);
        // The complement of kind 15 for the same group.
        return (type8 == 0 ? DownloadType.UNSPECIFIED : type8) != DownloadType.FEATURE;
      case 19:
        // True when the message carries a bitmap.
        return ((ChatMessage) obj).bitmap != null;
      default:
        // Length only: {"a", "b"} passes, while an empty array or one with three elements fails.
        return ((String[]) obj).length == 2;
    }
  }
}
