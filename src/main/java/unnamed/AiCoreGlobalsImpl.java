/*
 * Supplies process-wide values about the running package and packs them into a Bundle. The version
 * code is read from the PackageManager, the role group from ClientRoles, and build ids from the
 * buildIds map, which BuildIdConsumer instances fill. getModelFuture chains two asynchronous
 * steps: a lookup on the loaded data store run on that store's executor, then a second lookup back
 * into this object run through DirectExecutor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;

public final class AiCoreGlobalsImpl implements AiCoreGlobalsApi {
    private final Context context;
    private final GroupNameConstants dataStore;
    /**
     * Integer keys, Long values; a concurrent map, so entries may be added while toBundle iterates
     * it.
     */
    public final Map buildIds;

    public AiCoreGlobalsImpl(Context context, GroupNameConstants groupNameConstants) {
        this.context = context;
        this.dataStore = groupNameConstants;
        this.buildIds = new ConcurrentHashMap();
    }

    @Override
    public final long getApkVersionCode() {
        long longVersionCode;
        try {
            Context context = this.context;
            longVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AiCoreGlobalsImpl", "Could not retrieve APK package info ".concat(e.toString()));
            // A missing package yields 0 instead of an exception, so callers cannot tell this
            // failure from a real version code of 0.
            longVersionCode = 0;
        }
        // Keeps only the low 32 bits: a long version code of 0x100000005 becomes 5.
        return longVersionCode & 4294967295L;
    }

    @Override
    public final FutureWrapper getModelFuture(int i) {
        GroupNameConstants groupNameConstants = this.dataStore;
        return (FutureWrapper) FutureChain.then(FutureChain.then(groupNameConstants.load(), new ModelLookup(groupNameConstants, i, 0), groupNameConstants.executor), new ModelLookup(this, i, 1), DirectExecutor.INSTANCE);
    }

    @Override
    public final int getClientRoleGroup() {
        return ClientRoles.GROUP;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("aicore_globals", true);
        bundle.putLong("aicore_globals_apk_version_code", getApkVersionCode());
        int i = ClientRoles.GROUP;
        // Stores the role group one lower than getClientRoleGroup returns; a GROUP of 3 is written
        // as 2.
        bundle.putInt("aicore_globals_safety_client_role_group", i + (-1));
        PersistableBundle persistableBundle = new PersistableBundle();
        for (Map.Entry entry : (Set<Map.Entry>) this.buildIds.entrySet()) {
            // PersistableBundle keys are strings, so each Integer key is written as its decimal
            // text, for example key 12 becomes "12".
            persistableBundle.putLong(((Integer) entry.getKey()).toString(), ((Long) entry.getValue()).longValue());
        }
        bundle.putParcelable("build_id_map", persistableBundle);
        return bundle;
    }
}
