/*
 * Shows the pictures named in the intent one at a time in a full-screen ImageView, loaded with
 * Glide. Each tap steps the index forward or back with wrap-around, and the index is saved in the
 * state bundle so the same picture returns when the activity is recreated.
 */
package com.dorvodor.photographertools.common

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.common.FileUtils
import com.bumptech.glide.Glide
import java.io.File

/**
 * Shows a marker's pictures one at a time, full screen: the files given in EXTRA_FILES (names in
 * the pictures folder, absolute paths, or "SERVER:" names of pictures fetched into the temp
 * folder), starting at selectedIndexKey. A tap on the right half shows the next picture, on the
 * left half the previous one.
 */
class PicturesActivity : AppCompatActivity() {
    companion object {
        const val selectedIndexKey = "EXTRA_SELECTED_INDEX"
    }

    private lateinit var files: Array<String>
    private lateinit var imageView: ImageView
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        files = intent.getStringArrayExtra(BaseActivity.EXTRA_FILES) ?: emptyArray()
        // On recreation the saved index wins over the starting index in the intent.
        index = savedInstanceState?.getInt(selectedIndexKey) ?: intent.getIntExtra(selectedIndexKey, 0)
        imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        imageView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && files.isNotEmpty()) {
                // A tap right of the middle steps forward; a tap on the middle or left of it steps
                // back.
                show(index + if (event.x > v.width / 2) 1 else -1)
                v.performClick()
            }
            // Every touch is consumed, so only taps on the image have any effect.
            true
        }
        setContentView(imageView)
        show(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(selectedIndexKey, index)
    }

    private fun show(position: Int) {
        if (files.isEmpty()) return
        // Wraps at both ends: with 3 files, -1 gives (−1+3)%3 = 2 and 3 gives 0.
        index = (position + files.size) % files.size
        // The title counts from 1, for example "1 / 3".
        title = "${index + 1} / ${files.size}"
        Glide.with(this).load(fileOf(files[index])).into(imageView)
    }

    private fun fileOf(name: String): File = when {
        // A "SERVER:" name is looked up without its prefix in the temp folder.
        name.startsWith("SERVER:") -> File(FileUtils.getFolder(this, "temp"), name.removePrefix("SERVER:"))
        name.startsWith("/") -> File(name)
        else -> File(FileUtils.getFolder(this, "pictures"), name)
    }
}
