/*
 * Asks the user for a search term and hands it back to the caller as an activity result, with the
 * title taken from the "EXTRA_TITLE" extra. The search button checks the text and returns it. Back
 * and the up arrow leave without setting a result.
 */
package com.dorvodor.photographertools.common

import android.app.ActionBar
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import app.common.Toaster

class SearchActivity : BaseActivity() {

    companion object {
        /**
         * Empty text only shows a warning. Non-empty text is handed back under "EXTRA_SEARCH" with
         * RESULT_OK, and the screen closes.
         */
        private fun onSearchClicked(searchText: EditText, activity: SearchActivity, button: View) {
            val text = searchText.text
            if (text == null || text.length == 0) {
                val message = activity.getString(R.string.toast_search_text_empty)
                Toaster.showWarning(activity, message)
            } else {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_SEARCH", text.toString()))
                activity.finish()
            }
        }
    }

    override fun onBackPressed() {
        // Calling finish after super makes the screen close even if the superclass handling does
        // not finish it.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.search)

        // This is the platform action bar, not a support toolbar, so it may be null and is
        // configured only when present.
        val actionBar: ActionBar? = actionBar
        if (actionBar != null) {
            actionBar.setTitle(intent.getStringExtra("EXTRA_TITLE"))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        val searchText = findViewById(R.id.search_field) as EditText
        val activity = this

        // The EditText is looked up once and captured, so each click reads its current text.
        findViewById<View>(R.id.button_search).setOnClickListener { onSearchClicked(searchText, activity, it!!) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
