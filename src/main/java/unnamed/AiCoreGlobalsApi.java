/*
 * Declares queries for the APK version code, a numbered model future and the client role group.
 */
package unnamed;

public interface AiCoreGlobalsApi {
    long getApkVersionCode();

    FutureWrapper getModelFuture(final int i);

    int getClientRoleGroup();
}
