package unnamed;

import java.util.Objects;
import java.util.Set;

/** Names a model by name, label and revision, with the scopes it may serve. */
public final class ModelKey {
    public String name;
    public String label;
    public String revision;
    public Set luaScopes;

    @Override
    public final boolean equals(Object other) {
        return FeatureMapper.equalsModelSpec(this, other);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, label, revision);
    }
}
