/*
 * Sorts a collection of file groups into three feature sets: configs listed in a features
 * directory that are not yet downloaded as control, control configs already downloaded, and
 * treatment configs already downloaded. fromFileGroups walks the groups once, unpacking each
 * group's metadata into either a feature listing or an experiment record. It then removes
 * downloaded control configs from the listing. The three sets are held in a value object whose
 * equality, hash and string form cover all three.
 */
package unnamed;

import java.util.Optional;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Features that can be downloaded, and features that are downloaded.
 */
public final class KnownFeatures {
  /**
   * Directory configs left over after removing any config present in the downloaded control set.
   */
  private FeatureSet downloadableControlFeatures;
  private FeatureSet downloadedControlFeatures;
  /**
   * Treatment configs, each stored with its stable flag cleared.
   */
  private FeatureSet downloadedTreatmentFeatures;

  /**
   * Leaves all three fields null; only the three-argument constructor guarantees they are set.
   */
  public KnownFeatures() {}

  /**
   * Rejects a null argument with NullPointerException, checking in parameter order, so the first
   * null named in the message is the earliest one.
   */
  public KnownFeatures(
      FeatureSet downloadableControlFeatures,
      FeatureSet downloadedControlFeatures,
      FeatureSet downloadedTreatmentFeatures) {
    this();
    if (downloadableControlFeatures == null) {
      throw new NullPointerException("Null downloadableControlFeatures");
    }
    this.downloadableControlFeatures = downloadableControlFeatures;
    if (downloadedControlFeatures == null) {
      throw new NullPointerException("Null downloadedControlFeatures");
    }
    this.downloadedControlFeatures = downloadedControlFeatures;
    if (downloadedTreatmentFeatures == null) {
      throw new NullPointerException("Null downloadedTreatmentFeatures");
    }
    this.downloadedTreatmentFeatures = downloadedTreatmentFeatures;
  }

  public FeatureSet getDownloadableControlFeatures() {
    return downloadableControlFeatures;
  }

  public FeatureSet getDownloadedControlFeatures() {
    return downloadedControlFeatures;
  }

  public FeatureSet getDownloadedTreatmentFeatures() {
    return downloadedTreatmentFeatures;
  }

