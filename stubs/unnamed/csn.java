// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** Told of a group download: a() its completion, b() its failure, c() the bytes so far, d() a pause for connectivity. */
public interface csn {
    void a(FileGroup fileGroup);

    void b(Throwable failure);

    void c(long currentBytes);

    void d();
}
