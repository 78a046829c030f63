/*
 * Records a base model switch into InferenceStats. accept casts its argument to InferenceStats and
 * calls record with the stored timestamp, the hash codes of the previous and current version names
 * (int values widened to long, so they keep their sign) and the c count of the switching file
 * groups. Every other argument is zero or false.
 */
package unnamed;


import java.util.function.Consumer;

public final class HashingConsumer implements Consumer {
    public final long timestamp;
    public final BaseModelSwitchState key;

    public HashingConsumer(long timestamp, BaseModelSwitchState key) {
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        BaseModelSwitchState baseModelSwitchState = this.key;
        InferenceStats stats = (InferenceStats) obj;
        long previousVersionHash = baseModelSwitchState.getPreviousBaseModelVersionName().hashCode();
        long versionHash = baseModelSwitchState.getBaseModelVersionName().hashCode();
        int groupCount = ((dni) baseModelSwitchState.getFileGroupsSwitchingBaseModel()).c;
        stats.record(timestamp, 0L, 0, false, previousVersionHash, versionHash, groupCount, false, false);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
