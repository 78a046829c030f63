/*
 * A BiConsumer whose behavior is chosen by an int mode. Modes 0 and 1 log a string key and value,
 * as a pending manifest entry or an active file group. Mode 2 adds the value to a ListAccumulator
 * and mode 3 to an ImmutableListBuilder. Any other mode adds a Collection to a ValueHolder.
 */
package unnamed;


import java.util.Collection;
import java.util.function.BiConsumer;

public final class LoggingBiConsumer implements BiConsumer {
    private final int switching_field;

    public LoggingBiConsumer(int n) {
        this.switching_field = n;
    }

    @Override
    public final void accept(Object obj, Object object) {
        int n = this.switching_field;
        switch (n) {
            default: {
                ((ValueHolder) obj).addAll((Collection) object);
                return;
            }
            case 3: {
                ((ImmutableListBuilder) obj).add(object);
                return;
            }
            case 2: {
                ((ListAccumulator) obj).add(object);
                return;
            }
            case 1: {
                obj = (String) obj;
                object = (String) object;
                Object object2 = MddManager.logger.atInfo();
                String string2 = "Active filegroups [from MDD instance]: %s -> %s";
                ((FeatureLog) ((FeatureLog) object2).withSite(42)).log(string2, obj, object);
                return;
            }
            // Mode 0 has no body of its own and falls out of the switch into the pending-entry log
            // below.
            case 0:
        }
        obj = (String) obj;
        object = (String) object;
        Object object2 = MddManager.logger.atInfo();
        String string3 = "Pending filegroups [from manifest]: %s -> %s";
        ((FeatureLog) ((FeatureLog) object2).withSite(43)).log(string3, obj, object);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
