package com.ixleria.math.add;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as its launcher does; every test drives it through its static calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected DonutGameActivity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(DonutGameActivity.class).setup().get();
	}

	/** Runs the handler's messages. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the handler's messages until work on another thread has made the condition true (5 s at most). */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
	}
}
