// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** The isolated graph's name for {@link SetProviderBuilder}. */
public final class SetFactoryBuilder extends SetProviderBuilder {
    public SetFactoryBuilder(int size) {
        super(size);
    }
}
