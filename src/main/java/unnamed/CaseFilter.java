/*
 * A Predicate whose check is picked by an integer kind and compared against an operand, both fixed
 * at construction. Each test call casts the operand and its argument to the types its kind
 * expects, so a mismatched pairing fails with ClassCastException. Several kinds build another
 * CaseFilter around the same value and stream over a collection with it: kind 0 tries a kind 1
 * filter on each Pattern, and kinds 13, 14 and 15 try kinds 16, the default and 17 on each file.
 * Kinds 3, 6 and 8 can throw instead of answering false.
 */
package unnamed;

import java.util.Optional;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class CaseFilter implements Predicate {
  /**
   * Chooses the branch of test and never changes; any value outside 0 to 19 falls to the default
   * branch, a file-name substring test.
   */
  private final int kind;
  /**
   * The value each branch compares against, whose required type depends on kind: a Collection of
   * Pattern for kind 0, a FeatureSet for kinds 5, 9 and 10, an Optional holding a CharSequence for
   * kinds 13 to 17 and the default.
   */
  public final Object operand;

  public CaseFilter(Object operand, int kind) {
    this.kind = kind;
    this.operand = operand;
  }

  /**
   * Every kind uses Predicate's default, so the combined predicate tests this filter first and the
   * argument only when this one passes; negate and or below likewise ignore kind.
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

  /**
   * The default or evaluates the argument only when this filter's test is false.
   */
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
        // True when any Pattern in the operand finds a match somewhere in the string, each tried
        // through a kind 1 filter holding the string; the stream stops at the first hit. Example:
        // patterns ["ab", "z"] against "xaby" pass on "ab"; an empty collection gives false.
        return ((Collection) operand).stream().anyMatch(new CaseFilter((String) obj, 1));
      case 1:
        return ((Pattern) obj).matcher((CharSequence) operand).find();
      case 2:
        ModelConfig configA = ((EngineWithFeature) obj).getEngine().getConfig();
        ModelConfig modelParams = ((EngineConfig) operand).modelConfig;
        // An unset model config is compared as the default instance. The result is true only when
        // compareModelConfigs returns exactly 1.
        if (modelParams == null) {
          modelParams = ModelConfig.DEFAULT_INSTANCE;
        }
        return LargeModelEngine.compareModelConfigs(configA, modelParams) == 1;
      case 3:
        FileEntry fileEntry = (FileEntry) obj;
        AnyProto anyProto = fileEntry.customMetadata;
        if (anyProto == null) {
          anyProto = AnyProto.DEFAULT_INSTANCE;
        }
        // Only payloads with this exact type URL are parsed; any other URL skips to the
        // IllegalStateException below, so this kind throws for such a file rather than returning
        // false.
        if (anyProto.typeUrl.equals("type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureFileMetadata")) {
          esp generatedMessage;
          try {
            erq byteString = anyProto.value;
            esd emptyRegistry = esd.a();
            esp defaultInstance = FeatureFileMetadata.DEFAULT_INSTANCE;
            // The packed bytes are read into a fresh mutable instance made from
            // FeatureFileMetadata's default and parsed with the schema the registry holds for that
            // message.
            CodedReader codedInput = byteString.k();
            esp newInstance = defaultInstance.n();
            try {
              eui schemaFor = SchemaRegistry.INSTANCE.schemaFor(newInstance);
              CodedInputHelper reader = CodedInputHelper.newInstance(codedInput);
              schemaFor.k(newInstance, reader, emptyRegistry);
              schemaFor.f(newInstance);
            } catch (InvalidProtoException e) {
              // Parse failures are normalized to InvalidProtoException: an unfinished one is
              // rewrapped, a ProtoWrapperException is unwrapped, and an IOException or
              // RuntimeException caused by an InvalidProtoException rethrows that cause.
              throw e.unfinished ? new InvalidProtoException(e) : e;
            } catch (ProtoWrapperException e) {
              throw e.unwrap();
            } catch (IOException e) {
              if (e.getCause() instanceof InvalidProtoException) {
                throw ((InvalidProtoException) e.getCause());
              }
              // Any other IOException is wrapped, while any other RuntimeException propagates
              // unchanged and is not caught by the outer handler.
              throw new InvalidProtoException(e);
            } catch (RuntimeException e) {
              if (e.getCause() instanceof InvalidProtoException) {
                throw ((InvalidProtoException) e.getCause());
              }
              throw e;
            }
            try {
              // Throws InvalidProtoException unless the last tag read was 0; like the parse
              // failures above, that reaches the outer catch.
              codedInput.checkLastTagWas(0);
            } catch (InvalidProtoException e) {
              throw e;
            }
            esp.A(newInstance);
            generatedMessage = newInstance;
            // The file matches when the parsed names list contains the experiment's feature name,
            // with an unset engine config read as the default instance.
            List list = ((FeatureFileMetadata) generatedMessage).names;
            EngineConfig engineConfig = ((FeatureExperimentProto) operand).engineConfig;
            if (engineConfig == null) {
              engineConfig = EngineConfig.DEFAULT_INSTANCE;
            }
            return list.contains(engineConfig.featureName);
          } catch (InvalidProtoException e) {
            ((FeatureLog) ((FeatureLog) ((FeatureLog) BaseModelSwitchManager.LOGGER.atSevere()).withCause(e)).withInjectedLogSite(71)).log("Failed to parse FeatureFileMetadata proto from file %s", fileEntry.name);
          }
        }
        // Reached after a type URL mismatch or after a logged parse failure, so both surface to
        // the caller as IllegalStateException naming the file.
        throw new IllegalStateException(String.format("File %s does not have a FeatureFileMetadata proto in its custom metadata", fileEntry.name));
      case 4:
        FileGroup fileGroup = (FileGroup) obj;
        // Only pending groups can match, as the manifest step's log tells. The config needs at
        // least one group entry, because only the first entry's key version is compared.
        int type = DownloadType.typeOf(fileGroup.downloadType);
        // A typeOf result of 0 is replaced by UNSPECIFIED before comparing; the same normalization
        // recurs wherever a download type is checked.
        if (type == 0) {
          type = DownloadType.UNSPECIFIED;
        }
        boolean isFile = type == DownloadType.PENDING;
        if (type == 0) {
          throw null;
        }
        if (isFile) {
          GroupList groupList = ((ModelConfig) operand).active;
          // Read only for pending groups, so a non-pending group returns false without touching
          // the config's entry list.
          FileGroupKey key = ((GroupEntry) (groupList == null ? GroupList.DEFAULT_INSTANCE : groupList).entries.get(0)).key;
          // Example: a pending group at version 3 matches when the first active entry's key has
          // version 3; an unset group list or key is read as its default instance.
          if (fileGroup.version == (key == null ? FileGroupKey.DEFAULT_INSTANCE : key).version) {
            return true;
          }
        }
        return false;
      case 5:
        // Negated membership: true when the file's name is absent from the operand FeatureSet.
        return !((FeatureSet) operand).contains(((FileEntry) obj).name);
      case 6:
        int intValue = ((Integer) obj).intValue();
        Map map = ((SwitchTimeEvent) operand).states;
        // Kinds 6 and 8 share this lookup: the Boolean stored for the index is returned, and an
        // index with no entry in the states map throws IllegalArgumentException rather than
        // answering false.
        if (map.containsKey(Integer.valueOf(intValue))) {
          return ((Boolean) map.get(Integer.valueOf(intValue))).booleanValue();
        }
        throw new IllegalArgumentException();
      case 7:
        return ((FileEntry) obj).tags.contains(((RequiredFeature) operand).tag);
      case 8:
        int intValue2 = ((Integer) obj).intValue();
        Map map2 = ((SwitchTimeEvent) operand).states;
        if (map2.containsKey(Integer.valueOf(intValue2))) {
          return ((Boolean) map2.get(Integer.valueOf(intValue2))).booleanValue();
        }
        throw new IllegalArgumentException();
      case 9:
        Integer featureId = ((EngineConfig) obj).featureId;
        return ((FeatureSet) operand).contains(featureId);
      case 10:
        FileGroupKey fileGroupKey = ((GroupEntry) obj).key;
        if (fileGroupKey == null) {
          fileGroupKey = FileGroupKey.DEFAULT_INSTANCE;
        }
        return ((FeatureSet) operand).contains(fileGroupKey.groupName);
      case 11:
        return ((FeatureSignatureVerifier) operand).verifyFeature((SignedFeature) obj);
      case 12:
        FileGroup fileGroup2 = (FileGroup) obj;
        LogTag logTag = GroupNameConstants.LOG_TAG;
        // The operand string is the receiver of equals, so a group with a null name yields false
        // rather than throwing.
        return ((String) operand).equals(fileGroup2.groupName);
      case 13:
        FileGroup fileGroup3 = (FileGroup) obj;
        LogTag logTag2 = GroupNameConstants.LOG_TAG;
        final Object obj2 = operand;
        // An empty Optional matches every group; otherwise the group passes when any of its files
        // passes a kind 16 filter sharing this Optional. Kinds 14 and 15 do the same through the
        // default branch and kind 17, whose tests are identical.
        return ((Optional) obj2).isEmpty() || fileGroup3.files.stream().anyMatch(new CaseFilter(obj2, 16));
      case 14:
        FileGroup fileGroup4 = (FileGroup) obj;
        LogTag logTag3 = GroupNameConstants.LOG_TAG;
        final Object obj3 = operand;
        return ((Optional) obj3).isEmpty() || fileGroup4.files.stream().anyMatch(new CaseFilter(obj3, 20));
      case 15:
        FileGroup fileGroup5 = (FileGroup) obj;
        LogTag logTag4 = GroupNameConstants.LOG_TAG;
        final Object obj4 = operand;
        return ((Optional) obj4).isEmpty() || fileGroup5.files.stream().anyMatch(new CaseFilter(obj4, 17));
      case 16:
        FileEntry fileInfo = (FileEntry) obj;
        LogTag logTag5 = GroupNameConstants.LOG_TAG;
        // Substring test on the file name; the Optional must be present, since get on an empty one
        // throws NoSuchElementException, which kinds 13 to 15 avoid by checking isEmpty first.
        // Example: "model_v2.bin" passes for "v2".
        return fileInfo.name.contains((CharSequence) ((Optional) operand).get());
      case 17:
        FileEntry fileInfo2 = (FileEntry) obj;
        LogTag logTag6 = GroupNameConstants.LOG_TAG;
        return fileInfo2.name.contains((CharSequence) ((Optional) operand).get());
      case 18:
        FileGroup fileGroup6 = (FileGroup) obj;
        LogTag logTag7 = GroupNameConstants.LOG_TAG;
        // Needs flag bits 16 and 1 and a FEATURE download type before the dly operand is
        // consulted. Example: bits 17 has both flags; bits 16 lacks bit 1 and gives false.
        if ((fileGroup6.bits & 16) != 0) {
          int type2 = DownloadType.typeOf(fileGroup6.downloadType);
          if ((type2 == 0 ? DownloadType.UNSPECIFIED : type2) == DownloadType.FEATURE && (fileGroup6.bits & 1) != 0) {
            dly groupNames = (dly) operand;
            String str = fileGroup6.groupName;
            return groupNames.contains(str);
          }
        }
        return false;
      case 19:
        EngineConfig engineConfig2 = (EngineConfig) obj;
        LogTag logTag8 = GroupNameConstants.LOG_TAG;
        return engineConfig2.featureId == ((EngineConfig) operand).featureId;
      default:
        FileEntry fileInfo3 = (FileEntry) obj;
        LogTag logTag9 = GroupNameConstants.LOG_TAG;
        return fileInfo3.name.contains((CharSequence) ((Optional) operand).get());
    }
  }
}
