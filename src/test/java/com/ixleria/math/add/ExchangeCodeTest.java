/*
 * Each test starts an ExchangeCodeServer on port 8089 with the code GIFT2024 and stops it
 * afterwards. Codes are redeemed through the dialog the game opens for sendMSG_CDKey. Every answer
 * arrives as a toast, so redeem clears the old toasts and waits up to 5 seconds for a new one.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixleria.plugins.exchangecode.ExchangeCodeDialog;
import com.ixleria.plugins.exchangecode.ExchangeCodeServer;
import com.ixleria.robert.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExchangeCodeTest extends GameTest {
	private ExchangeCodeServer server;

	@Before
	public void startServer() throws Exception {
		server = new ExchangeCodeServer(8089, "GIFT2024");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Redeems the code in a new exchange dialog and returns the toast that answers it. */
	private String redeem(String code) throws Exception {
		DonutGameActivity.sendMSG_CDKey();
		idle();
		ExchangeCodeDialog dialog = activity.dialog_CDKey;
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.exchangecode_text)).setText(code);
		// Cleared so that the wait sees only this click's toast.
		ShadowToast.reset();
		dialog.findViewById(R.id.exchangecode_btn).performClick();
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void goodCodeIsRewardedOnce() throws Exception {
		assertEquals(activity.getString(R.string.exchangecode_success), redeem("GIFT2024"));
		// Success closes the dialog. The second redeem reopens it, and a used code leaves it open.
		assertFalse(activity.dialog_CDKey.isShowing());
		idle();
		assertEquals(activity.getString(R.string.exchangecode_used), redeem("GIFT2024"));
		assertTrue(activity.dialog_CDKey.isShowing());
	}

	@Test
	public void unknownAndMalformedCodesAreRefused() throws Exception {
		assertEquals(activity.getString(R.string.exchangecode_notexits), redeem("NOSUCH99"));
		assertEquals(activity.getString(R.string.exchangecode_invalid), redeem("gift-2024!"));
	}

	@Test
	public void emptyCodeAndNoServerGiveErrors() throws Exception {
		// " " trims to empty, so it is rejected before any request is made.
		assertEquals(activity.getString(R.string.exchangecode_empty), redeem(" "));
		server.stop();
		// The failed connection's exception message is passed through unchanged.
		assertEquals("Connection refused", redeem("GIFT2024"));
	}
}
