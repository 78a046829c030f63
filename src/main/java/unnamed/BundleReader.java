package unnamed;

/** Marks the reader a parcelable type offers for getting itself back out of a Bundle. */
public interface BundleReader {
}
