/*
 * Builds the game activity through create, start and resume, then checks the statics set on the
 * way: the game's context, the native bridge's context and the handler. A pause and resume must
 * leave the activity resumed. The test does not extend GameTest, because it needs the controller
 * to drive the pause.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixleria.nativetools.AndroidToolsForNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the game's activity under Robolectric, its host here. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void gameStarts() {
		ActivityController<DonutGameActivity> game = Robolectric.buildActivity(DonutGameActivity.class).setup();
		DonutGameActivity activity = game.get();
		assertTrue(activity.isResumed());
		// The same instance serves as both contexts.
		assertSame(activity, DonutGameActivity.context);
		assertNotNull(DonutGameActivity.myhandler);
		assertSame(activity, AndroidToolsForNative.context);
		System.out.println("game started: DonutGameActivity created, started and resumed; handler and native context set");
		game.pause().resume();
		assertTrue(activity.isResumed());
		System.out.println("game paused and resumed through the analytics calls");
	}
}
