// Stand-in for the bundled base utilities.
package unnamed;

/** Another name of {@link Splitter}. */
public abstract class StringSplitter extends Splitter {
    StringSplitter(String separator, boolean trim, boolean omitEmpty) {
        super(separator, trim, omitEmpty);
    }
}
