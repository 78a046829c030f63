// Stand-in for the bundled futures library.
package unnamed;

/** A function from an input to an output, as the future chains apply it. */
public interface Transform {
    Object apply(Object input);
}
