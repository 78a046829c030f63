// Stand-in for the bundled futures library.
package unnamed;

/** {@link Transform} under the name a(). */
public interface diy extends Transform {
    Object a(Object input);

    @Override
    default Object apply(Object input) {
        return a(input);
    }
}
