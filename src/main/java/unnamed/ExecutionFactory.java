/*
 * Builds SafetyFeature instances: each call derives a classifier pipeline from the stored text
 * view helper and the request's engine config, then passes client, helper, request and pipeline to
 * the SafetyFeature constructor, with a rewrite delegate only from createWithOperator.
 */
package unnamed;

import java.util.Optional;

/** Creates {@link SafetyFeature}s. */
public final class ExecutionFactory {
  public final AicTextViewHelper textViewHelper;
  public final ValueHolder valueHolder;

  public ExecutionFactory(
      AicTextViewHelper aiffTextViewHelper, ValueHolder valueHolder) {
    this.textViewHelper = aiffTextViewHelper;
    this.valueHolder = valueHolder;
  }

  public SafetyFeature create(ModelManager moiraiClient, FeatureRequest request) {
    AicTextViewHelper textViewHelper = this.textViewHelper;
    ClassListMessage pipeline =
        SafetyConfigs.buildPipeline(textViewHelper, request.getEngineConfig());
    return new SafetyFeature(
        moiraiClient, textViewHelper, request, pipeline, Optional.empty());
  }

  public SafetyFeature createWithOperator(
      ModelManager moiraiClient,
      FeatureRequest request,
      RewriteDelegate operator) {
    AicTextViewHelper textViewHelper = this.textViewHelper;
    ClassListMessage limits = SafetyConfigs.buildPipeline(textViewHelper, request.getEngineConfig());
    // The pipeline is derived exactly as in create; the only difference is that the Optional holds
    // the supplied operator instead of being empty.
    return new SafetyFeature(
        moiraiClient, textViewHelper, request, limits, Optional.of(operator));
  }
}
