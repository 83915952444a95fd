/*
 * Wraps an Android Bitmap so shared drawing code can pass images around.
 */
package com.dorvodor.photographertools.common.slider

import android.graphics.Bitmap

internal class AndroidBitmap(val bitmap: Bitmap) : CommonBitmap
