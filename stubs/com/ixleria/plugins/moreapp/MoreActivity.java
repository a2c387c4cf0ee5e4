package com.ixleria.plugins.moreapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the maker's list of its other apps, an ad wall: it shows a title and fetches nothing. */
public class MoreActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("更多应用");
		setContentView(title);
	}
}
