package unnamed;

/**
 * The step SwitchCallback kind 13 runs on each file of an expired group after its record is read.
 * What it did with what it holds is not in the first commit: it hands its input on unchanged.
 */
public final class TaskFactory implements AsyncFunction {
    private final GroupRepository repository;
    private final FileGroupVersion key;
    private final DataFile file;
    private final int kind;

    public TaskFactory(GroupRepository repository, FileGroupVersion key, DataFile file, int kind) {
        this.repository = repository;
        this.key = key;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return MddUtil.immediateFuture(input);
    }
}
