package unnamed;

/**
 * Checks a downloaded file group before it replaces the one in use: the group, its key, and the
 * key of the group it would replace if there is one. The future holds a {@link crw}.
 */
public interface crv {
    ListenableFuture a(FileGroup fileGroup, FileGroupKey fileGroupKey, djd previous);
}
