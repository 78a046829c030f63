package unnamed;

/** What a list dialog is built from; checkedItems marks the rows shown checked. */
public final class DialogBuilder {
    public boolean[] checkedItems;
}
