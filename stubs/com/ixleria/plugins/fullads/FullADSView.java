package com.ixleria.plugins.fullads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the full-screen ad service: a view of one plain colour that shows for the given
 * seconds, then takes itself off the screen and calls showEnd.
 */
public class FullADSView extends View {
	public interface FullADSCallback {
		void showEnd(FullADSView fullads);
	}

	private FullADSCallback callback;

	public FullADSView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setCallBack(FullADSCallback callback) {
		this.callback = callback;
	}

	public void makeADS(int seconds, String name) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) getParent()).removeView(FullADSView.this);
				callback.showEnd(FullADSView.this);
			}
		}, seconds * 1000L);
	}
}
