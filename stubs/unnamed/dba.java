// Stand-in for the bundled futures library.
package unnamed;

/** {@link FluentFuture} under its short names: d() is from(), e() transform(), f() transformAsync(). */
public abstract class dba extends FluentFuture {
    dba() {
    }
}
