/*
 * ComponentSource that returns its value as the Config when mode is 0. For any other mode it wraps
 * the value, as a List, in a new ConfigImpl on every call.
 */
package unnamed;

import java.util.List;

public final class ComponentHolder2 implements ComponentSource {
    private final int mode;
    public final Object value;

    public ComponentHolder2(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Config provideComponent() {
        if (this.mode != 0) {
            return new ConfigImpl((List) this.value, null, null, 27);
        }
        return (Config) this.value;
    }
}
