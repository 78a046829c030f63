package unnamed;

/** The builder of a data file; see GeneratedBuilder. */
public class DataFileBuilder extends DynamicMessageBuilder {
}
