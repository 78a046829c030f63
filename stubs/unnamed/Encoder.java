// Stand-in for the bundled base utilities.
package unnamed;

/** A hash function seen as a source of hashers. */
public interface Encoder {
    HashFactory create();
}
