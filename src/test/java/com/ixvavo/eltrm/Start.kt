/*
 * Launches the app's launcher activity under Robolectric with native graphics and lets the main
 * looper drain. It then draws the window's decor view into a PNG under target and prints each
 * visible non-empty text it finds by walking the view tree depth-first.
 */
package com.ixvavo.eltrm

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvavo.eltrm.common.url
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host (README): the launcher activity, a screenshot in target/start.png and
 * the texts on screen. Not part of the test run; `-Dtest=Start` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Host.prepare(app)
        val activity = Host.launch(app)
        // Runs the main thread's queued work, such as layout, so the decor view has its size
        // before the bitmap is made from it.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start.png")
        // PNG is lossless, so the quality of 100 is ignored; the target folder must already exist,
        // or opening the stream throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} started against $url; screenshot: ${file.absolutePath}")
        printTexts(screen)
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so children of an
        // invisible or gone group are skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
