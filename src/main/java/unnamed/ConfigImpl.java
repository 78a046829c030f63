package unnamed;

import java.util.List;

/**
 * A classifier session's configuration made from a list; the last argument marks which of the
 * other parts keep their defaults (all of them, as ComponentHolder2 builds it).
 */
public final class ConfigImpl implements Config {
    public final List items;

    public ConfigImpl(List items, Object second, Object third, int defaults) {
        this.items = items;
    }
}
