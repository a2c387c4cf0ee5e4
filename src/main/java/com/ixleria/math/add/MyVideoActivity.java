package com.ixleria.math.add;

import com.ixleria.robert.R;

/** The video index: the same player with its own clip. */
public class MyVideoActivity extends VedioActivity {
	@Override
	protected int clip() {
		return R.raw.videoindex;
	}
}
