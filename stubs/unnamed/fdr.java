// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/** A provider read through a(), another name of get(). */
public interface fdr extends ProviderSource {
    default Object a() {
        return get();
    }
}
