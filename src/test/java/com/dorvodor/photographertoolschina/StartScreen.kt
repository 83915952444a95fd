/*
 * Drives the app's launcher activity under Robolectric to the resumed state, lets the main looper
 * run what was posted, then measures, lays out and draws the window into a 720 by 1280 bitmap and
 * writes it as a PNG. The newest showing dialog is painted over a dimmed layer on the same canvas.
 * The same decor and dialog views are then walked by print to list the visible view tree on
 * standard output.
 */
package com.dorvodor.photographertoolschina

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: starts the app as a launcher would (the activity that the manifest
 * gives for ACTION_MAIN/CATEGORY_LAUNCHER), draws its window into target/screens/main.png and
 * prints the views on the screen. Robolectric runs only inside its JUnit runner, so [main] runs
 * [start] through JUnitCore.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws NoSuchElementException when the manifest has no launcher activity, and
        // takes the first one when there are several.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        // setClassName returns the same Intent, so the flag lands on the launch intent that
        // buildActivity gets.
        launch.setClassName(info.packageName, info.name).flags = Intent.FLAG_ACTIVITY_NEW_TASK
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().visible().get()
        // Runs work the activity posted to the main looper during start-up, such as the callback
        // that BaiduMap.setOnMapLoadedCallback posts, before anything is drawn.
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        // 720 by 1280 pixels is the 360dp by 640dp screen of the @Config qualifiers at xhdpi's
        // density of 2, so the picture matches the configured screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        decor.draw(canvas)
        // a dialog on top (as the start shows it): dimmed screen, the dialog in the middle
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        if (dialog != null) {
            val window = dialog.window!!.decorView
            // A width of 640 leaves (720 - 640) / 2 = 40 pixels on each side, which the translate
            // below uses; AT_MOST lets the dialog keep its own height, up to the screen's.
            window.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            window.layout(0, 0, window.measuredWidth, window.measuredHeight)
            // Alpha 0x99 is 153/255, a 60% black painted over the drawn screen.
            canvas.drawColor(0x99000000.toInt())
            // Centres vertically; a dialog 400 pixels high starts at (1280 - 400) / 2 = 440.
            canvas.translate(40f, (1280 - window.measuredHeight) / 2f)
            window.draw(canvas)
        }
        val png = File("target/screens/main.png")
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing.
        png.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even when
        // compress fails.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("started: ${info.name}")
        println("title: ${activity.title}")
        print(decor, "")
        if (dialog != null) {
            println("dialog:")
            print(dialog.window!!.decorView, "  ")
        }
        println("screen: ${png.path}")
    }

    private fun print(view: View, indent: String) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        // Ids made at run time have no resource entry and make getResourceEntryName throw;
        // runCatching then leaves the id out.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // Only TextView and its subclasses print text, and empty text is left out.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val label = view.contentDescription?.let { " [$it]" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text$label")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs start under the RobolectricTestRunner named in @RunWith, which a plain main
            // call would not do.
            val result = JUnitCore.runClasses(StartScreen::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // The exit status is 0 only when the test passed, so a calling script can check it.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
