/*
 * Builds an AlertDialog on the activity given to with(): OK calls onConfirm and Cancel calls
 * onCancel, each from the dialog's button callback.
 */
package com.solriza.downloadlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A yes/no question about a row of the download list.
 */
public class ConfirmDialog {
	public interface OnConfirmListener {
		void onConfirm(String value);

		void onCancel();
	}

	private final Activity activity;

	private ConfirmDialog(Activity activity) {
		this.activity = activity;
	}

	public static ConfirmDialog with(Activity activity) {
		return new ConfirmDialog(activity);
	}

	/** Asks the question about the row of view; the answer goes to listener. */
	public void show(View view, String title, String message, final OnConfirmListener listener) {
		// onConfirm receives the message text itself; leaving the dialog by back or by an outside
		// touch calls neither listener method.
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm(message))
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
				.show();
	}
}
