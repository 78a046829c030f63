package unnamed;

/** A result whose images are handed on as tokens. */
public interface ImageContent extends TokenSource {
}
