/*
 * Collects the settings of a GroupRequest; the two boolean setters return the builder so calls
 * chain, and build copies each field into a new GroupRequest.
 */
package unnamed;

import java.util.Optional;

/** Builds a {@link GroupRequest}. */
public class GroupRequestBuilder {
    /**
     * Starts from an empty optional, with listener and fileSource Absent, the booleans false and
     * groupName null until set.
     */
    public OptionalValue groupNamePrefixOptional = OptionalValue.fromJava(Optional.empty());
    boolean includeStale;
    boolean pendingOnly;
    public String groupName;
    public MaybeValue listener = Absent.INSTANCE;
    public boolean forceUpdate;
    public MaybeValue fileSource = Absent.INSTANCE;

    public final GroupRequestBuilder setIncludeStale(boolean includeStale) {
        this.includeStale = includeStale;
        return this;
    }

    public final GroupRequestBuilder setPendingOnly(boolean pendingOnly) {
        this.pendingOnly = pendingOnly;
        return this;
    }

    /**
     * Each call makes a new request from the fields as they stand then; later setter calls don't
     * change a request already built.
     */
    public final GroupRequest build() {
        return new GroupRequest(this);
    }
}
