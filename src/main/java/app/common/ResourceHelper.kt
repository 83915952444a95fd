/*
 * Thin wrappers over resource lookups: color and drawable go through ResourcesCompat with the
 * context's theme so theme attributes resolve, while getDimensionPixelSize returns whole pixels
 * and getDimension returns the raw float.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object ResourceHelper
{
    fun getColor(context: Context, colorResId: Int): Int {
        return ResourcesCompat.getColor(context.resources, colorResId, context.theme)
    }

    fun getDrawable(context: Context, drawResId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, drawResId, context.theme)
    }

    fun getDimensionPixelSize(context: Context, dimenResId: Int): Int {
        return context.resources.getDimensionPixelSize(dimenResId)
    }

    fun getDimension(context: Context, dimenResId: Int): Float {
        return context.resources.getDimension(dimenResId)
    }
}
