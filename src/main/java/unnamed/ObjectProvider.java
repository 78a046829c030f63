/*
 * Provider returning a new CommonUtils built with null on every get; both variant branches build
 * the same thing, and get does not read the stored value.
 */
package unnamed;

final class ObjectProvider implements Provider {
    private final int variant;
    final Object value;

    public ObjectProvider(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        if (this.variant != 0) {
            return new CommonUtils(null);
        }
        return new CommonUtils(null);
    }
}
