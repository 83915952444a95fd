/*
 * Edits the text of the model held in MarkerUtils.track. onCreate loads that model's source into
 * the editor, showing a format-update dialog first for some sources. It also wires each
 * grammar-help row so a tap inserts a command snippet, colours each row's help text, and lets a
 * copy button put all the grammar text on the clipboard. The menu then saves by parsing the edited
 * text into a new Model that replaces MarkerUtils.track and sets tracksEnabled to false, or clears
 * the model, or leaves, asking first when the text differs from the stored source.
 */
package com.dorvodor.photographertools.common

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.common.Dialogs
import app.common.ResourceHelper
import app.common.ShareUtils
import app.geo.Model
import app.util.StringFormatter

import com.solriza.photo.StringUtils

class ModelActivity : BaseActivity() {

    /**
     * Walks the view tree depth-first in child order, appending each TextView's text plus a
     * newline and recursing into nested groups. A view whose id is in the skip list is left out
     * together with all of its children. Buttons and EditTexts are TextView subclasses, so their
     * text is collected too. Views that are neither kind add nothing.
     */
    private fun collectText(group: ViewGroup, builder: StringBuilder) {
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val view = group.getChildAt(i)
            when (view.id) {
                R.id.unit,
                R.id.meters,
                R.id.or,
                R.id.feet,
                R.id.rotate,
                R.id.rotate_degree -> {
                    // Skip
                }
                else -> {
                    when (view) {
                        is TextView -> {
                            builder.append(view.text).append("\n")
                        }
                        is ViewGroup -> {
                            collectText(view, builder)
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-parses the stored source and marks the model relative before showing that source. Both
     * dialog choices that keep the model go through here, so the loaded model always ends up
     * relative. The !! requires MarkerUtils.track to be non-null, which holds because the only
     * callers run inside the model != null branch.
     */
    private fun loadModelText(text: EditText) {
        val model = MarkerUtils.track!!
        model.parse(model.source)
        model.isRelative = true
        text.setText(model.source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.input_model)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Keeps the soft keyboard hidden when the screen opens, even though the editor can take
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.text_edit_model)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        val text = findViewById<EditText>(R.id.edit_model)
        // Every edit, including text set through setText, passes through LowerCaseInputFilter
        // before it reaches the editor.
        text.filters = arrayOf<InputFilter>(LowerCaseInputFilter())
        // A null model, for example after the clear action, skips loading entirely and the editor
        // starts empty.
        val model = MarkerUtils.track

        if (model != null) {
            // Relative models, sources starting with "kml_" and texts that build shapes (the current
            // format) load straight into the editor. Any other source first shows the update dialog,
            // and the text is loaded only if the user chooses OK or copy; cancel closes the screen,
            // leaving the editor empty.
            if (model.isRelative || model.source!!.startsWith("kml_") || model.shapes.isNotEmpty()) {
                text.setText(model.source)
            } else {
                val source = model.source
                // trimIndent drops the raw string's first and last blank lines and its indent,
                // leaving the update message followed by two newlines. That puts one blank line
                // between the message and the formatted details.
                Dialogs.showOptionalTitleDialog(
                    this, getString(R.string.title_model),
                        """
    ${getString(R.string.message_model_update_v2)}
    

                        """.trimIndent() +  StringFormatter.format(
                            getString(R.string.message_model_update_v2_more),
                            getString(R.string.help_model_update_v2_example_1),
                            getString(R.string.message_model_update_v2_explain_1),
                            getString(R.string.help_model_update_v2_example_2),
                            getString(R.string.message_model_update_v2_explain_2),
                            getString(R.string.message_model_update_v2_benefit),
                            getString(R.string.message_model_update_review)),
                    {
                        // OK loads the model text into the editor.
                        loadModelText(text)
                    }, R.string.button_ok, {
                        // Cancel closes the screen without loading anything.
                        finish()
                    }, R.string.action_cancel, {
                        // Copy loads the text as OK does, then puts the source captured before the
                        // dialog on the clipboard.
                        loadModelText(text)
                        ShareUtils.copyToClipboard(this, source!!)
                    }, R.string.button_copy_text)
            }
        }

        // A position of -1 appends the snippet at the end of the text, and any other value inserts
        // it at that character offset. When the editor already holds text, an inserted snippet
        // gets a trailing newline so the old text moves to the next line. An appended snippet gets
        // a leading newline instead, so appending "face " to "vertex 1 2 3" gives "vertex 1 2
        // 3\nface ". In an empty editor the snippet is used as is.
        fun bindInsertButton(id: Int, position: Int, insertText: String) {
            findViewById<View>(id).setOnClickListener {
                val editable = text.text
                if (editable != null) {
                    var toInsert = insertText
                    if (editable.isNotEmpty()) {
                        toInsert = if (position != -1) "$insertText\n" else """
     
     $insertText
     """.trimIndent()
                    }
                    if (position == -1) {
                        editable.append(toInsert)
                    } else {
                        editable.insert(position, toInsert)
                    }
                    // Re-sets the edited text and then moves the caret after all content, even
                    // when the snippet went in at the top.
                    text.setText(editable)
                    text.setSelection(editable.length)
                }
            }
        }

        // Unit and rotation snippets use position 0, so they always land at the start of the text.
        // The command snippets below use -1 and are appended.
        bindInsertButton(R.id.meters, 0, getString(R.string.help_model_code_file_unit_meters))
        bindInsertButton(R.id.feet, 0, getString(R.string.help_model_code_file_unit_feet))
        bindInsertButton(R.id.rotate_degree, 0, getString(R.string.help_model_code_file_rotate))
        // Each command snippet ends with a space so values can be typed straight after it. The
        // sample entry at the end has no added space.
        bindInsertButton(R.id.vertex, -1, "${getString(R.string.help_model_code_vertex)} ")
        bindInsertButton(R.id.face, -1, "${getString(R.string.help_model_code_face)} ")
        bindInsertButton(R.id.line, -1, "${getString(R.string.help_model_code_line)} ")
        bindInsertButton(R.id.cylinder_v2, -1, "${getString(R.string.help_model_code_cylinder)} ")
        bindInsertButton(R.id.cone_v2, -1, "${getString(R.string.help_model_code_cone)} ")
        bindInsertButton(R.id.curved_cone_v2, -1, "${getString(R.string.help_model_code_curved_cone)} ")
        bindInsertButton(R.id.oblique_cone_v2, -1, "${getString(R.string.help_model_code_oblique_cone)} ")
        bindInsertButton(R.id.oblique_cylinder_v2, -1, "${getString(R.string.help_model_code_oblique_cylinder)} ")
        bindInsertButton(R.id.oblique_conical_frustum_v2, -1, "${getString(R.string.help_model_code_oblique_conical_frustum)} ")
        bindInsertButton(R.id.conical_frustum_v2, -1, "${getString(R.string.help_model_code_conical_frustum)} ")
        bindInsertButton(R.id.curved_frustum_v2, -1, "${getString(R.string.help_model_code_curved_frustum)} ")
        bindInsertButton(R.id.cube_v2, -1, "${getString(R.string.help_model_code_cube)} ")
        bindInsertButton(R.id.pyramid_v2, -1, "${getString(R.string.help_model_code_pyramid)} ")
        bindInsertButton(R.id.pyramidal_frustum_v2, -1, "${getString(R.string.help_model_code_pyramidal_frustum)} ")
        bindInsertButton(R.id.sphere_v2, -1, "${getString(R.string.help_model_code_sphere)} ")
        bindInsertButton(R.id.dome_v2, -1, "${getString(R.string.help_model_code_dome)} ")
        bindInsertButton(R.id.torus_v2, -1, "${getString(R.string.help_model_code_torus)} ")
        bindInsertButton(R.id.arch_v2, -1, "${getString(R.string.help_model_code_arch)} ")
        bindInsertButton(R.id.pagoda_v2, -1, "${getString(R.string.help_model_code_pagoda)} ")
        bindInsertButton(R.id.move_v2, -1, "${getString(R.string.help_model_code_move)} ")
        bindInsertButton(R.id.move_x_v2, -1, "${getString(R.string.help_model_code_move_x)} ")
        bindInsertButton(R.id.move_y_v2, -1, "${getString(R.string.help_model_code_move_y)} ")
        bindInsertButton(R.id.move_z_v2, -1, "${getString(R.string.help_model_code_move_z)} ")
        bindInsertButton(R.id.rotate_z, -1, "${getString(R.string.help_model_code_rotate)} ")
        bindInsertButton(R.id.rotate_x, -1, "${getString(R.string.help_model_code_rotate_x)} ")
        bindInsertButton(R.id.rotate_y, -1, "${getString(R.string.help_model_code_rotate_y)} ")
        bindInsertButton(R.id.linestring, -1, "kml_linestring ")
        bindInsertButton(R.id.polygon, -1, "kml_polygon ")
        bindInsertButton(R.id.extended_line, -1, "kml_line ")
        bindInsertButton(R.id.double_circle, -1, "kml_circle ")
        bindInsertButton(R.id.sample, -1, "${getString(R.string.help_model_cmd_sample_v2)}")

        // Greys the text from one character past the first match to the end. The first character
        // of the separator therefore keeps its colour. If the separator is found at index 4 in a
        // 20-character text, characters 5 to 19 turn light grey. Nothing changes when there is no
        // match.
        fun highlightFirst(spannable: Spannable, text: String, substring: String) {
            val index = text.indexOf(substring)
            if (index != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.LTGRAY),
                    index + 1,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Greys every non-overlapping occurrence, resuming each search at the end of the previous
        // match. In "a OR b OR c", " OR " matches at 1 and 6, giving spans [1,5) and [6,10).
        fun highlightAll(spannable: Spannable, text: String, substring: String) {
            var start = 0
            while (true) {
                val index = text.indexOf(substring, start)
                if (index == -1) {
                    break
                }
                spannable.setSpan(
                    ForegroundColorSpan(Color.LTGRAY),
                    index,
                    index + substring.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = index + substring.length
            }
        }

        // Colours the key (everything before the first space) with the editable_value colour, so
        // the text must contain a space for keyEnd to mark a valid end. It then greys the " OR "
        // separators in both English and Chinese form, and greys the description after the first
        // colon separator. The finished spannable replaces the text of the view with the given id.
        fun setHighlightedHelp(id: Int, text: String) {
            val default = text
            val spannable = SpannableString(default)
            val keyEnd = default.indexOf(" ")
            spannable.setSpan(
                ForegroundColorSpan(ResourceHelper.getColor(this, R.color.editable_value)), 0, keyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            highlightAll(spannable, default, " OR ")
            // The Chinese form of the same separator, so localized help text is styled the same
            // way.
            highlightAll(spannable, default, " 或者 ")

            val separatorColon = getString(R.string.separator_colon)
            highlightFirst(spannable, default, separatorColon)
            val view = findViewById<TextView>(id)
            view.text = spannable
        }

        // Shared by the rows below. Each builds "command + colon separator + description", and
        // shape rows pass their description through the common geometry format string.
        val separatorColon = getString(R.string.separator_colon)
        val format = R.string.help_model_geometry_format

        // Vertex help has no description part. Face and line reuse the vertex description, and the
        // four move rows all share one move description.
        setHighlightedHelp(R.id.vertex, getString(R.string.help_model_cmd_vertex))
        setHighlightedHelp(R.id.face, getString(R.string.help_model_cmd_face) + separatorColon +
                           getString(R.string.help_model_vertex_description))
        setHighlightedHelp(R.id.line, getString(R.string.help_model_cmd_line) + separatorColon +
                           getString(R.string.help_model_vertex_description))
        setHighlightedHelp(R.id.cube_v2, getString(R.string.help_model_cmd_geometry_cube_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_cube)))
        setHighlightedHelp(R.id.cylinder_v2, getString(R.string.help_model_cmd_geometry_cylinder_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_cylinder)))
        setHighlightedHelp(R.id.oblique_cylinder_v2, getString(R.string.help_model_cmd_geometry_oblique_cylinder_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_oblique_cylinder)))
        setHighlightedHelp(R.id.cone_v2, getString(R.string.help_model_cmd_geometry_cone_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_cone)))
        setHighlightedHelp(R.id.curved_cone_v2, getString(R.string.help_model_cmd_geometry_curved_cone_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_curved_cone)))
        setHighlightedHelp(R.id.oblique_cone_v2, getString(R.string.help_model_cmd_geometry_oblique_cone_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_oblique_cone)))
        setHighlightedHelp(R.id.pyramid_v2, getString(R.string.help_model_cmd_geometry_pyramid_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_pyramid)))
        setHighlightedHelp(R.id.conical_frustum_v2, getString(R.string.help_model_cmd_geometry_conical_frustum_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_conical_frustum)))
        setHighlightedHelp(R.id.curved_frustum_v2, getString(R.string.help_model_cmd_geometry_curved_conical_frustum_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_curved_conical_frustum)))
        setHighlightedHelp(R.id.oblique_conical_frustum_v2, getString(R.string.help_model_cmd_geometry_oblique_conical_frustum_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_oblique_conical_frustum)))
        setHighlightedHelp(R.id.pyramidal_frustum_v2, getString(R.string.help_model_cmd_geometry_pyramidal_frustum_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_pyramidal_frustum)))
        setHighlightedHelp(R.id.sphere_v2, getString(R.string.help_model_cmd_geometry_sphere_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_sphere)))
        setHighlightedHelp(R.id.dome_v2, getString(R.string.help_model_cmd_geometry_dome_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_dome)))
        setHighlightedHelp(R.id.torus_v2, getString(R.string.help_model_cmd_geometry_torus_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_torus)))
        setHighlightedHelp(R.id.arch_v2, getString(R.string.help_model_cmd_geometry_arch_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_arch)))
        setHighlightedHelp(R.id.pagoda_v2, getString(R.string.help_model_cmd_geometry_padoga_v2) + separatorColon +
                StringFormatter.format(getString(format), getString(R.string.help_model_geometry_pagoda)))
        setHighlightedHelp(R.id.move_v2, getString(R.string.help_model_cmd_geometry_move_v2) + separatorColon +
                getString(R.string.help_model_geometry_move))
        setHighlightedHelp(R.id.move_x_v2, getString(R.string.help_model_cmd_geometry_move_x_v2) + separatorColon +
                getString(R.string.help_model_geometry_move))
        setHighlightedHelp(R.id.move_y_v2, getString(R.string.help_model_cmd_geometry_move_y_v2) + separatorColon +
                getString(R.string.help_model_geometry_move))
        setHighlightedHelp(R.id.move_z_v2, getString(R.string.help_model_cmd_geometry_move_z_v2) + separatorColon +
                getString(R.string.help_model_geometry_move))
        setHighlightedHelp(R.id.rotate_z, getString(R.string.help_model_cmd_geometry_rotate_z) + separatorColon +
                getString(R.string.help_model_geometry_rotate_z))
        setHighlightedHelp(R.id.rotate_x, getString(R.string.help_model_cmd_geometry_rotate_x) + separatorColon +
                getString(R.string.help_model_geometry_rotate_x))
        setHighlightedHelp(R.id.rotate_y, getString(R.string.help_model_cmd_geometry_rotate_y) + separatorColon +
                getString(R.string.help_model_geometry_rotate_y))


        // The kml rows use the same layout. Their snippets use literal "kml_" keys, which onCreate
        // also uses to decide that a source loads without the update dialog.
        setHighlightedHelp(R.id.linestring, getString(R.string.help_model_cmd_kml_linestring) + separatorColon +
                getString(R.string.help_model_kml_linestring))
        setHighlightedHelp(R.id.polygon, getString(R.string.help_model_cmd_kml_polygon) + separatorColon +
                getString(R.string.help_model_kml_polygon))
        setHighlightedHelp(R.id.extended_line, getString(R.string.help_model_cmd_kml_extended_line) + separatorColon +
                getString(R.string.help_model_kml_extended_line))
        setHighlightedHelp(R.id.double_circle, getString(R.string.help_model_cmd_kml_double_circle) + separatorColon +
                getString(R.string.help_model_kml_double_circle))

        // Gathers all help text under the grammar group, minus the skipped unit and rotate views,
        // one line per TextView, and copies it to the clipboard.
        findViewById<Button>(R.id.copy_clipboard).setOnClickListener{
            val builder = StringBuilder()
            val group = findViewById<ViewGroup>(R.id.grammar)
            collectText(group, builder)
            ShareUtils.copyToClipboard(MainActivity.instance, builder.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.model, menu)
        return true
    }

    /**
     * A missing track counts as an empty source. So after a clear, an empty editor is unchanged
     * and leaving does not prompt. Right after loadModelText the editor equals the source, so
     * nothing counts as changed until the user types.
     */
    private fun isModelChanged(): Boolean {
        val originalModel = MarkerUtils.track?.source ?: ""
        val currentModel = findViewById<EditText>(R.id.edit_model).text.toString()
        return !StringUtils.equalObjects(originalModel, currentModel)
    }

    /**
     * Builds a fresh Model instead of editing the old one. The relative flag and base elevation
     * carry over, defaulting to relative and 0.0 when there is no track, and both are set before
     * parse runs. Saving replaces the shared track object and sets tracksEnabled to false.
     */
    private fun saveModel() {
        val newModel = Model()
        val track = MarkerUtils.track
        newModel.isRelative = track?.isRelative ?: true
        newModel.baseElevation = track?.baseElevation ?: 0.0
        newModel.parse(findViewById<EditText>(R.id.edit_model).text.toString())

        MarkerUtils.track = newModel
        MarkerUtils.track!!.isRelative = newModel.isRelative
        MarkerUtils.tracksEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Up navigation prompts only when the text differs from the stored source. Save stores the
        // model and closes, No closes without saving, and with no change the screen closes at
        // once.
        if (id == android.R.id.home) {
            if (isModelChanged()) {
                Dialogs.showOkCancelDialog(
                    this,
                    R.string.title_save_confirmation,
                    R.string.message_prompt_save_changes,
                    {
                        saveModel()
                        this.finish()
                    }, R.string.action_save, {
                        this.finish()
                    }, R.string.button_no
                )
            } else {
                this.finish()
            }
        } else if (id == R.id.menu_done) {
            // Done always saves and closes, even when nothing changed, so the track is rebuilt
            // from the editor text each time.
            saveModel()
            this.finish()
        } else if (id == R.id.menu_select_all) {
            val text = findViewById<EditText>(R.id.edit_model)
            text.requestFocus()
            text.selectAll()
        } else if (id == R.id.menu_delete) {
            // Clearing takes effect at once: MarkerUtils.track becomes null before any save, and
            // the editor is emptied. Cancel leaves both untouched.
            Dialogs.showOkCancelDialog(
                this,
                R.string.title_clear_model,
                R.string.message_clear_model,
                {
                    MarkerUtils.track = null
                    val input = findViewById<EditText>(R.id.edit_model)
                    input.setText("")
                }, R.string.action_clear, {
                    // Cancel
                }, R.string.action_cancel
            )
        }
        // Every item, handled or not, falls through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }
}
