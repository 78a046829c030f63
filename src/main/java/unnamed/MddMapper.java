/*
 * Implements Function with one stored value whose role depends on the variant, and apply switches
 * on the variant to run one of 21 conversions. These include building and sending mdd requests for
 * file group names, tagging a score with a predicate result, summing group sizes, starting preload
 * file tasks on executors, overriding a feature config from a flag, stripping a string prefix,
 * looking up packages for a uid and building a LeakyBucket. andThen and compose delegate to the
 * interface defaults in every branch, so composition does not depend on the variant.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.time.Instant;
import java.util.Objects;

import java.io.File;
import java.util.function.Function;
import java.util.function.Predicate;

public final class MddMapper implements Function {
    /**
     * Selects the branch in apply; any value outside 0 to 19 takes the default branch, which
     * builds a LeakyBucket.
     */
    private final int variant;
    /**
     * Read only through a cast in apply, so the type it must have is set by the variant.
     */
    public final Object value;

    public MddMapper(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Function andThen(Function function) {
        // Every branch returns the same interface default, so f.andThen(g) is g(f(x)) for any
        // variant.
        switch (this.variant) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    public final Function compose(Function function) {
        // Every branch returns the same interface default, so f.compose(g) is f(g(x)) for any
        // variant.
        switch (this.variant) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (variant) {
            // Builds a request carrying the name through b and sends it with mdd.j. Case 3 is
            // identical, and MddDownloadTask case 2 uses it for each stale group name.
            case 0: {
                String str = (String) obj;
                Object mdd = ((BaseModelSwitchManager) this.value).mddInstance.get();
                cuu request = cuv.a();
                request.b(str);
                return ((ctz) mdd).j(request.a());
            }
            case 1: {
                Score score = (Score) obj;
                String name = score.name;
                // The result pairs the score with whether its name passes the predicate stored in
                // value.
                boolean matches = ((Predicate) this.value).test(name);
                return new DecodedTextWithCannedResult(score, matches);
            }
            case 2: {
                FileGroupKey group = ((GroupEntry) obj).key;
                // A null group is replaced with FileGroupKey.DEFAULT_INSTANCE before filtering.
                return BaseModelSwitchManager.getTotalSize(group == null ? FileGroupKey.DEFAULT_INSTANCE : group, (dmg) this.value);
            }
            case 3: {
                String str = (String) obj;
                Object mdd = ((BaseModelSwitchManager) this.value).mddInstance.get();
                cuu request = cuv.a();
                request.b(str);
                return ((ctz) mdd).j(request.a());
            }
            case 4: {
                // Runs FileTask 3 for the file through drr.I on the PreloadManager's ioExecutor.
                File file = (File) obj;
                Object value = this.value;
                return drr.I(new FileTask(value, file, 3), ((PreloadManager) value).ioExecutor);
            }
            case 5: {
                File file2 = (File) obj;
                Object value = this.value;
                // The callable runs on ioExecutor, and MultiStepTask 2 for the same file follows
                // on the manager's main executor.
                MultiTaskCallable bdg = new MultiTaskCallable(value, file2, 2);
                PreloadManager beqVar = (PreloadManager) value;
                return dwt.i(dyi.v(drr.H(bdg, beqVar.ioExecutor)), new MultiStepTask(value, file2, 2), beqVar.executor);
            }
            case 6: {
                EngineConfig config = (EngineConfig) obj;
                // The config is copied into a builder, and only its feature config field is replaced.
                esk generatedBuilder = (esk) config.a(5, null);
                generatedBuilder.v(config);
                EngineConfigBuilder configBuilder = (EngineConfigBuilder) generatedBuilder;
                // The flag name is the fixed prefix plus the config name, for example
                // "AicFeatures__parameters_" followed by the name. AicFeatures.defaultConfig is
                // passed as the flag's default.
                String flagName = "AicFeatures__parameters_" + config.featureName;
                FeatureConfig defaults = AicFeatures.defaultConfig;
                ProtoFlag flag = new ProtoFlag(flagName, defaults, true);
                FeatureConfig parameters = (FeatureConfig) ((AicFeatures) this.value).flags.getProto(flag);
                // The write below goes to the object in b after this check, so t must run first
                // whenever z returns false.
                if (!configBuilder.b.z()) {
                    configBuilder.t();
                }
                EngineConfig message = (EngineConfig) configBuilder.b;
                // getClass throws NullPointerException if the flag returned null, before
                // featureConfig is assigned.
                parameters.getClass();
                message.featureConfig = parameters;
                // bitField0 gets 0x80 together with featureConfig, and q returns the built
                // EngineConfig.
                message.bitField0 |= 0x80;
                return (EngineConfig) configBuilder.q();
            }
            case 7: {
                FeatureCreator factory = (FeatureCreator) obj;
                int a = FeatureEntryCreator.VERSION;
                // The factory receives value as the config, so every input in this mapping shares
                // one config.
                return factory.create((EngineConfig) this.value);
            }
            case 8: {
                EngineConfig config = (EngineConfig) obj;
                return ((FeatureEntryCreator) this.value).createFeatureEntry(config);
            }
            case 9: {
                // Builds a request for the name with c(false) and sends it through mdd.g.
                String str = (String) obj;
                csq a2 = csr.a();
                a2.b(str);
                a2.c(false);
                csr request = a2.a();
                return ((GroupNameConstants) this.value).mdd.g(request);
            }
            case 10: {
                String str2 = (String) obj;
                ((dol) ((dol) GroupNameConstants.LOGGER.e()).N(150)).t("Requesting removal of filegroup %s from MDD", str2);
                cuu requestBuilder = cuv.a();
                requestBuilder.b(str2);
                cuv request = requestBuilder.a();
                return ((GroupNameConstants) this.value).mdd.j(request);
            }
            case 11: {
                // Cases 11, 12 and 13 are identical: each passes the GroupNameConstants mdd to the
                // cso's a.
                ctz mdd = ((GroupNameConstants) this.value).mdd;
                return ((cso) obj).a(mdd);
            }
            case 12: {
                ctz mdd = ((GroupNameConstants) this.value).mdd;
                return ((cso) obj).a(mdd);
            }
            case 13: {
                ctz mdd = ((GroupNameConstants) this.value).mdd;
                return ((cso) obj).a(mdd);
            }
            case 14: {
                String str3 = (String) obj;
                ((dol) ((dol) AiCoreFeatureManager.logger.e()).N(169)).t("Requesting removal of filegroup %s from MDD", str3);
                cuu requestBuilder = cuv.a();
                requestBuilder.b(str3);
                cuv request = requestBuilder.a();
                return ((ctz) ((AiCoreFeatureManager) this.value).mddClient).j(request);
            }
            case 15: {
                // Like case 11, but the client is the AiCoreFeatureManager's mddClient.
                ctz mdd = (ctz) ((AiCoreFeatureManager) this.value).mddClient;
                return ((cso) obj).a(mdd);
            }
            case 16: {
                // Cases 16 and 17 are identical: a request carrying only the name is sent with d.
                String str = (String) obj;
                csl a3 = csm.a();
                a3.b(str);
                csm request = a3.a();
                return ((ctz) ((AiCoreFeatureManager) this.value).mddClient).d(request);
            }
            case 17: {
                String str = (String) obj;
                csl a4 = csm.a();
                a4.b(str);
                csm request = a4.a();
                return ((ctz) ((AiCoreFeatureManager) this.value).mddClient).d(request);
            }
            case 18: {
                String str4 = (String) obj;
                String str5 = (String) this.value;
                // Strips value as a prefix; for example, value "abc/" turns "abc/def" into "def"
                // and leaves "xyz" unchanged.
                if (str4.startsWith(str5)) {
                    return str4.substring(str5.length());
                }
                return str4;
            }
            case 19: {
                // Unboxing obj throws NullPointerException on null. getPackagesForUid returns null
                // for a uid with no packages, and that result is replaced by the one from
                // DefaultValueSupplier 1.
                int uid = (Integer) obj;
                return (String[]) Objects.requireNonNullElseGet(((PackageManager) this.value)
                        .getPackagesForUid(uid), new DefaultValueSupplier(1));
            }
            default: {
                FloatPairMessage message = (FloatPairMessage) obj;
                Object value = this.value;
                // value must be an Instant; it and the message go unchanged into the new
                // LeakyBucket.
                return new LeakyBucket((Instant) value, message);
            }
        }
    }
}
