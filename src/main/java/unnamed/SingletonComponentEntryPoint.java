/*
 * Exposes the singleton MessageDescriptor, which ViewModelFactoryHolder.c releases.
 */
package unnamed;

public interface SingletonComponentEntryPoint {
    MessageDescriptor getSingletonComponent();
}
