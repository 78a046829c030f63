package unnamed;

/**
 * The status of a data file as DataFile.status holds it: the number stored is the value here minus
 * one, and 0 from forNumber stands for no value.
 */
public final class FileStatus {
    public static final int UNSPECIFIED = 1;
    public static final int READY = 2;

    private FileStatus() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
