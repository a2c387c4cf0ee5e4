package io.vov.vitamio.utils;

import android.app.Activity;

/**
 * Stand-in for the Vitamio video library's set-up, which no package serves: the videos play
 * through the platform's VideoView, so there is nothing to set up.
 */
public class VitamioToos {
	public static void initVT(Activity activity) {
	}
}
