/* Stand-in for the native syvidex tunnel engine: loops each packet back to the PacketFlow,
 * counting bytes, rates, delay (ms) and packets lost while stopped. */
#include <jni.h>
#include <time.h>

static jobject flow;
static jmethodID write;
static jlong upFlow, downFlow, delay, loss, start;

static jlong now(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000LL + t.tv_nsec / 1000000;
}

static jlong rate(jlong bytes) {
    jlong ms = now() - start;
    return bytes * 1000 / (ms < 1000 ? 1000 : ms);
}

JNIEXPORT void JNICALL Java_syvidex_Syvidex__1init(JNIEnv *env, jclass c) {}

JNIEXPORT void JNICALL Java_syvidex_Syvidex_setSDKInfo(JNIEnv *env, jclass c, jint, jstring, jstring,
        jstring, jshort, jstring, jint, jint, jshort, jshort) {}

JNIEXPORT jboolean JNICALL Java_syvidex_Syvidex_startGSDN(JNIEnv *env, jclass c, jobject pTun, jlong,
        jlong, jstring, jlong, jlong, jlong, jlong, jlong) {
    if (flow) return JNI_FALSE;
    flow = (*env)->NewGlobalRef(env, pTun);
    write = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, pTun), "writePacket", "([B)V");
    upFlow = downFlow = delay = loss = 0;
    start = now();
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_syvidex_Syvidex_stopGSDN(JNIEnv *env, jclass c) {
    (*env)->DeleteGlobalRef(env, flow);
    flow = NULL;
}

JNIEXPORT void JNICALL Java_syvidex_Syvidex_inputPacket(JNIEnv *env, jclass c, jbyteArray data) {
    if (!flow) { loss++; return; }
    jlong size = (*env)->GetArrayLength(env, data), sent = now();
    upFlow += size;
    (*env)->CallVoidMethod(env, flow, write, data);
    downFlow += size;
    delay = now() - sent;
}

#define FIGURE(name, value) JNIEXPORT jlong JNICALL Java_syvidex_Syvidex_##name(JNIEnv *env, jclass c) { return value; }
FIGURE(getUpRate, rate(upFlow))
FIGURE(getDownRate, rate(downFlow))
FIGURE(getDelay, delay)
FIGURE(getLoss, loss)
FIGURE(getUpFlow, upFlow)
FIGURE(getDownFlow, downFlow)
