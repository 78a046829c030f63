package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** A statement whose current row's columns are read by index. */
public final class DbStatement extends RowSet {
    public DbStatement(SQLiteDatabase db, String sql) {
        super(db, sql);
    }

    public void bindText(int index, String value) {
        bindString(index, value);
    }

    public String getText(int index) {
        return rows().getString(index);
    }

    public long getLong(int index) {
        return rows().getLong(index);
    }

    public byte[] getBlob(int index) {
        return rows().getBlob(index);
    }

    public boolean isNull(int index) {
        return rows().isNull(index);
    }
}
