/*
 * Stand-in for the cipher library (libmxCrypt.so) that com.calnera.util.MxCrypt loads and these
 * machines do not have: each native method of MxCrypt is handed to its Java equivalent,
 * com.calnera.util.MxJCrypt (the bytes crypted in place with the built-in key, or the custom key).
 * Built by the build with gcc (see the pom).
 */
#include <jni.h>
#include <stdlib.h>

#define FIND(name, sig) \
    jclass cls = (*env)->FindClass(env, "com/calnera/util/MxJCrypt"); \
    jmethodID m = cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig); \
    if (m == NULL) return

/* The first src_len bytes of src go through MxJCrypt.enCrypt and are put back in their place. */
JNIEXPORT void JNICALL Java_com_calnera_util_MxCrypt_crypt0(JNIEnv *env, jclass self, jbyteArray src, jint src_len,
    jboolean custom)
{
    FIND("enCrypt", "([BZ)[B");
    jbyte *bytes = malloc(src_len > 0 ? src_len : 1);
    jbyteArray part = bytes == NULL ? NULL : (*env)->NewByteArray(env, src_len);
    if (part != NULL) {
        (*env)->GetByteArrayRegion(env, src, 0, src_len, bytes);
        if (!(*env)->ExceptionCheck(env)) {
            (*env)->SetByteArrayRegion(env, part, 0, src_len, bytes);
            jbyteArray done = (jbyteArray) (*env)->CallStaticObjectMethod(env, cls, m, part, custom);
            if (done != NULL) {
                (*env)->GetByteArrayRegion(env, done, 0, src_len, bytes);
                if (!(*env)->ExceptionCheck(env))
                    (*env)->SetByteArrayRegion(env, src, 0, src_len, bytes);
            }
        }
    }
    free(bytes);
}

/* The key's len values, one byte each, become MxJCrypt's custom key. */
JNIEXPORT void JNICALL Java_com_calnera_util_MxCrypt_setCustomKey0(JNIEnv *env, jclass self, jintArray key, jint len)
{
    FIND("setCustomKey", "([B)V");
    jint *ints = malloc((len > 0 ? len : 1) * sizeof(jint));
    jbyte *bytes = malloc(len > 0 ? len : 1);
    jbyteArray array = ints == NULL || bytes == NULL ? NULL : (*env)->NewByteArray(env, len);
    if (array != NULL) {
        (*env)->GetIntArrayRegion(env, key, 0, len, ints);
        if (!(*env)->ExceptionCheck(env)) {
            for (jint i = 0; i < len; i++)
                bytes[i] = (jbyte) ints[i];
            (*env)->SetByteArrayRegion(env, array, 0, len, bytes);
            (*env)->CallStaticVoidMethod(env, cls, m, array);
        }
    }
    free(ints);
    free(bytes);
}
