package com.umeng.mobclickcpp;

import android.app.Activity;

/**
 * Stand-in for the analytics SDK's C++ bridge, which no package serves: there is no C++
 * analytics library to load or start.
 */
public class MobClickCppHelper {
	public static void loadLibrary() {
	}

	public static void init(Activity activity) {
	}
}
