package com.belrorix.intelligence.musics.local

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedCornersTransformationTest {
    @Test
    fun glideGetsACentreCropWithSquareTopAndRoundBottomCorners() {
        val context = RuntimeEnvironment.getApplication()
        val source = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // the artist header's settings (ArtistDetailLoader): both bottom squarings skipped
        val transformation = RoundedCornersTransformation(context, 20).apply {
            skipBottomLeft = true
            skipBottomRight = true
        }
        // as Glide calls it: Transformation<Bitmap>.transform(context, resource, width, height)
        fun transform(source: Bitmap, width: Int, height: Int) =
            transformation.transform(context, BitmapResource.obtain(source, Glide.get(context).bitmapPool)!!, width, height).get()
        val out = transform(source, 200, 100)
        // a 2:1 output keeps the source's full width and half its height
        assertEquals(400, out.width)
        assertEquals(200, out.height)
        assertEquals(Color.RED, out.getPixel(0, 0))
        assertEquals(Color.RED, out.getPixel(399, 0))
        assertEquals(Color.RED, out.getPixel(200, 100))
        assertEquals(0, Color.alpha(out.getPixel(0, 199)))
        assertEquals(0, Color.alpha(out.getPixel(399, 199)))
        // the same transformation on the next image rounds its corners no more than the first's
        val again = transform(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, 200, 100)
        assertEquals(Color.RED, again.getPixel(20, 179))
        // a square output from a tall image is a square of the image's width
        val square = transform(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, 50, 50)
        assertEquals(listOf(100, 100), listOf(square.width, square.height))
    }
}
