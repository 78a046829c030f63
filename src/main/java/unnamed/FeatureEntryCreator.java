/*
 * Validates an EngineConfig and finds the single FeatureEntry for it among a set of entry
 * factories. A config passes only with a set type and variant, a nonzero version and a definition
 * where some option set has bit 0x2. Otherwise the method logs a warning and returns empty. The
 * factory set is then streamed with the config and flattened, and exactly one resulting entry is
 * accepted.
 */
package unnamed;

import android.util.Log;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.Set;

public final class FeatureEntryCreator {
  public FeatureEntryCreator(final Set entryFactories) {
    this.entryFactories = entryFactories;
  }

  public final Optional createFeatureEntry(final EngineConfig config) {
    int type = FeatureType.forNumber(config.featureType);
    // A 0 from forNumber counts as UNSPECIFIED and is rejected here together with an unset type.
    if ((type == 0 ? FeatureType.UNSPECIFIED : type) != FeatureType.UNSPECIFIED) {
      int variant = FeatureVariant.forNumber(config.featureVariant);
      // A featureVersion of 0 makes the feature invalid, like an unset variant.
      if ((variant == 0 ? FeatureVariant.UNSPECIFIED : variant) != FeatureVariant.UNSPECIFIED && config.featureVersion != 0) {
        FeatureDefinition definition = config.definition;
        // A missing definition falls back to FeatureDefinition.DEFAULT, whose option sets the
        // checks below then read.
        if (definition == null) {
          definition = FeatureDefinition.DEFAULT;
        }
        // The feature is invalid unless at least one option set has bit 0x2 set.
        OptionSet textOptions = definition.textOptions;
        // Each absent option set is read as OptionSet.DEFAULT before its bit is tested.
        if (((textOptions == null ? OptionSet.DEFAULT : textOptions).bitField & 2) == 0) {
          OptionSet imageOptions = definition.imageOptions;
          if (((imageOptions == null ? OptionSet.DEFAULT : imageOptions).bitField & 2) == 0) {
            OptionSet audioOptions = definition.audioOptions;
            if (((audioOptions == null ? OptionSet.DEFAULT : audioOptions).bitField & 2) == 0) {
              OptionSet videoOptions = definition.videoOptions;
              if (((videoOptions == null ? OptionSet.DEFAULT : videoOptions).bitField & 2) == 0) {
                OptionSet fileOptions = definition.fileOptions;
                if (((fileOptions == null ? OptionSet.DEFAULT : fileOptions).bitField & 2) == 0) {
                  OptionSet linkOptions = definition.linkOptions;
                  if (((linkOptions == null ? OptionSet.DEFAULT : linkOptions).bitField & 2) == 0) {
                    OptionSet tableOptions = definition.tableOptions;
                    if (((tableOptions == null ? OptionSet.DEFAULT : tableOptions).bitField & 2) == 0) {
                      OptionSet codeOptions = definition.codeOptions;
                      if (((codeOptions == null ? OptionSet.DEFAULT : codeOptions).bitField & 2) == 0) {
                        OptionSet dataOptions = definition.dataOptions;
                        if (((dataOptions == null ? OptionSet.DEFAULT : dataOptions).bitField & 2) == 0) {
                          Log.w(TAG, String.format("Feature %s is invalid", config.featureName));
                          return Optional.empty();
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }

        // The set goes through MddMapper holding the config and is then flattened by
        // MultiFunction, giving one list of candidate entries across all factories.
        Stream mapStream = this.entryFactories.stream().map(new MddMapper(config, 7)).flatMap(new MultiFunction(7));
        int capacity = ImmutableList.DEFAULT_CAPACITY;
        ImmutableList collected = (ImmutableList) mapStream.collect(ListCollectors.TO_IMMUTABLE_LIST);

        // When no entry is produced, the method logs a warning and returns empty rather than
        // failing.
        if (collected.isEmpty()) {
          Log.w(TAG, String.format("Failed to create entry for feature %s.", config.featureName));
          return Optional.empty();
        }
        // More than one entry raises an AssertionError instead of picking one, so the iteration
        // order of the set never decides the result.
        if (collected.size() > 1) {
          throw new AssertionError(String.format("Multiple feature entries for feature %s", config.featureName));
        }
        return Optional.of((FeatureEntry) collected.get(0));
      }
    }
    // Reached when the type, variant or version check fails.
    Log.w(TAG, String.format("Feature %s is invalid", config.featureName));
    return Optional.empty();
  }

  static {
    VERSION = 0;
    TAG = "bfe";
  }

  public static final int VERSION;
  /**
   * The iteration order of this set cannot change the outcome, since only a single resulting entry
   * is accepted.
   */
  private final Set entryFactories;
  private static final String TAG;
}
