/*
 * A click trims the field and hands the code to exchange. exchange rejects an empty code at once;
 * otherwise it fetches the server's reply on a new thread. A Handler created on the clicking
 * thread carries the outcome back, so the callback runs on the thread the click ran on. The dialog
 * never closes itself; closing is left to the callback.
 */
package com.ixleria.plugins.exchangecode;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.ixleria.robert.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * A field for the exchange code and a button that sends it to the exchange-code server (the
 * exchangecode_url setting). The reply's body, or the failure's message, comes back on the UI
 * thread to the callback.
 */
public class ExchangeCodeDialog extends Dialog {
	public interface ExchangeCodeCallBack {
		/**
		 * d is the whole reply body, unparsed.
		 */
		void withReceiver(ExchangeCodeDialog dialog, String d);

		/**
		 * d is either the empty-code string resource or the exception's message, which can be
		 * null.
		 */
		void withError(ExchangeCodeDialog dialog, String d);
	}

	private final ExchangeCodeCallBack callBack;
	private final EditText codeText;

	public ExchangeCodeDialog(Context context, String code, ExchangeCodeCallBack callBack) {
		super(context);
		this.callBack = callBack;
		setContentView(R.layout.exchangecode_dialog);
		codeText = findViewById(R.id.exchangecode_text);
		codeText.setText(code);
		findViewById(R.id.exchangecode_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exchange(codeText.getText().toString().trim());
			}
		});
	}

	private void exchange(final String code) {
		if (code.length() == 0) {
			callBack.withError(this, getContext().getString(R.string.exchangecode_empty));
			return;
		}
		final String url = getContext().getString(R.string.exchangecode_url);
		// The Handler is created on the click's thread, so the posted result runs on that thread's
		// looper.
		final Handler handler = new Handler();
		new Thread() {
			public void run() {
				String reply = null;
				String error = null;
				// The code is URL-encoded so it reaches the server as typed; for example,
				// "gift-2024!" is sent as gift-2024%21.
				try (InputStream in = new URL(url + "?code=" + URLEncoder.encode(code, "UTF-8")).openStream()) {
					// With "\\A" as the delimiter, next() returns the whole stream as one token.
					// An empty body throws NoSuchElementException, which is reported as an error.
					reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				} catch (Exception e) {
					error = e.getMessage();
				}
				final String d = reply != null ? reply : error;
				// Success is decided from reply rather than d, because an error message can itself
				// be null.
				final boolean received = reply != null;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (received) {
							callBack.withReceiver(ExchangeCodeDialog.this, d);
						} else {
							callBack.withError(ExchangeCodeDialog.this, d);
						}
					}
				});
			}
		}.start();
	}
}
