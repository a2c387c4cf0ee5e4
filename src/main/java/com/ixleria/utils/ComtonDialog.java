/*
 * An AlertDialog that is fully built in its constructor; the caller shows it. Its title and
 * message come from the caller and its labels from string resources. The positive click sends
 * sendMSG_Exitapp. The negative button has no listener, so it only dismisses the dialog.
 */
package com.ixleria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixleria.math.add.DonutGameActivity;
import com.ixleria.robert.R;

/** The game's yes/no dialog: the positive button leaves the game, the cancel button closes it. */
public class ComtonDialog extends AlertDialog {
	public ComtonDialog(Context context, String title, String message) {
		super(context);
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_POSITIVE, context.getString(R.string.positiveBtn), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DonutGameActivity.sendMSG_Exitapp();
			}
		});
		setButton(BUTTON_NEGATIVE, context.getString(R.string.cancelBtn), (DialogInterface.OnClickListener) null);
	}
}
