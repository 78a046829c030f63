package unnamed;

/** Accepts a usage record equal to the added one apart from its count and total. */
public final class RecordMatcher implements EntryPredicate {
    private final UsageRecord added;

    public RecordMatcher(UsageRecord added) {
        this.added = added;
    }

    @Override
    public final boolean test(Object entry) {
        return withoutTotals((UsageRecord) entry).equals(withoutTotals(this.added));
    }

    private static UsageRecord withoutTotals(UsageRecord record) {
        GeneratedBuilder builder = (GeneratedBuilder) record.dynamicMethod(5, null);
        builder.mergeFrom(record);
        builder.makeMutable();
        UsageRecord copy = (UsageRecord) builder.message;
        copy.bitField &= ~0x30;
        copy.count = 0;
        copy.total = 0;
        return (UsageRecord) builder.build();
    }
}
