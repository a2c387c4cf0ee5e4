package com.ixleria.math.add;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.ixleria.robert.R;

/**
 * Plays the opening movie full screen. It finishes when the movie completes, when it can't be
 * played (the game goes on), or when the player touches the screen to skip.
 */
public class VedioActivity extends Activity {
	protected int clip() {
		return R.raw.opening;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				finish();
				return true;
			}
		});
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + clip()));
		videoView.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
