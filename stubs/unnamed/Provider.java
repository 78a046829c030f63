// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/**
 * The provider type that joins all the names the graphs give a provider, so that one provider
 * object fits every slot it is handed to.
 */
public interface Provider extends DescriptorHolder, InstanceFactory, ValueFactory, StaticProvider, StaticFactory, ThreadPoolSpec, StatelessFactory, StatelessSource, StatelessBinding, FixedProvider, DispatcherProvider, SettingsSource, fdr {
}
