/*
 * Supplies one object per call to a(), chosen by the caseIndex fixed at construction, with input
 * cast to the type that case needs. Cases 7 to 12 work together: case 7 fills an enl builder's
 * empty slots with providers made from cases 8, 9, 11 and 12 and then builds a dby from them. The
 * dby therefore receives providers rather than built parts. Other cases read configuration flags,
 * map storage modes, or start asynchronous requests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class LazyModuleProvider implements djt {
    private final int caseIndex;
    public final Object input;

    public LazyModuleProvider(Object input, int caseIndex) {
        this.caseIndex = caseIndex;
        this.input = input;
    }

    @Override
    public final Object a() {
        switch (this.caseIndex) {
            case 0:
                {
                    TaskQueue store = ((ModelFlags) this.input).store;
                    GroupList defaultConfig = GroupList.DEFAULT_INSTANCE;
                    // GroupList.DEFAULT_INSTANCE is the flag default. The cyi's a field is
                    // returned, not the cyi itself.
                    GroupList config = (GroupList) store.getProto(new ProtoFlag("AicModels__mdd_manifest_config", defaultConfig, true));
                    return new cyi((Object) config).a;
                }
            case 1:
                return ((IntelligenceHelper) this.input).fetch();
            case 2:
                return this.input;
            case 3:
                {
                    ewe builder = (ewe) EngineConfig.DEFAULT_INSTANCE.l();
                    // z() is checked, and t() called if needed, before the direct field writes to
                    // builder.b below.
                    if (!builder.b.z()) {
                        builder.t();
                    }
                    Object input = this.input;
                    EngineConfig message = (EngineConfig) builder.b;
                    // Sets presence bit 1 together with featureId = -1001, the id that asks for every feature.
                    message.bitField = 1 | message.bitField;
                    message.featureId = -1001;
                    EngineConfig request = (EngineConfig) builder.q();
                    FileRequestType requestType = FileRequestType.FILES_FOR_FEATURE;
                    FeatureRepository2 provider = (FeatureRepository2) input;
                    // Requests FILES_FOR_FEATURE descriptors for that request and maps the result
                    // with ResultSupplier(10) on the provider's executor.
                    return dwt.i(dyi.v(provider.getFeatureFileDescriptorMap(request, requestType)), new ResultSupplier(10), provider.executor);
                }
            case 4:
                {
                    cyi valueHolder = new cyi((short[]) null);
                    // Each entry's djt is called now, so every value is built eagerly. getClass on
                    // the key and the value throws NullPointerException for a null one before put,
                    // and the keys are unique because they come from a Map.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.input).entrySet()) {
                        String key = (String) entry.getKey();
                        cvh value = (cvh) ((djt) entry.getValue()).a();
                        Object map = valueHolder.a;
                        key.getClass();
                        value.getClass();
                        ((Map) map).put(key, value);
                    }
                    return new cvi(valueHolder);
                }
            case 5:
                {
                    csu mode = ((csp) this.input).j();
                    // UNDEFINED maps to SHARED_PREFERENCES_ONLY; every other mode is returned
                    // unchanged.
                    return mode == csu.UNDEFINED ? csu.SHARED_PREFERENCES_ONLY : mode;
                }
            case 6:
                // True for every mode except PROTOSTORE_ONLY.
                return ((ValueHolder) this.input).getValue() != csu.PROTOSTORE_ONLY;
            case 7:
                {
                    enl builder = new enl((char[]) null);
                    builder.d = this.input;
                    // Throws NullPointerException when input is null.
                    builder.d.getClass();
                    // Each slot is filled only while it is still null, so a value already set on
                    // the builder is kept.
                    if (builder.e == null) {
                        builder.e = dby.a;
                    }
                    if (builder.b == null) {
                        Object context = builder.d;
                        builder.b = fpq.cB(new LazyModuleProvider(context, 8));
                    }
                    if (builder.f == null) {
                        builder.f = new LazyModuleProvider(builder, 11);
                    }
                    if (builder.a_2 == null) {
                        Object context = builder.d;
                        ArrayList list = new ArrayList<>();
                        // The two backends, deb over deg and then dei over des, in that order, are
                        // supplied through case 9.
                        dfq[] backends = new dfq[2];
                        Context appContext = (Context) context;
                        deg deg1 = new deg(appContext);
                        backends[0] = new deb(deg1);
                        des des1 = new des();
                        backends[1] = new dei(des1);
                        Collections.addAll(list, backends);
                        builder.a_2 = fpq.cB(new LazyModuleProvider(list, 9));
                    }
                    if (builder.c == null) {
                        builder.c = new LazyModuleProvider(builder, 12);
                    }
                    Context context = (Context) builder.d;
                    return new dby(context, (djt) builder.e, (djt) builder.b, (djt) builder.f, (djt) builder.a_2, (djt) builder.c);
                }
            case 8:
                return new cyi(new cid((Context) this.input));
            case 9:
                return new foy((List) this.input);
            case 10:
                return (drr2) ((djd) ((djt) this.input).a()).e();
            case 11:
                return djd.i(new drr2(null, null, null));
            case 12:
                {
                    Object context = ((enl) this.input).d;
                    try {
                        // Looks up a fixed package by name. When that package is not installed,
                        // the NameNotFoundException yields diq.a instead.
                        return djd.i(((Context) context).getPackageManager().getApplicationInfo("com.google.android.gms", 0));
                    } catch (PackageManager.NameNotFoundException e) {
                        return diq.a;
                    }
                }
            case 13:
                {
                    Object input = this.input;
                    dcy dcy1 = (dcy) input;
                    dyt dispatcher = (dyt) dcy1.d.a();
                    dispatcher.getClass();
                    cyi store = (cyi) dcy1.c.a();
                    store.getClass();
                    // Both suppliers from the dcy are called and null-checked first. store.j() is
                    // then chained through dvz.i with dch.class and czk(13), and then through
                    // cze(input, 13), all on dispatcher.
                    ListenableFuture result = dwt.i(dvz.i(dyi.v(store.j()), dch.class, new czk(13), dispatcher), new cze(input, 13), dispatcher);
                    // A DeferredTask over result is registered on result itself before result is
                    // returned.
                    result.c(new DeferredTask(result, 18), dispatcher);
                    return result;
                }
            default:
                {
                    dyt dispatcher = (dyt) ((djt) this.input).a();
                    dispatcher.getClass();
                    // Schedules cxj(5) to run after 10000 ms, that is 10 seconds, on the
                    // dispatcher taken from the input supplier.
                    return dispatcher.schedule(new cxj(5), 10000L, TimeUnit.MILLISECONDS);
                }
        }
    }
}
