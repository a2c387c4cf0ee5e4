package com.ixleria.nativetools;

import android.content.Context;

/**
 * The Java side of the bridge to the game's C++ library: it keeps the activity's context, and the
 * natives are implemented by that library.
 */
public class AndroidToolsForNative {
	public static Context context;

	public static void setContext(Context context) {
		AndroidToolsForNative.context = context;
	}

	public static native void nativePlayMovieEnd();

	public static native void nativeCdKeyScucess();

	public static native void nativedoOpenAlbumResult(String path);
}
