/*
 * Stand-in for the device's cpuutils native library behind CpuUtils. The build compiles it with
 * the machine's gcc into target/native/libcpuutils.so. The core config names the last of the
 * small cores, which the platform numbers from 0: the thread (0 = the calling one) is pinned to
 * cores 0..config. Returns 0 on success, -1 for a config that names no core, else the errno.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <jni.h>
#include <sched.h>

JNIEXPORT jint JNICALL
Java_com_google_android_apps_miphone_aiai_common_cpu_CpuUtils_setAffinityToSpecifiedCores(
        JNIEnv *env, jclass cls, jint tid, jint config) {
    if (config < 0 || config >= CPU_SETSIZE) {
        return -1;
    }
    cpu_set_t set;
    CPU_ZERO(&set);
    for (int core = 0; core <= config; core++) {
        CPU_SET(core, &set);
    }
    return sched_setaffinity(tid, sizeof(set), &set) == 0 ? 0 : errno;
}
