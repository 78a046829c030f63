package com.google.android.apps.aicore.service.multiuser;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.AicServiceHolder;
import unnamed.BaseAiCoreMultiUserService;
import unnamed.FeatureBindingCallback;
import unnamed.FeatureMapper;
import unnamed.ForwardingBinder;
import unnamed.Memoizer;
import unnamed.ValueHolder;

/**
 * A service that runs on all users.
 *
 * On the system user it serves the AiCore binder itself. On any other user it hands out a
 * binder that connects to a separate target component.
 */
public class AiCoreMultiUserService extends BaseAiCoreMultiUserService {
    public Context context;
    public ValueHolder dumper;
    public AicServiceHolder multiUserBinder;
    public ForwardingBinder connectionHolder;

    public AiCoreMultiUserService() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        FeatureMapper.isSystemUser(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Only the system user serves the AiCore binder directly. Every other user gets the
        // forwarding binder, which connects to the target component.
        if (FeatureMapper.isSystemUser(this)) {
            return multiUserBinder.createBinder();
        }
        // Connect the forwarding binder to its target component before handing it out.
        ForwardingBinder binder = connectionHolder;
        Context binderContext = binder.context;
        Intent targetIntent = new Intent();
        targetIntent.setComponent(ForwardingBinder.TARGET_COMPONENT);
        // Each bind overwrites the binder's connection with a new memoized callback, so a later
        // bind replaces the earlier connection.
        binder.connection = Memoizer.memoize(new FeatureBindingCallback(binder, binderContext, targetIntent, 2));
        return connectionHolder;
    }

    @Override
    public final void onDestroy() {
        // Teardown follows the same user split as onBind and runs before super.onDestroy().
        if (FeatureMapper.isSystemUser(this)) {
            multiUserBinder.releaseBinder();
        } else {
            connectionHolder.disconnect();
        }
        super.onDestroy();
    }


    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // The descriptor and args are ignored; the dump holds only what dumper writes for context.
        dumper.dumpInferences(context, writer);
    }
}
