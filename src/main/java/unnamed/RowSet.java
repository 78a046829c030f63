/*
 * Wraps one SQL string on a database. Bind calls collect values in a list, and the first step,
 * count or columnName runs the query through a cursor factory that binds them, keeping that cursor
 * for later calls until close.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * One prepared statement. The values bound before the first step or column lookup go to SQLite as
 * parameters; a parameter left unbound is NULL. step moves to the next result row; a statement
 * that returns no rows runs at its first step, which gives false.
 */
public class RowSet implements SQLiteStatementBinder, Closeable {
    private final SQLiteDatabase db;
    private final String sql;
    /**
     * Slot i holds parameter i + 1; null marks both bindNull and a gap.
     */
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    public RowSet(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        // Pads with nulls up to the index, so bind(3, x) on an empty list adds three nulls and
        // then sets slot 2.
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    @Override
    public final void bindNull(int index) {
        bind(index, null);
    }

    @Override
    public final void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        bind(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        bind(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    /**
     * Builds the cursor once; values bound after that stay in the list but never reach this query.
     */
    final Cursor rows() {
        if (cursor == null) {
            cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                for (int i = 0; i < args.size(); i++) {
                    // The factory runs on the compiled query, so values keep their Java types
                    // instead of going as strings through selection args.
                    bindTo(query, i + 1, args.get(i));
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor;
    }

    private static void bindTo(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Long) {
            program.bindLong(index, (Long) value);
        } else if (value instanceof Double) {
            program.bindDouble(index, (Double) value);
        } else if (value instanceof String) {
            program.bindString(index, (String) value);
        } else {
            // Any other value is taken as a byte array, as bindBlob is the only other binder
            // method.
            program.bindBlob(index, (byte[]) value);
        }
    }

    public final boolean step() {
        return rows().moveToNext();
    }

    /** The number of result columns. */
    public final int count() {
        return rows().getColumnCount();
    }

    public final String columnName(int index) {
        return rows().getColumnName(index);
    }

    @Override
    public final void close() {
        // Before any step, count or columnName there is no cursor, so close does nothing.
        if (cursor != null) {
            cursor.close();
        }
    }
}
