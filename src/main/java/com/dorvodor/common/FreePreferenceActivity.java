/*
 * Base preference screen whose onCreateDialog, while the static LicenseManager.unlicensed flag is
 * set, answers dialog id 1024 with a dialog built by licenseManager from title, body, buy and quit
 * strings; every other request goes to PreferenceActivity.
 */
package com.dorvodor.common;

import android.app.Dialog;
import android.os.Handler;
import android.preference.PreferenceActivity;

import com.dorvodor.photographertools.common.R;

public abstract class FreePreferenceActivity extends PreferenceActivity {
	
	@Override
	protected Dialog onCreateDialog(int id) {
		if (LicenseManager.unlicensed && id == 1024) {
			return licenseManager.createDialog(
					R.string.unlicensed_dialog_title,
					R.string.unlicensed_dialog_body,
					R.string.button_buy,
					R.string.button_quit);
		}
	    return super.onCreateDialog(id);
	}
	
	protected LicenseManager licenseManager;

	private boolean dialogShown;

	private final Handler handler = new Handler();
	
}
