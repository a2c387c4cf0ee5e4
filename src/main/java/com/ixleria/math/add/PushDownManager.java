package com.ixleria.math.add;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** Downloads another app with the system DownloadManager, into the public Download folder. */
public class PushDownManager {
	Context context;

	public PushDownManager(Context context) {
		this.context = context;
	}

	public void pushDownAppfromOtherMarket(String apppath) {
		Uri uri = Uri.parse(apppath);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
		// The notification stays when the download is done, so the player can open the app.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
