/*
 * Tests the record-and-playback cycle through DonutGameActivity's static entry points. record
 * starts a recording and returns RecordManager's static recorder for inspection. The tests check
 * the file location, the polling loop, its cancellation by foceExit and the playback that follows
 * the end of a recording.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

public class RecordManagerTest extends GameTest {
	private static MediaRecorder record() {
		DonutGameActivity.startRecord();
		idle();
		return RecordManager.recorder;
	}

	@Test
	public void recordingIsWatchedUntilForcedExit() {
		ShadowMediaRecorder recorder = shadowOf(record());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		File folder = new File(Environment.getExternalStorageDirectory(), "DonutABC");
		assertTrue(folder.isDirectory());
		assertEquals(folder, new File(recorder.getOutputPath()).getParentFile());
		// Three seconds of looper time is about 15 polls. With no loud sample, a poll is still
		// queued at the end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(DonutGameActivity.myhandler.hasMessages(DonutGameActivity.MYhander.SAVE_FB));
		DonutGameActivity.foceExit();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A further second of looper time shows that no poll was queued again after foceExit.
		assertFalse(DonutGameActivity.myhandler.hasMessages(DonutGameActivity.MYhander.SAVE_FB));
	}

	@Test
	public void recordingEndPlaysItBack() {
		MediaRecorder recorder = record();
		// Registers the recording's path as a 500 ms clip, so the shadow player can prepare it and
		// later complete it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RecordManager.recordPath), new ShadowMediaPlayer.MediaInfo(500, 0));
		DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.RECORDEND_AND_PLAIED);
		idle();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		MediaPlayer player = RecordManager.player;
		assertTrue(player.isPlaying());
		// After a second the clip has completed, and its PLAY_VOID_END leads to the player's
		// release.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(RecordManager.player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void missingVoiceFileIsNotThrown() {
		// The test passes as long as no exception escapes.
		DonutGameActivity.playVoice("/no/such/voice.mp3");
		idle();
	}
}
