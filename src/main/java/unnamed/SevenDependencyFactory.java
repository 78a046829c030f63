/*
 * Maps an int variant, fixed at construction, to the object get() builds from up to seven
 * ProviderSource inputs. Each get() call builds a new object and pulls its inputs at that moment.
 * Variants 0 to 3 build the safety handler provider, the preloader, the service holder and the
 * inference coordinator. Any other value fails only when get() runs.
 */
package unnamed;

import android.content.Context;

import java.util.Optional;
import java.util.concurrent.Executor;

/** One provider class for many bindings of seven inputs; variant picks what get() builds. */
public final class SevenDependencyFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;
    private final ProviderSource fourth;
    private final ProviderSource fifth;
    private final ProviderSource sixth;
    private final ProviderSource seventh;
    /**
     * Chosen by the graph; it decides which inputs are read and how each one is cast.
     */
    private final int variant;

    public SevenDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, ProviderSource seventh, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.variant = variant;
    }

    /**
     * The trailing array is ignored; these overloads only give another signature and delegate to
     * the main constructor.
     */
    public SevenDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, ProviderSource seventh, int variant, byte[] unused) {
        this(first, second, third, fourth, fifth, sixth, seventh, variant);
    }

    public SevenDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, ProviderSource seventh, int variant, char[] unused) {
        this(first, second, third, fourth, fifth, sixth, seventh, variant);
    }

    public SevenDependencyFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, ProviderSource seventh, int variant, short[] unused) {
        this(first, second, third, fourth, fifth, sixth, seventh, variant);
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                // The safety side of the features: the moirai client, the safety feature factory
                // and the executor. The flag store, stage runner and service executor it is handed
                // besides already sit in the factory or the client.
                return new SafetyHandlerProvider((ModelManager) first.get(), (ExecutionFactory) second.get(), (Executor) third.get());
            case 1:
                // Inputs are taken out of slot order (first, third, fifth, second), and fourth,
                // sixth and seventh are not read at all.
                return new Preloader((ModelFlags) first.get(), (Clock) third.get(), (Executor) fifth.get(), (TimeSource) second.get());
            case 2:
                // first is used as a ContextProvider and seventh's instance field is read
                // directly, so both must be of those types, not just any ProviderSource.
                return new AicServiceHolder(((ContextProvider) first).getContext(), (InferenceCoordinator) second.get(), (TaskQueue) third.get(), (ServiceFactoryImpl) fourth.get(), (InferenceStats) fifth.get(), (Clock) sixth.get(), (Optional) ((InstanceProvider) seventh).instance);
            case 3:
                return new InferenceCoordinator((FeatureHandlerProvider) first.get(), (Dispatcher) second.get(), (ImmutableList) third.get(), (QuotaChecker) fourth.get(), (InferencePriorities) fifth.get(), (InferenceScheduler) sixth.get(), (TaskQueue) seventh.get());
            default:
                // An unknown variant is caught here at get(), not at construction.
                throw new IllegalStateException("No binding for variant " + variant);
        }
    }
}
