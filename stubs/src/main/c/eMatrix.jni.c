/*
 * Stand-in for the database kernel's native library (libeMatrix.jni.so), which
 * com.calnera.jni.MatrixKernel loads and these machines do not have: each native method of
 * MatrixKernel is handed to the static method of the same name and form in kernelstub.NativeKernel,
 * which answers it. Built by the build with gcc (see the pom).
 */
#include <jni.h>

#define FIND(name, sig, failed) \
    jclass cls = (*env)->FindClass(env, "kernelstub/NativeKernel"); \
    jmethodID m = cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig); \
    if (m == NULL) return failed

JNIEXPORT void JNICALL Java_com_calnera_jni_MatrixKernel_initialize(JNIEnv *env, jobject self)
{
    FIND("initialize", "()V", );
    (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_calnera_jni_MatrixKernel_dbStartup(JNIEnv *env, jobject self)
{
    FIND("dbStartup", "()V", );
    (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_calnera_jni_MatrixKernel_dbShutdown(JNIEnv *env, jobject self)
{
    FIND("dbShutdown", "()V", );
    (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_calnera_jni_MatrixKernel_gdbInit(JNIEnv *env, jobject self, jboolean makeworkerjvm)
{
    FIND("gdbInit", "(Z)V", );
    (*env)->CallStaticVoidMethod(env, cls, m, makeworkerjvm);
}

JNIEXPORT jboolean JNICALL Java_com_calnera_jni_MatrixKernel_isMqlVerbose(JNIEnv *env, jobject self)
{
    FIND("isMqlVerbose", "()Z", JNI_FALSE);
    return (*env)->CallStaticBooleanMethod(env, cls, m);
}

JNIEXPORT jstring JNICALL Java_com_calnera_jni_MatrixKernel_computedClassPath(JNIEnv *env, jobject self)
{
    FIND("computedClassPath", "()Ljava/lang/String;", NULL);
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_calnera_jni_MatrixKernel_crypt(JNIEnv *env, jobject self, jbyteArray data, jint num)
{
    FIND("crypt", "([BI)V", );
    (*env)->CallStaticVoidMethod(env, cls, m, data, num);
}

JNIEXPORT jint JNICALL Java_com_calnera_jni_MatrixKernel_statelessDispatch(JNIEnv *env, jobject self, jobject session,
    jstring script, jstring context, jbyteArray sessionId)
{
    FIND("statelessDispatch", "(Lcom/calnera/jdl/MatrixSession;Ljava/lang/String;Ljava/lang/String;[B)I", 0);
    return (*env)->CallStaticIntMethod(env, cls, m, session, script, context, sessionId);
}

JNIEXPORT jint JNICALL Java_com_calnera_jni_MatrixKernel_allocContext(JNIEnv *env, jobject self, jstring sessionId)
{
    FIND("allocContext", "(Ljava/lang/String;)I", 0);
    return (*env)->CallStaticIntMethod(env, cls, m, sessionId);
}

JNIEXPORT void JNICALL Java_com_calnera_jni_MatrixKernel_freeContext(JNIEnv *env, jobject self, jbyteArray context)
{
    FIND("freeContext", "([B)V", );
    (*env)->CallStaticVoidMethod(env, cls, m, context);
}

JNIEXPORT jint JNICALL Java_com_calnera_jni_MatrixKernel_statefulDispatch(JNIEnv *env, jobject self, jobject session,
    jstring script, jbyteArray context)
{
    FIND("statefulDispatch", "(Lcom/calnera/jdl/MatrixSession;Ljava/lang/String;[B)I", 0);
    return (*env)->CallStaticIntMethod(env, cls, m, session, script, context);
}

JNIEXPORT jint JNICALL Java_com_calnera_jni_MatrixKernel_getResult(JNIEnv *env, jobject self, jbyteArray ret, jint length)
{
    FIND("getResult", "([BI)I", 0);
    return (*env)->CallStaticIntMethod(env, cls, m, ret, length);
}
