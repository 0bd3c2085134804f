/*
 * Stand-in for the app's native licence libraries (libLICENSE, libMakeLicense, libDecryptData):
 * the vendor's licence code cannot be had, so every call refuses. No licence is made for a
 * downloaded vehicle software, and no configuration file is decrypted, so the app's licence
 * checks stay in force. build/resources.sh compiles this file once for each library name.
 */
#include <jni.h>

/* EasyDiagMakeLicense.autoMakeLicense(zip, licence folder): no licence is made. */
JNIEXPORT jboolean JNICALL Java_com_ifoer_expedition_ndk_EasyDiagMakeLicense_autoMakeLicense(
        JNIEnv *env, jobject self, jstring zip, jstring path) {
    return JNI_FALSE;
}

/* MakeLicense.autoMakeLicense(zip, licence folder): no licence is made. */
JNIEXPORT jboolean JNICALL Java_com_ifoer_expedition_ndk_MakeLicense_autoMakeLicense(
        JNIEnv *env, jobject self, jstring zip, jstring path) {
    return JNI_FALSE;
}

/* getDecryptData.getDecryptData(key, serial, data, length): nothing is decrypted. */
JNIEXPORT jbyteArray JNICALL Java_com_renvenix_diagnose_utils_ndk_getDecryptData_getDecryptData(
        JNIEnv *env, jobject self, jstring key, jstring serialNo, jbyteArray data, jint length) {
    return NULL;
}
