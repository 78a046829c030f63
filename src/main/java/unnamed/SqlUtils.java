package unnamed;

/** Column lookup and change count of the row readers' statements. */
public final class SqlUtils {
    private SqlUtils() {
    }

    /** The index of the column, also found under its backtick-quoted name; a missing one throws. */
    public static int columnIndexOf(RowSet statement, String name) {
        int index = FeatureMapper.indexOfColumnQuoted(statement, name);
        if (index >= 0) {
            return index;
        }
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < statement.count(); i++) {
            columns.append(i == 0 ? "" : ", ").append(statement.columnName(i));
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + columns);
    }

    /** The number of rows changed by the connection's last completed write. */
    public static int changedRowCount(DbConnection connection) {
        DbStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
