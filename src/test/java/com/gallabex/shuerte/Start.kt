/*
 * Runs as a JUnit test only so that Robolectric can host the activity, and native graphics mode
 * makes the drawing produce real pixels.
 */
package com.gallabex.shuerte

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start, no test: Robolectric plays the host, launches MainActivity and saves its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // The size is only known after setup() lays the view out, and a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG ignores the quality value of 100, and use closes the stream even if compress throws.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
