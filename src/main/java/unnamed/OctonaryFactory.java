/*
 * Provider selected by a variant number over eight input sources. Only variant 1 yields a product:
 * a new FeatureDownloadValidator built from the inputs in order on each get(). Any other variant
 * fails with an exception when get() is called, not when the provider is constructed.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Two bindings of eight inputs. Variant 1 is the feature download validator, its inputs in the
 * order of its constructor; the first commit does not show variant 0's product, the source of the
 * preloaded-file handler.
 */
public final class OctonaryFactory implements Provider {
    private final ProviderSource first;
    private final ProviderSource second;
    private final ProviderSource third;
    private final ProviderSource fourth;
    private final ProviderSource fifth;
    private final ProviderSource sixth;
    private final ProviderSource seventh;
    private final ProviderSource eighth;
    /**
     * Checked on each get(), not in the constructor, so a provider with an unsupported variant can
     * be built and passed around.
     */
    private final int variant;

    public OctonaryFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, ProviderSource seventh, ProviderSource eighth, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.variant = variant;
    }

    /**
     * Delegates to the nine-argument constructor; the byte array plays no part in construction.
     */
    public OctonaryFactory(ProviderSource first, ProviderSource second, ProviderSource third, ProviderSource fourth, ProviderSource fifth, ProviderSource sixth, ProviderSource seventh, ProviderSource eighth, int variant, byte[] unused) {
        this(first, second, third, fourth, fifth, sixth, seventh, eighth, variant);
    }

    @Override
    public final Object get() {
        // Example: variant 0 throws IllegalStateException with the message "No binding for variant
        // 0".
        if (variant != 1) {
            throw new IllegalStateException("No binding for variant " + variant);
        }
        // Most sources are read through get(), but fourth and fifth are cast and read directly as
        // ContextProvider and FeatureShutdownSchedulerFactory, so they must be those types. Each
        // call builds a new validator.
        return new FeatureDownloadValidator((ExecutorHolder3) first.get(), (cyj) second.get(), (ModelFlags) third.get(), ((ContextProvider) fourth).getContext(),
                ((FeatureShutdownSchedulerFactory) fifth).get(), (DownloadLifecycle) sixth.get(), (Executor) seventh.get(), (dgb) eighth.get());
    }
}
