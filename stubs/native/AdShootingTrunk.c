/* Stand-in for the native video engine libAdShootingTrunk (JNI side of VideoNativeUtil). It does no
 * real video encoding: it calls the Java overlay hooks frame by frame and copies the first input file. */
#include <jni.h>
#include <stdio.h>

/* Returns 1 (after describing and clearing it) if a Java exception is pending. */
static int failed(JNIEnv *env) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionDescribe(env);
    (*env)->ExceptionClear(env);
    return 1;
}

static int callback(JNIEnv *env, jobject thiz, jmethodID mid, const char *method, const char *action) {
    jstring m = (*env)->NewStringUTF(env, method);
    jstring a = (*env)->NewStringUTF(env, action);
    if (m && a) (*env)->CallVoidMethod(env, thiz, mid, m, a);
    if (m) (*env)->DeleteLocalRef(env, m);
    if (a) (*env)->DeleteLocalRef(env, a);
    return failed(env) || !m || !a;
}

/* Copies inputFiles[0] to outputPath byte for byte; returns 0 on success. */
static int copy_first(JNIEnv *env, jobjectArray inputFiles, jstring outputPath) {
    if (!inputFiles || !outputPath || (*env)->GetArrayLength(env, inputFiles) < 1) return -1;
    jstring in = (jstring) (*env)->GetObjectArrayElement(env, inputFiles, 0);
    if (!in) return -1;
    const char *src = (*env)->GetStringUTFChars(env, in, NULL);
    const char *dst = (*env)->GetStringUTFChars(env, outputPath, NULL);
    int rc = -1;
    FILE *fi = src ? fopen(src, "rb") : NULL;
    FILE *fo = fi && dst ? fopen(dst, "wb") : NULL;
    if (fi && fo) {
        char buf[65536];
        size_t n;
        rc = 0;
        while ((n = fread(buf, 1, sizeof buf, fi)) > 0) {
            if (fwrite(buf, 1, n, fo) != n) { rc = -1; break; }
        }
        if (ferror(fi)) rc = -1;
    }
    if (fi) fclose(fi);
    if (fo && fclose(fo) != 0) rc = -1;
    if (src) (*env)->ReleaseStringUTFChars(env, in, src);
    if (dst) (*env)->ReleaseStringUTFChars(env, outputPath, dst);
    (*env)->DeleteLocalRef(env, in);
    return rc;
}

static jint full_process(JNIEnv *env, jobject thiz, const char *name, jobjectArray inputFiles,
                         jstring outputPath, jstring effectName, jstring phraseName, jobject bitmap, jint secs) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID cb = (*env)->GetMethodID(env, cls, "callback", "(Ljava/lang/String;Ljava/lang/String;)V");
    jmethodID get = cb ? (*env)->GetMethodID(env, cls, "overlayGetOverlayBitmaps",
                                             "(Ljava/lang/String;Ljava/lang/String;F)V") : NULL;
    jmethodID work = get ? (*env)->GetMethodID(env, cls, "overlayWork",
                                               "(Landroid/graphics/Bitmap;Ljava/lang/String;Ljava/lang/String;F)V") : NULL;
    (*env)->DeleteLocalRef(env, cls);
    if (failed(env) || !work) return -1;
    if (callback(env, thiz, cb, name, "start")) return -1;
    /* 15 fps over secs milliseconds; the calls pass the method's own arguments, so no local refs are made here. */
    for (int n = 0;; n++) {
        float t = n / 15.0f;
        if (t * 1000.0f >= (float) secs) break;
        (*env)->CallVoidMethod(env, thiz, get, effectName, phraseName, t);
        if (failed(env)) return -1;
        (*env)->CallVoidMethod(env, thiz, work, bitmap, effectName, phraseName, t);
        if (failed(env)) return -1;
    }
    if (copy_first(env, inputFiles, outputPath) != 0) return -1;
    if (callback(env, thiz, cb, name, "end")) return -1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_torrovia_videouploader_video_VideoNativeUtil_nativeFullProcess(
        JNIEnv *env, jobject thiz, jobjectArray inputFiles, jstring audioPath, jstring outputPath,
        jstring effectName, jstring phraseName, jobject bitmap, jint bmp_w, jint bmp_h, jint secs) {
    (void) audioPath; (void) bmp_w; (void) bmp_h;
    return full_process(env, thiz, "nativeFullProcess", inputFiles, outputPath, effectName, phraseName, bitmap, secs);
}

JNIEXPORT jint JNICALL Java_com_torrovia_videouploader_video_VideoNativeUtil_nativeFullProcessNoBG(
        JNIEnv *env, jobject thiz, jobjectArray inputFiles, jstring outputPath,
        jstring effectName, jstring phraseName, jobject bitmap, jint bmp_w, jint bmp_h, jint secs) {
    (void) bmp_w; (void) bmp_h;
    return full_process(env, thiz, "nativeFullProcessNoBG", inputFiles, outputPath, effectName, phraseName, bitmap, secs);
}

JNIEXPORT void JNICALL Java_com_torrovia_videouploader_video_VideoNativeUtil_nativeSetLogDirectory(
        JNIEnv *env, jobject thiz, jstring dir) {
    (void) env; (void) thiz; (void) dir;
}

JNIEXPORT jint JNICALL Java_com_torrovia_videouploader_video_VideoNativeUtil_nativeSetOverlayBitmaps(
        JNIEnv *env, jobject thiz, jobject filter, jobject phrase) {
    (void) env; (void) thiz; (void) filter; (void) phrase;
    return 0;
}

JNIEXPORT void JNICALL Java_com_torrovia_videouploader_video_VideoNativeUtil_nativeBitmap2AVFrame(
        JNIEnv *env, jobject thiz, jobject inBitmap, jobject outBitmap) {
    (void) env; (void) thiz; (void) inBitmap; (void) outBitmap;
}
