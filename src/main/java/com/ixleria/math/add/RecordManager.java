/*
 * Keeps all of its state in static fields, so only one record-then-playback cycle exists at a
 * time, and startRecord and play each tear down the previous recorder or player first. The level
 * watch is a polling loop through the game's handler: each SAVE_FB leads to keepdb, which either
 * queues another SAVE_FB after WATCH_DELAY or queues RECORDEND_AND_PLAIED and stops polling.
 * foceExit ends the loop by dropping queued SAVE_FB messages and releasing both media objects.
 */
package com.ixleria.math.add;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

/**
 * Listens to the child and plays it back: startRecord records the microphone and starts the level
 * watch (SAVE_FB → keepdb); once the child has spoken and then been quiet for about a second,
 * RECORDEND_AND_PLAIED stops the recording and plays it, and PLAY_VOID_END follows its end.
 */
public class RecordManager {
	/**
	 * Decibels relative to an amplitude of 1, so a peak above 316 counts as speech (20 *
	 * log10(317) is about 50.02).
	 */
	static final double QUIET_DB = 50;
	/**
	 * Milliseconds of quiet after the last loud sample before the recording ends.
	 */
	static final long QUIET_TIME = 1000;
	/**
	 * Polling interval; at 200 ms the recording ends on about the fifth quiet poll after the last
	 * loud one.
	 */
	static final long WATCH_DELAY = 200;

	static MediaRecorder recorder;
	static MediaPlayer player;
	/**
	 * Still set after stopRecord, because audioRecorderDidFinishRecording plays the file from this
	 * path.
	 */
	static String recordPath;
	/**
	 * Until the first loud sample, silence never ends the recording, so it runs until foceExit.
	 */
	static boolean spoke;
	static long lastLoud;

	public static void startRecord() {
		// Clears any earlier recorder, player and queued poll so that two watch loops never run at
		// once.
		foceExit();
		File dir = new File(Environment.getExternalStorageDirectory() + "/DonutABC/");
		dir.mkdirs();
		recordPath = new File(dir, "record.3gp").getAbsolutePath();
		recorder = new MediaRecorder();
		// MediaRecorder needs this order before prepare: audio source, then output format, then
		// encoder, then output file.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(recordPath);
		try {
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			// The recorder is released and nulled and no SAVE_FB is sent, so no watch loop starts
			// and keepdb would return at once.
			Log.e("RecordManager", "can't record", e);
			recorder.release();
			recorder = null;
			return;
		}
		// Reset before the first poll, so a loud sample from an earlier recording cannot end this
		// one.
		spoke = false;
		DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.SAVE_FB);
	}

	public static void keepdb(Activity activity) {
		if (recorder == null) {
			return;
		}
		// getMaxAmplitude gives the peak since the previous call; max(…, 1) avoids log10(0). For
		// example, a peak of 1000 gives 60 dB, which counts as loud.
		double db = 20 * Math.log10(Math.max(recorder.getMaxAmplitude(), 1));
		long now = SystemClock.uptimeMillis();
		if (db > QUIET_DB) {
			spoke = true;
			lastLoud = now;
		}
		// Example: the last loud sample was at 5000 ms. A poll at 5800 gives 800 < 1000 and queues
		// another poll; the poll at 6000 ends the loop.
		if (spoke && now - lastLoud >= QUIET_TIME) {
			DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.RECORDEND_AND_PLAIED);
		} else {
			DonutGameActivity.myhandler.sendEmptyMessageDelayed(DonutGameActivity.MYhander.SAVE_FB, WATCH_DELAY);
		}
	}

	public static void audioRecorderDidFinishRecording() {
		// The recorder is stopped first so that the file is complete before the player opens it.
		stopRecord();
		play(recordPath);
	}

	public static void play(String path) {
		// The previous player is released first, so at most one plays at a time.
		audioPlayerDidFinishPlaying();
		player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.PLAY_VOID_END);
			}
		});
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			// The failed player stays assigned until the next play or audioPlayerDidFinishPlaying
			// releases it.
			Log.e("RecordManager", "can't play " + path, e);
		}
	}

	public static void audioPlayerDidFinishPlaying() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public static void foceExit() {
		// This cancels a queued poll. A poll that still ran would find recorder null and would not
		// queue another.
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.SAVE_FB);
		stopRecord();
		audioPlayerDidFinishPlaying();
	}

	private static void stopRecord() {
		if (recorder != null) {
			try {
				// The recorder is released even when stop() throws.
				recorder.stop();
			} catch (RuntimeException e) {
				// stop() throws when nothing was recorded yet; the recorder is released all the same.
			}
			recorder.release();
			recorder = null;
		}
	}
}
