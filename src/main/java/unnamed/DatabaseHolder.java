/*
 * Holds one Database for the DatabaseOwner interface, set once in the constructor.
 */
package unnamed;

public final class DatabaseHolder implements DatabaseOwner {
    public final Database database;

    public DatabaseHolder(final Database database) {
        this.database = database;
    }
}
