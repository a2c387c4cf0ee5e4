/*
 * Tests the game's alert dialogs and link messages through its static send methods, running the
 * main looper after each one. shown checks that a dialog is open, and click checks that a button
 * closes it. The exit test installs a SecurityManager whose checkExit throws. That turns
 * System.exit into an exception the test can catch, so the test JVM keeps running and the exit
 * status can be checked.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.ixleria.robert.R;
import com.ixleria.utils.ComtonDialog;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends GameTest {
	private static AlertDialog shown() {
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void secondPressAsksBeforeLeavingTheGame() {
		// With exitdialogtime reset, the first press only shows a toast, and the presses after it
		// open the dialog.
		DonutGameActivity.exitdialogtime = 0;
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		idle();
		assertEquals(activity.getString(R.string.exittishi), ShadowToast.getTextOfLatestToast());
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		click(shown(), AlertDialog.BUTTON_NEGATIVE);
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		AlertDialog dialog = shown();
		assertTrue(dialog instanceof ComtonDialog);
		assertEquals(activity.getString(R.string.closeAppMsg), shadowOf(dialog).getMessage());
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, so only exit is blocked.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(dialog, AlertDialog.BUTTON_POSITIVE);
			// Reached only if the click returned without trying to exit.
			throw new AssertionError("the game did not exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The old manager is restored in finally so later tests run without the blocking one.
			System.setSecurityManager(before);
		}
		// The exception stopped the exit path, so the activity's finish must have come before the
		// exit call.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void contactDialogsShowTheirMessage() {
		DonutGameActivity.sendMSG_toShowMail();
		assertEquals(activity.getString(R.string.mailmsg), shadowOf(shown()).getMessage());
		// Each contact dialog is closed before the next message, so shown() sees the new dialog.
		click(shown(), AlertDialog.BUTTON_POSITIVE);
		DonutGameActivity.sendMSG_toNetQQ();
		assertEquals(activity.getString(R.string.donutqq), shadowOf(shown()).getMessage());
		click(shown(), AlertDialog.BUTTON_POSITIVE);
		DonutGameActivity.sendMSG_toNetWeixing();
		assertEquals(activity.getString(R.string.donutweixin), shadowOf(shown()).getMessage());
		assertEquals(activity.getString(R.string.DialogTitle), shadowOf(shown()).getTitle());
		click(shown(), AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void sceneThatCantOpenShowsItsId() {
		DonutGameActivity.sendMSG_CantOpenScene(42);
		// The scene id appears in the message text.
		assertTrue(shadowOf(shown()).getMessage().toString().contains("42"));
	}

	private Uri opened() {
		// Runs the queued message, then returns the data of the ACTION_VIEW intent it started.
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData();
	}

	@Test
	public void linksAndRatingOpenTheirPages() {
		DonutGameActivity.sendMSG_toDonutHome();
		assertEquals("http://app-home.example", opened().toString());
		DonutGameActivity.sendMSG_toNetWeibo();
		assertEquals("http://weibo.com/sampleaccount", opened().toString());
		DonutGameActivity.sendMSG_showGrade();
		assertEquals("market://details?id=com.ixleria.robert", opened().toString());
	}
}
