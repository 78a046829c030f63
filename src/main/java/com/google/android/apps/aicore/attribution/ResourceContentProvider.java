/*
 * Serves read-only records of model inference timing to the settings app. onCreate pulls the
 * resource-info store and a flag reader from the app component. Both query overloads end in the
 * four-argument query, which admits only the settings package when it is installed as a system or
 * updated system app. That query also needs a remote flag to be on, and it builds one cursor row
 * per inference. Insert, update, delete and getType do nothing and return zero or null.
 */
package com.google.android.apps.aicore.attribution;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import java.util.Objects;

import java.util.List;

import unnamed.BooleanFlag;
import unnamed.ComponentLookup;
import unnamed.LatencyStatsProto;
import unnamed.ModelStatsProto;
import unnamed.ResourceComponent;
import unnamed.ResourceLogger;
import unnamed.SystemLogger;
import unnamed.TaskQueue;
import unnamed.ValueHolder;

/** Provides system services with access to resource consumption information. */
public class ResourceContentProvider extends ContentProvider {

  /**
   * These are the fixed cursor columns. Each row fills them in this order from one inference's
   * latency stats, and the projection a caller passes is not used.
   */
  private static final String[] projection = {
      "package_uid",
      "start_time_ms",
      "end_time_ms",
      "suspended_duration_ms",
  };

  /**
   * Both holders are set in onCreate and read by query.
   */
  private ValueHolder resourceInfos;
  private ValueHolder flagStore;

  @Override
  public final boolean onCreate() {
    Context context = Objects.requireNonNull(getContext());
    ResourceComponent component = ComponentLookup.lookup(context, ResourceComponent.class);
    resourceInfos = component.resourceInfoStore();
    flagStore = component.flagStore();
    return true;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public final Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // This overload passes no query arguments, so only the default start-time floor of 0 applies;
    // selection and sort order are ignored.
    return query(uri, projection, null, null);
  }

  @Override
  public final int update(
      Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection,
      Bundle queryArgs, CancellationSignal cancellationSignal) {
    String callingPackage = getCallingPackage();
    // Access needs both checks: the calling package name must match the settings app, and that
    // package must carry the system or updated-system flag.
    boolean isCallerValid = Objects.equals(callingPackage, "com.android.settings");
    if (isCallerValid) {
      try {
        PackageManager pm = Objects.requireNonNull(getContext()).getPackageManager();
        ApplicationInfo ai = pm.getApplicationInfo(Objects.requireNonNull(callingPackage), 0);
        if (ai == null) {
          ((SystemLogger) ((SystemLogger) ResourceLogger.logger.atWarning()).withSiteId(15))
              .log("PackageName information is null for %s", callingPackage);
        } else {
          int flags = ai.flags;
          boolean isAppOrSystemApp =
              ((flags & ApplicationInfo.FLAG_SYSTEM) != 0
                  || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
          if (isAppOrSystemApp) {
            Object flagReader = flagStore.value;
            Boolean defaultValue = false;
            // The provider is gated by a flag that defaults to false, so without a stored true
            // value every allowed caller still gets null.
            if (!((TaskQueue) flagReader)
                .getBoolean(new BooleanFlag("AicResourceInfo__provider_enabled", defaultValue))) {
              Log.e("ResourceContentProvider",
                  "resource content provider is not enabled in this device");
              return null;
            }
            long minStartTimeNs = 0;
            // Only rows whose start time is strictly greater than this argument are returned; with
            // 1000, for example, a start time of 1000 is skipped and 1001 is kept.
            if (queryArgs != null) {
              minStartTimeNs = queryArgs.getLong("aicore:query-arg-start-time-ms", 0);
            }

            MatrixCursor cursor = new MatrixCursor(ResourceContentProvider.projection);
            for (ModelStatsProto modelStats :
                (List<ModelStatsProto>) resourceInfos.getAllInferences()) {
              LatencyStatsProto stats = modelStats.latencyStats;
              // An inference without latency stats falls back to the default instance instead of
              // failing.
              if (stats == null) {
                stats = LatencyStatsProto.DEFAULT_INSTANCE;
              }
              long startTimeMs = stats.startTimeMillis;
              if (startTimeMs > minStartTimeNs) {
                cursor.addRow(new Object[] {
                    stats.packageUid,
                    startTimeMs,
                    stats.endTimeMillis,
                    stats.suspendedDurationMillis,
                });
              }
            }
            return cursor;
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        ((SystemLogger)
                ((SystemLogger) ((SystemLogger) ResourceLogger.logger.atWarning()).withCause(e))
                    .withSiteId(16))
            .log("PackageName not found for %s", callingPackage);
      }
    }
    // Reached when the caller isn't the settings package, lacks the system flags, or has null or
    // unknown package info; each of these gets null.
    Log.e("ResourceContentProvider", "Caller is not allowed to query resource info");
    return null;
  }

}
