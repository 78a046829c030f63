// Stand-in for the bundled file-download library (MDD).
package unnamed;

/**
 * What MddClient is asked for: the groups to list (by name, pending or downloaded), or the group
 * to add.
 */
public class FileGroupRequest {
    /** An Optional group name; absent lists every name. */
    public final MaybeValue groupName;
    public final boolean includePending;
    public final boolean downloadedOnly;
    public final boolean strict;
    public final boolean allowDownload;
    public final FileGroupKey group;

    FileGroupRequest(FileGroupRequestBuilder builder) {
        this.groupName = builder.groupName;
        this.includePending = builder.includePending;
        this.downloadedOnly = builder.downloadedOnly;
        this.strict = builder.strict;
        this.allowDownload = builder.allowDownload;
        this.group = builder.group;
    }

    public static FileGroupRequestBuilder newBuilder() {
        return new FileGroupRequestBuilder(null, null, null, null, null);
    }

    /** Callers wrap a java.util.Optional of the name; either form is read. */
    final String name() {
        Object name = groupName != null && groupName.isPresent() ? groupName.get() : null;
        return name instanceof java.util.Optional ? (String) ((java.util.Optional) name).orElse(null) : (String) name;
    }
}
