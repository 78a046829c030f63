package unnamed;

/** A value handed on unchanged. */
public interface PassThrough {
}
