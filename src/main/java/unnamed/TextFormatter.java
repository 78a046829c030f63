package unnamed;

/** Formats a text (TransformFunction mode 0). */
public interface TextFormatter {
    Object format(String text);
}
