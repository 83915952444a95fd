/*
 * Edits one text passed in the starting intent and returns it when the Save action is chosen.
 * Leaving any other way finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * A plain text editor: shows the intent's EXTRA_TEXT under the title EXTRA_TITLE, and Save hands
 * the edited text back as the result's EXTRA_TEXT (the satellite list's own TLE sets).
 */
class TextActivity : BaseActivity() {
    private lateinit var editor: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The editor is the whole content view; when the text extra is absent it starts empty.
        editor = EditText(this).apply { setText(intent.getStringExtra(Intent.EXTRA_TEXT)) }
        setContentView(editor)
        // The title is read from the plain key EXTRA_TITLE, not from Intent.EXTRA_TITLE.
        title = intent.getStringExtra("EXTRA_TITLE")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, SAVE, Menu.NONE, StringResourceIds.action_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == SAVE) {
            // The full edited text is returned, even when it is unchanged.
            setResult(Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_TEXT, editor.text.toString()))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private companion object {
        const val SAVE = 1
    }
}
