/*
 * Builds one of two results depending on mode. A non-zero mode returns an unmodifiable label map
 * built from build and device metadata, and can add variant and device-tier labels read from a
 * proto flag. Mode 0 reads a per-role build-id flag: it returns an immediate false future when the
 * id is unset, and otherwise chains a time-source start into a validation transform on the
 * holder's executor. Each constructor stores its arguments in the order that its matching branch
 * of get casts them, so pairing a constructor with the other branch's mode throws
 * ClassCastException.
 */
package unnamed;

import java.util.Collections;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class AicDataReleaseSupplier implements Supplier {
   /**
    * Zero selects the build-id check; any other value selects the label-map path.
    */
   private final int mode;
   public final Object client;
   public final Object source;
   public final Object key;

   public AicDataReleaseSupplier(BuildMetadata client, DeviceMetadata source, ModelFlags key, int mode) {
      this.mode = mode;
      this.client = client;
      this.source = source;
      this.key = key;
   }

   @Override
   public final Object get() {
      if (this.mode != 0) {
         Map labels = TraceConstants.buildLabels((BuildMetadata)this.client, (DeviceMetadata)this.source);
         ModelFlags flags = (ModelFlags)this.key;
         // Variant and tier are added only when protected download v2 is enabled; otherwise the
         // map holds only what buildLabels produced.
         if (flags.isProtectedDownloadV2Enabled()) {
            IntPairMessage buildLabels = (IntPairMessage)flags.store
               .getProto(new ProtoFlag("AicDataRelease__build_labels", IntPairMessage.DEFAULT_INSTANCE, false));
            // An unknown variant number gives null, which is replaced by VARIANT_UNSPECIFIED so
            // name() has a value to return.
            BuildVariant variant = BuildVariant.forNumber(buildLabels.secondValue);
            if (variant == null) {
               variant = BuildVariant.VARIANT_UNSPECIFIED;
            }

            labels.put("variant", variant.name());
            DeviceTier tier = DeviceTier.forNumber(buildLabels.firstValue);
            // An unknown tier falls back to DeviceTier.UNKNOWN, and a tier with no entry in
            // DEVICE_TIER_LABELS is stored as an empty string.
            labels.put("device_tier", (String)TraceConstants.DEVICE_TIER_LABELS.getOrDefault(tier == null ? DeviceTier.UNKNOWN : tier, ""));
         }

         return Collections.unmodifiableMap(labels);
      } else {
         Object role = this.key;
         ValueHolder holder = (ValueHolder)this.source;
         // The flag name is the prefix followed by the role, with 0 as its default, so a role
         // whose build id was never set takes the disabled branch.
         if (((TaskQueue)holder.value).getInteger(new IntegerFlag("AicDataRelease__build_id_" + role, Integer.valueOf(0))).intValue() == 0) {
            String.format("Disable populator for client role: %s because build id is not set.", role);
            return MddUtil.immediateFuture(false);
         } else {
            ExecutorHolder3 executorHolder = (ExecutorHolder3)this.client;
            // Starts the time source, then runs ValidationTransform with selector 20 and the role
            // on the result, using the holder's executor.
            return FutureChain.transform(
               Futer.fromMdd(((TimeSource)executorHolder.timeSource).start()),
               new ValidationTransform(role, 20),
               (Executor)executorHolder.executor
            );
         }
      }
   }

   public AicDataReleaseSupplier(String key, ValueHolder source, ExecutorHolder3 client, int mode) {
      this.mode = mode;
      this.key = key;
      this.source = source;
      this.client = client;
   }
}
