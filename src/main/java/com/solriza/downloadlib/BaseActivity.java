/*
 * Base activity that, right after the platform's onCreate, hands itself to the library's view
 * inject call, so subclasses get this step without repeating it.
 */
package com.solriza.downloadlib;

import android.app.Activity;
import android.os.Bundle;

import org.xutils.x;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// register this activity with the library
		x.view().inject(this);
	}

}
