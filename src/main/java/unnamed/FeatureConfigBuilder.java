package unnamed;

/** The builder of a feature config; see GeneratedBuilder. */
public class FeatureConfigBuilder extends DynamicMessageBuilder {
}
