package unnamed;

/**
 * The object that the code also names drr (which is otherwise the futures helper); only
 * ChainedTaskProvider kind 13 and LazyModuleProvider kinds 10 and 11, which nothing builds, make
 * or read one, always built from nulls.
 */
public final class drr2 {
    public drr2(Object unused, Object unused2, Object unused3) {
    }

    public drr2(byte[] unused) {
    }
}
