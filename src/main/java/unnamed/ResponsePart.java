package unnamed;

/** One part of a result, storable on its own. */
public interface ResponsePart extends ContentProvider2 {
}
