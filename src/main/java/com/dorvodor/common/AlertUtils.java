/*
 * A static helper that builds and shows a two-button confirmation dialog from resource ids. The
 * private constructor prevents instances.
 */
package com.dorvodor.common;

import android.app.Activity;
import android.app.AlertDialog;

import common.ui.callback.Callback;

/**
 * Confirmation dialogs.
 */
public final class AlertUtils {
	private AlertUtils() {
	}

	/** Asks the question; each button runs its callback. */
	public static void showConfirm(final Activity activity, final int titleRes, final int messageRes,
			final Callback onOk, final int okRes, final Callback onCancel, final int cancelRes) {
		// Both callbacks are run without checks, so onOk and onCancel must be non-null. The dialog
		// closes itself after either button.
		new AlertDialog.Builder(activity)
				.setTitle(titleRes)
				.setMessage(messageRes)
				.setPositiveButton(okRes, (dialog, which) -> onOk.run())
				.setNegativeButton(cancelRes, (dialog, which) -> onCancel.run())
				.show();
	}
}
