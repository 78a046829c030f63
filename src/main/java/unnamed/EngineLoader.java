package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;


import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/** Session factory that creates engines, reusing a pooled engine when its model still fits. */
public abstract class EngineLoader implements SessionFactory {
  private final WrapperProvider provider;

  protected EngineLoader(WrapperProvider provider) {
    this.provider = provider;
  }

  /** Returns whether the engine's model is not in implicit mode. */
  public static boolean requiresExplicitMode(Engine engine) {
    ModeConfig mode = engine.getConfig().mode;
    // A mode type of 0 is read as UNRECOGNIZED, so an unset or unknown type counts as explicit.
    int modeType = ModeType.fromNumber((mode == null ? ModeConfig.DEFAULT_INSTANCE : mode).type);
    return (modeType == 0 ? ModeType.UNRECOGNIZED : modeType) != ModeType.IMPLICIT;
  }

  /**
   * Returns an engine for the given session config, reusing one from the pool when the loaded model
   * matches the requested one.
   */
  @Override
  public final Engine create(FeatureRequest config, FeatureSource context, Map pool) {
    ProtoMessage original = config.getEngineConfig();
    // Copy the engine config and set the resolved model config on it.
    ProtoBuilder copy = (ProtoBuilder) original.dynamicMethod(5, null);
    copy.mergeFrom(original);
    EngineConfigBuilder builder = (EngineConfigBuilder) copy;
    ModelConfig resolved = LogHelper.resolveModelConfig(config.getEngineConfig(), context);
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    EngineConfig instance = (EngineConfig) builder.instance;
    Objects.requireNonNull(resolved);
    instance.modelConfig = resolved;
    // Bit 4 marks modelConfig as present, so presence checks on the built request see the resolved
    // config.
    instance.presenceBits |= 4;
    EngineConfig request = (EngineConfig) builder.build();

    // Try the engine registered under the same feature name first.
    EngineWithFeature lookup = (EngineWithFeature) pool.get(request.featureName);

    // Second choice is the first pooled engine accepted by the CaseFilter, in the pool's value
    // iteration order.
    if (lookup == null) {
      lookup =
          (EngineWithFeature)
              pool.values().stream()
                  .filter(new CaseFilter(request, 2))
                  .findFirst()
                  .orElse(null);
    }

    // Last choice is any pooled engine passing StatelessPredicate(3).
    if (lookup == null) {
      lookup =
          (EngineWithFeature)
              pool.values().stream()
                  .filter(new StatelessPredicate(3))
                  .findFirst()
                  .orElse(null);
    }

    LargeLanguageModelWrapper wrapper;
    if (lookup == null) {
      wrapper = null;
    } else {
      wrapper = lookup.getEngine().getWrapper();
    }
    // This stays null when no pooled engine was found. compareModelConfigs returns 2 for null,
    // which forces a fresh load.
    ModelConfig existingConfig = lookup != null ? lookup.getEngine().getConfig() : null;
    ModelConfig requestedConfig =
        request.modelConfig == null ? ModelConfig.DEFAULT_INSTANCE : request.modelConfig;

    LargeLanguageModelWrapper loaded;
    // 1 means the pooled engine's model matches the requested one.
    if (LargeModelEngine.compareModelConfigs(existingConfig, requestedConfig) != 1) {
      if (lookup != null) {
        boolean engineExplicit = requiresExplicitMode(lookup.getEngine());
        ModeConfig mode = requestedConfig.mode;
        int modeType =
            ModeType.fromNumber((mode == null ? ModeConfig.DEFAULT_INSTANCE : mode).type);
        boolean requestExplicit =
            (modeType == 0 ? ModeType.UNRECOGNIZED : modeType) != ModeType.IMPLICIT;
        // Unload the pooled engine when it uses the same mode as the request.
        if (engineExplicit == requestExplicit) {
          lookup.getEngine().unload();
          // One engine can sit under several feature names, so every entry pointing at it is
          // removed. The iterator is used so removal during the loop is allowed.
          Iterator iterator = pool.entrySet().iterator();
          while (iterator.hasNext()) {
            if (((EngineWithFeature) ((Map.Entry) iterator.next()).getValue()).getEngine()
                == lookup.getEngine()) {
              iterator.remove();
            }
          }
        }
      }
      try {
        // Blocks until the load finishes. On interruption the thread's interrupt flag is restored
        // before rethrowing unchecked.
        loaded = (LargeLanguageModelWrapper) context.getFeatureSet(request, provider).get();
      } catch (InterruptedException ex) {
        Thread.currentThread().interrupt();
        throw new IllegalStateException(ex);
      } catch (ExecutionException ex) {
        throw new EngineLoadException(ex);
      }
    } else {
      // A match implies a pooled engine was found, so the wrapper cannot be null here.
      if (wrapper == null) {
        throw new AssertionError();
      }
      // Throws ClassCastException if the pooled wrapper is not of the provider's wrapper class.
      loaded = provider.getWrapperClass().cast(wrapper);
    }
    return createEngine(request, loaded, context);
  }

  abstract protected Engine createEngine(EngineConfig request, LargeLanguageModelWrapper wrapper, FeatureSource context);
}
