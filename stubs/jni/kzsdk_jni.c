/*
 * Stand-in for the native library kzsdk-jni (libkzsdk-jni.so) that com.obraro.KZSDKJniPlugin loads.
 * readProperty(key) answers from a plain "key=value" settings file, one pair a line, named by the
 * environment variable KZSDK_SETTINGS or else the Java system property kzsdk.settings. The file is read
 * at each call, so a test or the start may write it before the first request. A missing key gives "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static char *settings_path(JNIEnv *env) {
    const char *p = getenv("KZSDK_SETTINGS");
    jclass sys;
    jmethodID get;
    jstring js;
    const char *s;
    char *r;
    if (p != NULL && *p) return strdup(p);
    sys = (*env)->FindClass(env, "java/lang/System");
    get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    js = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "kzsdk.settings"));
    if (js == NULL) return NULL;
    s = (*env)->GetStringUTFChars(env, js, NULL);
    r = strdup(s);
    (*env)->ReleaseStringUTFChars(env, js, s);
    return r;
}

JNIEXPORT void JNICALL Java_com_obraro_KZSDKJniPlugin_nativeInit(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}

JNIEXPORT jstring JNICALL Java_com_obraro_KZSDKJniPlugin_readProperty(JNIEnv *env, jclass cls, jstring jkey) {
    char line[4096];
    char value[4096] = "";
    char *path = settings_path(env);
    const char *key = (*env)->GetStringUTFChars(env, jkey, NULL);
    size_t klen = strlen(key);
    FILE *f = path != NULL ? fopen(path, "r") : NULL;
    (void) cls;
    if (f != NULL) {
        while (fgets(line, sizeof line, f) != NULL) {
            if (strncmp(line, key, klen) == 0 && line[klen] == '=') {
                size_t n;
                strncpy(value, line + klen + 1, sizeof value - 1);
                n = strlen(value);
                while (n > 0 && (value[n - 1] == '\n' || value[n - 1] == '\r')) value[--n] = 0;
                break;
            }
        }
        fclose(f);
    }
    free(path);
    (*env)->ReleaseStringUTFChars(env, jkey, key);
    return (*env)->NewStringUTF(env, value);
}
