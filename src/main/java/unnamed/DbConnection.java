package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The connection under the name the row readers use; its statements also read column values. */
public final class DbConnection extends FeatureDatabase {
    public DbConnection(SQLiteDatabase connection) {
        super(connection);
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(connection, sql);
    }
}
