/*
 * Decodes bitmaps from bytes or a file at a reduced sample size. Each decode runs two passes, and
 * calculateInSampleSize picks the factor between them.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.roundToInt

object BitmapLoader {

    // Matches the requested size to the orientation of the image before comparing.
    private fun calculateInSampleSize(options: BitmapFactory.Options,
            reqWidth: Int, reqHeight: Int): Int {
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1
        val reqH: Int
        val reqW: Int
        // Example: an image 4000 wide and 3000 high with a request of 600x800 has a different
        // orientation, so the request becomes 800 wide and 600 high.
        if ((width < height) == (reqWidth < reqHeight)) {
            reqW = reqWidth
            reqH = reqHeight
        } else {
            reqW = reqHeight
            reqH = reqWidth
        }

        if (height > reqH || width > reqW) {
            // With those numbers x = round(3000/600) = 5 and y = round(4000/800) = 5, so the
            // factor is 5. The smaller ratio is kept so that no side shrinks below the request by
            // more than rounding.
            val x = (height.toFloat() / reqH).roundToInt()
            val y = (width.toFloat() / reqW).roundToInt()
            inSampleSize = if (x < y) x else y
        }

        return inSampleSize
    }

    @JvmStatic
    fun decodeSampledBytes(bytes: ByteArray, w: Int, h: Int): Bitmap {
        val options = BitmapFactory.Options()
        // This pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        options.inSampleSize = calculateInSampleSize(options, w, h)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }


    @JvmStatic
    fun decodeSampledFile(path: String?, w: Int, h: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, w, h)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

}
