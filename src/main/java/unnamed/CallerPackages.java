/*
 * Builds an IndexedListsPayload for a uid from its package names and, on API level 33 and above, a
 * deduplicated list derived from those packages plus a flag computed from this app's own signing
 * digests. buildCallerInfo applies this to the current Binder caller. signingDigests turns one
 * package's signing certificates into a lazy stream mapped through a TransformFunction that holds
 * a SHA-256 MessageDigest.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Binder;
import android.os.Build;

import java.util.Arrays;
import java.util.stream.Stream;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CallerPackages {
    public static final int DEFAULT_FLAGS = 0;

    private CallerPackages() {
    }

    public static IndexedListsPayload buildCallerInfo(Context context) {
        // getCallingUid gives the sender's uid only while an incoming transaction is being
        // handled. Elsewhere it returns this process's own uid.
        return buildUidInfo(context, Binder.getCallingUid());
    }

    public static IndexedListsPayload buildUidInfo(Context context, int i) {
        PackageManager packageManager = context.getPackageManager();
        String[] packagesForUid = packageManager.getPackagesForUid(i);
        NullChecks.checkNotNull(packagesForUid);
        FeatureStore packages = FeatureStore.fromArray(packagesForUid);
        FeatureStore packageSigners;
        if (Build.VERSION.SDK_INT >= 33) {
            // flatMap expands each package name, and distinct drops repeats, so a value shared by
            // several packages appears once. Below 33 the list is empty.
            packageSigners = (FeatureStore) packages.stream().flatMap(new TransformFunction(packageManager, 10)).distinct().collect(Collectors2.TO_IMMUTABLE_LIST);
        } else {
            packageSigners = EmptyList.INSTANCE;
        }

        // The API check short-circuits, so signingDigests is never called below 33. allMatch is
        // true on an empty stream, so a missing package or missing signingInfo yields true.
        boolean isSelfSigningPackage = Build.VERSION.SDK_INT >= 33 && signingDigests(context.getPackageManager(), context.getPackageName()).allMatch(new FilterPredicate3(8));
        return new IndexedListsPayload(i, packages, packageSigners, false, isSelfSigningPackage);
    }

    public static Stream signingDigests(PackageManager packageManager, String packageName) {
        PackageInfo packageInfo;
        SigningInfo signingInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty stream instead of an error.
            return Stream.empty();
        }

        if (packageInfo == null) {
            signingInfo = null;
        } else {
            signingInfo = packageInfo.signingInfo;
        }
        if (signingInfo == null) {
            return Stream.empty();
        }
        MessageDigest sha256;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e2) {
            throw new IllegalStateException("Unexpected missing crypto algorithm.", e2);
        }
        // With multiple signers it uses the current APK signers. Otherwise it uses the full
        // certificate history, which includes rotated past certificates.
        Signature[] signersOfPackage = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        // One MessageDigest instance is shared by every mapped element. Mapping runs lazily, as
        // the consumer pulls each element.
        return Arrays.stream(signersOfPackage).map(new TransformFunction(sha256, 11));
    }
}
