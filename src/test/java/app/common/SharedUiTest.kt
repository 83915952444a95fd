/*
 * Robolectric tests that build a fresh MainActivity before each test and check shared screen
 * helpers: an items dialog with a negative button that shows its title and rows and returns the
 * tapped index, an info message found by searching the window's view tree for its text, and
 * getColorOrDefault reading styled attributes.
 */
package app.common

import com.dorvodor.photographertools.common.MainActivity
import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources2.StringIds
import app.theme.getColorOrDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import android.os.Looper

/** The shared screen helpers: dialogs, messages and the global time state. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SharedUiTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun itemsDialogShowsTitleAndItemsAndHandsBackTheChoice() {
        var chosen = -1
        Dialogs.showItemsWithNegative(activity, arrayOf("Sunrise", "Sunset|Evening"), StringIds.title_delete,
            { chosen = it }, StringIds.action_cancel)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Delete", shadowOf(dialog).title.toString())
        val list = dialog.listView
        assertEquals(2, list.adapter.count)
        // The second item "Sunset|Evening" is split at the pipe into a value and a description row
        // map.
        assertEquals(mapOf("value" to "Sunset", "description" to "Evening"), list.adapter.getItem(1))
        shadowOf(list).performItemClick(1)
        // Idling the main looper lets the click's posted work run, so the callback and the
        // dismissal have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun infoMessageShowsItsTextOnTheScreen() {
        ToastHelper.showInfo(activity, "Plan saved")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity.window.decorView).contains("Plan saved"))
    }

    @Test
    fun aThemeColourSetToWhiteIsTakenAndAnUnsetOneTakesTheDefault() {
        val white = activity.obtainStyledAttributes(android.R.style.Theme_Light, intArrayOf(android.R.attr.colorBackground))
        assertEquals(Color.WHITE, white.getColorOrDefault(0, Color.BLACK))
        // A new theme with no style applied leaves colorBackground unset, so the default black
        // comes back.
        val unset = activity.resources.newTheme().obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        assertEquals(Color.BLACK, unset.getColorOrDefault(0, Color.BLACK))
    }

    /**
     * Collects every TextView's text depth first in child order; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
