/*
 * Serves the AiCore binder only on the system user. onCreate, onBind and onDestroy each first call
 * ensureSystemUser, which throws IllegalStateException on any other user. The binder comes from
 * serviceBinder on bind and is released there on destroy, before the base teardown.
 */
package com.google.android.apps.aicore.service.multiuser;

import android.content.Intent;
import android.os.IBinder;

import unnamed.AicServiceHolder;
import unnamed.BaseAiCoreUser0Service;
import unnamed.FeatureMapper;

/**
 * A service that only runs on the system user, and provides real AiCore service functionality.
 */
public class AiCoreUser0Service extends BaseAiCoreUser0Service {
    /**
     * Creates the binder handed out on bind and releases it on destroy.
     */
    public AicServiceHolder serviceBinder;

    @Override
    public final void onCreate() {
        super.onCreate();
        ensureSystemUser();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        ensureSystemUser();
        return serviceBinder.createBinder();
    }

    @Override
    public final void onDestroy() {
        ensureSystemUser();
        serviceBinder.releaseBinder();
        super.onDestroy();
    }

    final void ensureSystemUser() {
        if (!FeatureMapper.isSystemUser(this)) {
            throw new IllegalStateException("AiCoreUser0Service can only run on UserHandle.SYSTEM.");
        }
    }
}
