/*
 * Tests the services the game reaches through static messages: analytics, app download, the
 * full-screen ad and the more-apps screen. Robolectric's connectivity shadow starts connected, and
 * one test switches it off. The download requests are read back from the shadow DownloadManager.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixleria.plugins.moreapp.MoreActivity;
import com.ixleria.robert.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class ServicesTest extends GameTest {
	@Test
	public void analyticsEventReachesTheService() {
		// This only checks that nothing throws.
		DonutGameActivity.sendMSG_UmengAnalytics("level_done", 3);
		idle();
	}

	private ShadowDownloadManager downloads() {
		return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	@Test
	public void appIsDownloadedWithANetwork() {
		assertTrue(DonutGameActivity.isNetWorkOk());
		assertTrue(DonutGameActivity.isNetWork());
		DonutGameActivity.sendMSG_downApp("http://localhost/apps/other.apk");
		idle();
		// One message enqueues exactly one request.
		assertEquals(1, downloads().getRequestCount());
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
		assertEquals("http://localhost/apps/other.apk", request.getUri().toString());
		File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "other.apk");
		// The destination is the public Download folder plus the Uri's last segment, other.apk.
		assertEquals(downloaded.getPath(), request.getDestination().getPath());
		assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
	}

	@Test
	public void noNetworkMeansNoDownload() {
		// With the default network off, both checks are false, the message shows NetError, and
		// nothing is enqueued.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		assertFalse(DonutGameActivity.isNetWorkOk());
		assertFalse(DonutGameActivity.isNetWork());
		DonutGameActivity.sendMSG_downApp("http://localhost/apps/other.apk");
		idle();
		assertEquals(activity.getString(R.string.NetError), ShadowToast.getTextOfLatestToast());
		assertEquals(0, downloads().getRequestCount());
	}

	@Test
	public void fullScreenAdShowsForFiveSeconds() {
		activity.showFullADS();
		// The ad is added as the first child of the content view.
		View ad = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(ad.isShown());
		// The ad is still shown at 4 seconds and detached at 5 seconds, so it is removed between
		// those two times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(ad.isShown());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(ad.getParent());
	}

	@Test
	public void moreAppsOpensItsScreen() {
		DonutGameActivity.sendMSG_MoreAPPClick();
		idle();
		// Opened with a plain start, not for a result.
		assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
