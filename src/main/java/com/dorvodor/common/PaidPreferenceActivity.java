/*
 * Adds no members, so it keeps the inherited dialog handling unchanged.
 */
package com.dorvodor.common;

public abstract class PaidPreferenceActivity extends FreePreferenceActivity {
	
}
