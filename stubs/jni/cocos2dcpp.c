/* Stand-in for the game's C++ library (libcocos2dcpp): the engine is not rebuilt, so the three
 * natives that the Java side calls only print, on stderr, one line per call with its argument. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativePlayMovieEnd(JNIEnv *env, jclass cls) {
	fprintf(stderr, "native: nativePlayMovieEnd()\n");
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativeCdKeyScucess(JNIEnv *env, jclass cls) {
	fprintf(stderr, "native: nativeCdKeyScucess()\n");
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativedoOpenAlbumResult(JNIEnv *env, jclass cls, jstring path) {
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	fprintf(stderr, "native: nativedoOpenAlbumResult(%s)\n", chars);
	(*env)->ReleaseStringUTFChars(env, path, chars);
}
