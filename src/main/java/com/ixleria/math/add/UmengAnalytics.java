package com.ixleria.math.add;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Process-wide single instance, kept as AlbumUtils keeps its own: reports the game's events to
 * the analytics service, with the event's type as its label.
 */
public class UmengAnalytics {

	public static UmengAnalytics _umengAnalytics = null;
	Context context;
	public static UmengAnalytics shareUmengAnalytics(Context context)
	{
		if(_umengAnalytics == null)
		{
			_umengAnalytics = new UmengAnalytics(context);
		}
		return _umengAnalytics;
	}

	private UmengAnalytics(Context context)
	{
		this.context = context;
	}

	public void handerEvent(String event_id, int event_type) {
		MobclickAgent.onEvent(context, event_id, String.valueOf(event_type));
	}
}
