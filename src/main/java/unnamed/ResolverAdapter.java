package unnamed;

final class ResolverAdapter extends Resolver {
    final FragmentManager host;

    public ResolverAdapter(FragmentManager provider) {
        this.host = provider;
    }

    @Override // unnamed.Resolver
    public final ag resolve(String name) {
        // Each lookup uses the manager's current host activity as the context.
        return ag.ae(this.host.host, name);
    }
}
