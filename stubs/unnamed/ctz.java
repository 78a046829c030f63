// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** {@link MddClient} under its short names. */
public interface ctz extends MddClient {
    default ListenableFuture c() {
        return clear();
    }

    default ListenableFuture d(csm request) {
        return download(request);
    }

    default ListenableFuture e(csm request) {
        return download(request);
    }

    default ListenableFuture g(csr request) {
        return getFileGroup(request);
    }

    default ListenableFuture h(FileGroupRequest request) {
        return getFileGroupsByFilter(request);
    }

    default ListenableFuture j(cuv request) {
        return removeFileGroup(request.groupName);
    }
}
