/*
 * Stand-in for the device's native inference library (the JNI side of the ulm wrappers in
 * com.google.android.apps.aicore.ulm). The build compiles it with the machine's gcc into
 * target/native/libulm.so. Every entry point hands its arguments as they are to the plain
 * stand-in engine in Java, unnamed.StandInEngine, which keeps the handles and answers from the
 * request; an exception the engine throws reaches the caller unchanged.
 */
#include <jni.h>
#include <stdarg.h>

#define ENGINE "unnamed/StandInEngine"

static jclass engine(JNIEnv *env) {
    return (*env)->FindClass(env, ENGINE);
}

static jmethodID method(JNIEnv *env, jclass cls, const char *name, const char *sig) {
    return cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig);
}

static jlong call_long(JNIEnv *env, const char *name, const char *sig, ...) {
    jclass cls = engine(env);
    jmethodID id = method(env, cls, name, sig);
    if (id == NULL) {
        return 0;
    }
    va_list args;
    va_start(args, sig);
    jlong result = (*env)->CallStaticLongMethodV(env, cls, id, args);
    va_end(args);
    return result;
}

static jbyteArray call_bytes(JNIEnv *env, const char *name, const char *sig, ...) {
    jclass cls = engine(env);
    jmethodID id = method(env, cls, name, sig);
    if (id == NULL) {
        return NULL;
    }
    va_list args;
    va_start(args, sig);
    jobject result = (*env)->CallStaticObjectMethodV(env, cls, id, args);
    va_end(args);
    return (jbyteArray) result;
}

static void call_void(JNIEnv *env, const char *name, const char *sig, ...) {
    jclass cls = engine(env);
    jmethodID id = method(env, cls, name, sig);
    if (id == NULL) {
        return;
    }
    va_list args;
    va_start(args, sig);
    (*env)->CallStaticVoidMethodV(env, cls, id, args);
    va_end(args);
}

/* LargeLanguageModelFactoryEdgeTpu */

JNIEXPORT jlong JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelFactoryEdgeTpu_nativeLoadEdgeTpuExecutorFromPath(
        JNIEnv *env, jclass cls, jstring root, jstring executor) {
    return call_long(env, "loadFromPath", "(Ljava/lang/String;Ljava/lang/String;)J", root, executor);
}

JNIEXPORT jlong JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelFactoryEdgeTpu_nativeLoadEdgeTpuExecutorFromFileDescriptorMap(
        JNIEnv *env, jclass cls, jobjectArray labels, jintArray fds, jstring executor) {
    return call_long(env, "loadFromFileDescriptors", "([Ljava/lang/String;[ILjava/lang/String;)J",
            labels, fds, executor);
}

/* LargeLanguageModelFactoryQnn */

JNIEXPORT jlong JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelFactoryQnn_nativeLoadQnnExecutorFromPath(
        JNIEnv *env, jclass cls, jstring root, jstring model, jstring system, jstring htp) {
    return call_long(env, "loadFromPath", "(Ljava/lang/String;Ljava/lang/String;)J", root, model);
}

/* LargeLanguageModelWrapper */

JNIEXPORT jbyteArray JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelWrapper_nativeGetTokenInfo(
        JNIEnv *env, jobject self, jlong model, jbyteArray request) {
    return call_bytes(env, "tokenInfo", "(J[B)[B", model, request);
}

JNIEXPORT jlong JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelWrapper_nativeCreateSessionManager(
        JNIEnv *env, jobject self, jlong model, jbyteArray config) {
    return call_long(env, "createSessionManager", "(J[B)J", model, config);
}

JNIEXPORT jlong JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelWrapper_nativeCreateSession(
        JNIEnv *env, jobject self, jlong model, jbyteArray config) {
    return call_long(env, "createSession", "(J[B)J", model, config);
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelWrapper_nativeUnload(
        JNIEnv *env, jobject self, jlong model) {
    call_void(env, "unload", "(J)V", model);
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_aicore_ulm_LargeLanguageModelWrapper_nativeUpdateResource(
        JNIEnv *env, jobject self, jlong model, jbyteArray request) {
    call_void(env, "updateResource", "(J[B)V", model, request);
}

/* StatefulSessionWrapper */

JNIEXPORT void JNICALL
Java_com_google_android_apps_aicore_ulm_StatefulSessionWrapper_nativeUnload(
        JNIEnv *env, jobject self, jlong session) {
    call_void(env, "unload", "(J)V", session);
}

JNIEXPORT jbyteArray JNICALL
Java_com_google_android_apps_aicore_ulm_StatefulSessionWrapper_nativeGenerateResponse(
        JNIEnv *env, jobject self, jlong session, jbyteArray request, jobject controller) {
    return call_bytes(env, "generate", "(J[BLjava/lang/Object;)[B", session, request, controller);
}

JNIEXPORT jbyteArray JNICALL
Java_com_google_android_apps_aicore_ulm_StatefulSessionWrapper_nativeStreamResponse(
        JNIEnv *env, jobject self, jlong session, jbyteArray request, jobject consumer) {
    return call_bytes(env, "stream", "(J[BLjava/lang/Object;)[B", session, request, consumer);
}

/* StatefulSessionManagerWrapper */

JNIEXPORT void JNICALL
Java_com_google_android_apps_aicore_ulm_StatefulSessionManagerWrapper_nativeUnload(
        JNIEnv *env, jobject self, jlong manager) {
    call_void(env, "unload", "(J)V", manager);
}