  public static KnownFeatures fromFileGroups(ReadOnlyList<FileGroup> fileGroups) {
    var availableFeaturesBuilder = new ImmutableSet.Builder();
    var downloadedFeaturesBuilder = new ImmutableSet.Builder();
    var downloadedTreatmentFeaturesBuilder =
        new ImmutableSet.Builder();
    var featuresFromFeaturesProtos = new ImmutableList.Builder();
    for (var fileGroup : fileGroups) {
      // Groups whose name is not a feature key are ignored entirely.
      if (!AiCoreFeatureManager.isFeatureKey(fileGroup.groupName)) continue;
      int downloadType = DownloadType.forNumber(fileGroup.downloadType);
      // A zero result from forNumber means the stored number is not recognized.
      if (downloadType == 0) {
        // Unrecognized values fall back to the default type.
        downloadType = DownloadType.DEFAULT_VALUE;
      }
      // Only groups of type AVAILABLE_FOR_DOWNLOAD contribute to any set.
      if (downloadType != DownloadType.AVAILABLE_FOR_DOWNLOAD) continue;

      AnyProto fileMetadata = fileGroup.metadata;
      // Substituting the default instance lets the type URL comparisons below run without a null
      // check.
      if (fileMetadata == null) {
        fileMetadata = AnyProto.DEFAULT_INSTANCE;
      }

      // The group with this exact name carries the full listing; every other feature group carries
      // one experiment record.
      if (fileGroup.groupName.equals("features_directory")) {
        Collection<FeatureProto> features;
        // A type URL that does not match yields an empty listing without logging.
        if (fileMetadata.typeUrl.equals(
            "type.googleapis.com/com.google.android.apps.aicore.base.proto.Features")) {
          try {
            ProtoBytes value = fileMetadata.value;
            ExtensionTable extensions = ExtensionTable.empty();
            LiteMessage defaultInstance = Features.DEFAULT_INSTANCE;
            ProtoInput input = value.newInput();
            LiteMessage message = defaultInstance.newMutableInstance();
            try {
              ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
              schema.mergeFrom(message, ProtoInputReader.of(input), extensions);
              schema.makeImmutable(message);
            } catch (ProtoParseException exception) {
              // Exceptions raised by the input stream itself are rewrapped before being rethrown.
              if (exception.thrownFromInputStream) {
                exception = new ProtoParseException(exception);
              }
              throw exception;
            } catch (MissingFieldsException exception) {
              throw exception.asParseException();
            } catch (IOException exception) {
              // IOException is turned into a ProtoParseException, so the outer catch logs it
              // instead of letting it escape.
              if (exception.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) exception.getCause();
              }
              throw new ProtoParseException(exception);
            } catch (RuntimeException exception) {
              // A RuntimeException is unwrapped only when its cause is a parse error; any other
              // RuntimeException propagates out of fromFileGroups.
              if (exception.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) exception.getCause();
              }
              throw exception;
            }
            // Requires the input to have ended cleanly rather than on a stray end-group tag.
            input.checkLastTag(0);
            // Fails if required fields are missing after the merge.
            LiteMessage.checkInitialized(message);
            features = ((Features) message).features;
          } catch (ProtoParseException exception) {
            ((LogApi)
                    ((LogApi)
                            ((LogApi) AiCoreFeatureManager.logger.atWarning())
                                .withCause(exception))
                        .withSiteId(172))
                .log("Failed to parse Features proto for file group %s", fileGroup.groupName);
            // A malformed listing contributes nothing, so later groups are still processed.
            features = EmptyList.EMPTY;
          }
        } else {
          features = EmptyList.EMPTY;
        }
        // Only each entry's config is kept; the rest of the entry is dropped.
        featuresFromFeaturesProtos.addAll(
            (Iterable<EngineConfig>)
                features.stream()
                    .map(FeatureProto::getConfig)
                    .collect(Collectors2.TO_LIST));
      } else {
        Optional<FeatureExperimentProto> experimentGroupProto;
        if (fileMetadata.typeUrl.equals(
            "type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureExperiment")) {
          try {
            ProtoBytes value = fileMetadata.value;
            ExtensionTable extensions = ExtensionTable.empty();
            LiteMessage defaultInstance = FeatureExperimentProto.DEFAULT_INSTANCE;
            ProtoInput input = value.newInput();
            LiteMessage message = defaultInstance.newMutableInstance();
            try {
              ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
              schema.mergeFrom(message, ProtoInputReader.of(input), extensions);
              schema.makeImmutable(message);
            } catch (ProtoParseException exception) {
              if (exception.thrownFromInputStream) {
                exception = new ProtoParseException(exception);
              }
              throw exception;
            } catch (MissingFieldsException exception) {
              throw exception.asParseException();
            } catch (IOException exception) {
              if (exception.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) exception.getCause();
              }
              throw new ProtoParseException(exception);
            } catch (RuntimeException exception) {
              if (exception.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) exception.getCause();
              }
              throw exception;
            }
            input.checkLastTag(0);
            LiteMessage.checkInitialized(message);
            experimentGroupProto = Optional.of((FeatureExperimentProto) message);
          } catch (ProtoParseException exception) {
            ((LogApi)
                    ((LogApi)
                            ((LogApi) AiCoreFeatureManager.logger.atWarning())
                                .withCause(exception))
                        .withSiteId(171))
                .log(
                    "Failed to parse FeatureExperiment proto for file group %s",
                    fileGroup.groupName);
            experimentGroupProto = Optional.empty();
          }
        } else {
          experimentGroupProto = Optional.empty();
        }
        // An empty result (wrong type URL or parse failure) adds nothing to either downloaded set.
        experimentGroupProto.ifPresent(
            experimentGroup -> {
              // Any group other than CONTROL is treated as treatment.
              if (experimentGroup
                  .getExperimentGroup()
                  .equals(
                      (FeatureExperimentProto.FeatureExperimentGroup.CONTROL))) {
                downloadedFeaturesBuilder.add(experimentGroup.getConfig());
              } else {
                // The copy with stable set to false is what goes in the set, so it may not equal
                // the config listed in the directory.
                downloadedTreatmentFeaturesBuilder.add(
                    experimentGroup.getConfig().toBuilder().setStable(false).build());
              }
            });
      }
    }

    // Control set is built first because the directory configs are filtered against it below.
    FeatureSet downloadedControlFeatures = downloadedFeaturesBuilder.build();
    List<EngineConfig> featureConfigs = featuresFromFeaturesProtos.build();
    int count = featureConfigs.size();
    // For example, if the directory lists A, B and C and a CONTROL experiment holds A, the
    // downloadable set gets B and C; a treatment copy of B does not remove B because it differs in
    // its stable flag.
    for (int i = 0; i < count; i++) {
      EngineConfig feature = featureConfigs.get(i);
      if (!downloadedControlFeatures.contains(feature)) {
        availableFeaturesBuilder.add(feature);
      }
    }
    // All three sets come from builders, so they are non-null and pass the constructor's checks.
    return new KnownFeatures(
        availableFeaturesBuilder.build(),
        downloadedControlFeatures,
        downloadedTreatmentFeaturesBuilder.build());
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares all three sets through equals, so two instances built from equivalent groups are
    // equal.
    if (o instanceof KnownFeatures) {
      KnownFeatures that = (KnownFeatures) o;
      if (downloadableControlFeatures.equals(that.getDownloadableControlFeatures())
          && downloadedControlFeatures.equals(that.getDownloadedControlFeatures())
          && downloadedTreatmentFeatures.equals(that.getDownloadedTreatmentFeatures())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the three hashes in field order: h = ((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c, with
    // int overflow wrapping silently.
    int h = 1000003;
    h ^= downloadableControlFeatures.hashCode();
    h *= 1000003;
    h ^= downloadedControlFeatures.hashCode();
    h *= 1000003;
    h ^= downloadedTreatmentFeatures.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Calls toString on each field, so it requires all three fields to be set.
    return "KnownFeatures{downloadableControlFeatures="
        + downloadableControlFeatures.toString()
        + ", downloadedControlFeatures="
        + downloadedControlFeatures.toString()
        + ", downloadedTreatmentFeatures="
        + downloadedTreatmentFeatures.toString()
        + "}";
  }
}
