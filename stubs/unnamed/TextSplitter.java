// Stand-in for the bundled base utilities.
package unnamed;

/** The one kind of {@link Splitter} that is made. */
public final class TextSplitter extends StringSplitter {
    TextSplitter(String separator, boolean trim, boolean omitEmpty) {
        super(separator, trim, omitEmpty);
    }
}
