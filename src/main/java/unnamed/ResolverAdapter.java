package unnamed;

final class ResolverAdapter extends Resolver {
    final BundleProvider host;

    public ResolverAdapter(BundleProvider provider) {
        this.host = provider;
    }

    @Override // unnamed.Resolver
    public final ag resolve(String name) {
        // Each lookup uses the host's current hostCallback context.
        return ag.ae(this.host.hostCallback.context, name);
    }
}
