/*
 * Builds a licence prompt for one activity; both of its buttons end by finishing that activity.
 * The static unlicensed flag is state shared across the process.
 */
package com.dorvodor.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

/**
 * The licence state of a preference screen and the dialog shown while no licence is confirmed.
 */
public class LicenseManager {

	/**
	 * True until a licence check confirms the licence; no check here ever does (the licence
	 * service always refuses).
	 */
	public static boolean unlicensed = true;

	private final Activity activity;

	public LicenseManager(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * The unlicensed prompt: buy opens the app's store page, quit closes the screen; both leave it.
	 */
	public Dialog createDialog(final int titleRes, final int messageRes, final int buyRes, final int quitRes) {
		// The dialog cannot be cancelled, so back or an outside tap cannot dismiss it and a button
		// must be chosen. It is only created here, so the caller shows it.
		return new AlertDialog.Builder(activity)
				.setTitle(titleRes)
				.setMessage(messageRes)
				.setCancelable(false)
				.setPositiveButton(buyRes, (dialog, which) -> {
					// The store link is built from the running package name. finish runs right
					// after the link is started, so the screen is gone when the user comes back.
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
					activity.finish();
				})
				.setNegativeButton(quitRes, (dialog, which) -> activity.finish())
				.create();
	}
}
