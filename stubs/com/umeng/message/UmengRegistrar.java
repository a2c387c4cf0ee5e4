package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the push SDK's registrar, which no package serves: no push server can be reached,
 * so the device holds no registration and its id is "".
 */
public class UmengRegistrar {
	public static String getRegistrationId(Context context) {
		return "";
	}
}
