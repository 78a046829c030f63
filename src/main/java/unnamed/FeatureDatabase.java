package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** A connection to one open SQLite database, from which statements are prepared by their SQL. */
public class FeatureDatabase {
    public final SQLiteDatabase connection;

    public FeatureDatabase(SQLiteDatabase connection) {
        this.connection = connection;
    }

    public final RowSet openQuery(String sql) {
        return new RowSet(connection, sql);
    }
}
