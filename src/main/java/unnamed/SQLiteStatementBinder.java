package unnamed;

/** Binds values to a statement's parameters, which are numbered from 1. */
public interface SQLiteStatementBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
