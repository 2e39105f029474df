/*
 * Stand-in for the FTP and FTPS transfer library (libmxftps.so) that matrix.util.mxFtp loads and
 * these machines do not have: each native method that mxFtp calls (all but mxRename and
 * mxBufferSize) is handed to the method of the same name and form in ftpstub.NativeFtp, which does
 * the work with Apache Commons Net. mxConnect's answer (a connected NativeFtp) is kept in the
 * mxFtp's field _handle, and the later calls go to it; a call that the server refuses throws with
 * the server's answer. Built by the build with gcc (see the pom).
 */
#include <jni.h>

#define HANDLE "_handle", "Ljava/lang/Object;"
#define STRING "Ljava/lang/String;"

/* The mxFtp's field _handle, or NULL (an exception thrown). */
static jfieldID field(JNIEnv *env, jobject self)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), HANDLE);
}

/* The NativeFtp kept in the mxFtp, or NULL (an exception thrown) when it has not connected. */
static jobject handle(JNIEnv *env, jobject self)
{
    jfieldID f = field(env, self);
    jobject h = f == NULL ? NULL : (*env)->GetObjectField(env, self, f);
    if (h == NULL && f != NULL)
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), "not connected");
    return h;
}

#define FIND(name, sig, failed) \
    jobject h = handle(env, self); \
    jmethodID m = h == NULL ? NULL : (*env)->GetMethodID(env, (*env)->GetObjectClass(env, h), name, sig); \
    if (m == NULL) return failed

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxInit(JNIEnv *env, jclass self)
{
    jclass cls = (*env)->FindClass(env, "ftpstub/NativeFtp");
    jmethodID m = cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, "mxInit", "()V");
    if (m != NULL)
        (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxConnect(JNIEnv *env, jobject self, jstring protocol, jstring host,
    jstring port, jstring user, jstring password, jboolean debug)
{
    jclass cls = (*env)->FindClass(env, "ftpstub/NativeFtp");
    jmethodID m = cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, "mxConnect",
        "(" STRING STRING STRING STRING STRING "Z)Lftpstub/NativeFtp;");
    if (m == NULL)
        return;
    jobject h = (*env)->CallStaticObjectMethod(env, cls, m, protocol, host, port, user, password, debug);
    jfieldID f = h == NULL ? NULL : field(env, self);
    if (f != NULL)
        (*env)->SetObjectField(env, self, f, h);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxDisconnect(JNIEnv *env, jobject self)
{
    FIND("mxDisconnect", "()V", );
    (*env)->SetObjectField(env, self, field(env, self), NULL);
    (*env)->CallVoidMethod(env, h, m);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxCreate(JNIEnv *env, jobject self, jstring name, jboolean append,
    jboolean passive)
{
    FIND("mxCreate", "(" STRING "ZZ)V", );
    (*env)->CallVoidMethod(env, h, m, name, append, passive);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxOpen(JNIEnv *env, jobject self, jstring name, jboolean detailed)
{
    FIND("mxOpen", "(" STRING "Z)V", );
    (*env)->CallVoidMethod(env, h, m, name, detailed);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxOpenList(JNIEnv *env, jobject self, jstring dir, jboolean detailed)
{
    FIND("mxOpenList", "(" STRING "Z)V", );
    (*env)->CallVoidMethod(env, h, m, dir, detailed);
}

JNIEXPORT jint JNICALL Java_matrix_util_mxFtp_mxRead(JNIEnv *env, jobject self, jbyteArray b, jint off, jint len)
{
    FIND("mxRead", "([BII)I", 0);
    return (*env)->CallIntMethod(env, h, m, b, off, len);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxWrite(JNIEnv *env, jobject self, jbyteArray b, jint off, jint len)
{
    FIND("mxWrite", "([BII)V", );
    (*env)->CallVoidMethod(env, h, m, b, off, len);
}

JNIEXPORT jstring JNICALL Java_matrix_util_mxFtp_mxSize(JNIEnv *env, jobject self, jstring name)
{
    FIND("mxSize", "(" STRING ")" STRING, NULL);
    return (jstring) (*env)->CallObjectMethod(env, h, m, name);
}

JNIEXPORT jbooleanArray JNICALL Java_matrix_util_mxFtp_mxExists(JNIEnv *env, jobject self, jstring name)
{
    FIND("mxExists", "(" STRING ")[Z", NULL);
    return (jbooleanArray) (*env)->CallObjectMethod(env, h, m, name);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxRemove(JNIEnv *env, jobject self, jstring name)
{
    FIND("mxRemove", "(" STRING ")V", );
    (*env)->CallVoidMethod(env, h, m, name);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxMkdir(JNIEnv *env, jobject self, jstring dir)
{
    FIND("mxMkdir", "(" STRING ")V", );
    (*env)->CallVoidMethod(env, h, m, dir);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxRmdir(JNIEnv *env, jobject self, jstring dir)
{
    FIND("mxRmdir", "(" STRING ")V", );
    (*env)->CallVoidMethod(env, h, m, dir);
}

JNIEXPORT void JNICALL Java_matrix_util_mxFtp_mxClose(JNIEnv *env, jobject self)
{
    FIND("mxClose", "()V", );
    (*env)->CallVoidMethod(env, h, m);
}
