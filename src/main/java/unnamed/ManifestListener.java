package unnamed;

/** Told of each new manifest; answers with the file groups it added to MDD. */
public interface ManifestListener {
    ListenableFuture onNewManifest(GroupList manifest);
}
