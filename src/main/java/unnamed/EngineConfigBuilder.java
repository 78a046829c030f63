package unnamed;

/** The builder of an engine config; see GeneratedBuilder. */
public class EngineConfigBuilder extends DynamicMessageBuilder {
}
