/*
 * Tests the two video screens. The game starts each one for a result: the opening movie with
 * request code 3 and the video index with 0x7b (123). Each screen is then built from that intent.
 * videoOf takes the VideoView as the content view's only child, which is how onCreate sets it up.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.ixleria.robert.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowVideoView;

public class VideoTest extends GameTest {
	private IntentForResult started(Class<?> screen, int requestCode) {
		idle();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	private static ShadowVideoView videoOf(Activity screen) {
		return shadowOf((VideoView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void openingMovieEndsAndTellsTheGame() {
		DonutGameActivity.sendMSG_PlayVedio();
		IntentForResult started = started(VedioActivity.class, 3);
		Activity movie = Robolectric.buildActivity(VedioActivity.class, started.intent).setup().get();
		assertTrue(videoOf(movie).getVideoURIString().endsWith("/" + R.raw.opening));
		// The completion listener is called directly with a null player; the listener ignores its
		// argument and finishes.
		videoOf(movie).getOnCompletionListener().onCompletion(null);
		assertTrue(movie.isFinishing());
		// The movie sets no result, so the result is CANCELED; the game answers request 3 by
		// queueing PLAY_END.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(DonutGameActivity.myhandler.hasMessages(DonutGameActivity.MYhander.PLAY_END));
		idle();
	}

	@Test
	public void videoIndexPlaysItsOwnClip() {
		DonutGameActivity.sendMSG_PlayVideo();
		IntentForResult started = started(MyVideoActivity.class, 0x7b);
		Activity index = Robolectric.buildActivity(MyVideoActivity.class, started.intent).setup().get();
		// The Uri ends with the resource id that clip() returns.
		assertTrue(videoOf(index).getVideoURIString().endsWith("/" + R.raw.videoindex));
	}

	@Test
	public void movieThatFailsOrIsSkippedFinishes() {
		Activity failed = Robolectric.buildActivity(VedioActivity.class).setup().get();
		// Returning true marks the error as handled, so MediaPlayer does not also call the
		// completion listener.
		assertTrue(videoOf(failed).getOnErrorListener().onError(null, 1, 0));
		assertTrue(failed.isFinishing());
		Activity skipped = Robolectric.buildActivity(VedioActivity.class).setup().get();
		// Any touch finishes the screen; an ACTION_DOWN at (10, 10) is enough.
		skipped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(skipped.isFinishing());
	}
}
