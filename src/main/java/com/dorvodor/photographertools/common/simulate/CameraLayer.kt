/*
 * A frame layout that hosts a camera preview surface inside a ViewFinder and sizes it to the
 * camera's preview aspect ratio. attachSurface adds the CameraSurface and tap-to-focus. onLayout
 * then fits the surface into the parent's view bounds, shrinking one axis around the centre, and
 * passes the resulting rectangle to the AugmentedViewFinder if one is set. The preview size comes
 * from the value saved in MainActivity. If none is saved, the camera is opened when not already
 * open, a size is chosen and saved, and a camera opened only for this is released.
 */
package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.graphics.RectF
import android.hardware.Camera
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.camera.CameraSurface

class CameraLayer : FrameLayout, ViewFinderLayer {
    private var mCameraSurface: CameraSurface? = null

    protected val mPreviewBounds = RectF()
    protected var mAugmentedViewFinder: AugmentedViewFinder? = null

    fun setAugmentedViewFinder(augmentedViewFinder: AugmentedViewFinder?) {
        mAugmentedViewFinder = augmentedViewFinder
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    protected fun init() {
    }

    /**
     * Only the first call creates the surface. Later calls do nothing until detachSurface clears
     * it.
     */
    fun attachSurface() {
        if (mCameraSurface == null) {
            mCameraSurface = CameraSurface(context)
            mCameraSurface!!.bringToFront()
            addView(mCameraSurface)

            // A tap anywhere on this layer asks the current surface to autofocus.
            setOnClickListener { view ->
                mCameraSurface?.startAutoFocus()
            }
        }
    }

    fun detachSurface() {
        if (mCameraSurface != null) {
            removeView(mCameraSurface)
            mCameraSurface = null
        }
    }

    /**
     * Does nothing when no surface is attached.
     */
    fun takePicture(callbck: Camera.PictureCallback) {
        mCameraSurface?.capturePhoto(callbck)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (mCameraSurface != null) {
            // The parent must be a ViewFinder, or the cast throws. The fitting below writes into
            // this RectF.
            val previewBounds = (parent as ViewFinder).viewBounds

            // Use the saved preview size, or ask the camera for one and save it
            var previewSize = MainActivity.getPreviewSize(context)
            if (previewSize == null) {
                var camera = CameraSurface.camera
                // Records whether the camera was opened here, so that only a camera opened here is
                // released afterwards.
                val closeCamera = camera == null
                if (closeCamera) {
                    try {
                        camera = Camera.open()
                        CameraSurface.camera = camera
                    } catch (ex: Exception) {
                        // If the camera cannot be opened, the surface is not positioned on this
                        // layout pass.
                        return
                    }

                }
                if (camera == null) {
                    return
                }
                try {
                    previewSize = IntArray(2)
                    val parameters = camera!!.parameters
                    val size = mCameraSurface!!.choosePreviewSize(parameters)
                    previewSize[0] = size!!.width
                    previewSize[1] = size.height
                    MainActivity.setPreviewSize(context, size.width, size.height)
                } catch (ex: Exception) {
                    // A failure while reading parameters or choosing a size also leaves the
                    // surface unpositioned.
                    return
                }

                if (closeCamera) {
                    camera!!.release()
                    CameraSurface.camera = null
                }
            }

            val surfaceAspectRatio = previewBounds.width() / previewBounds.height()
            // Orients the preview size to match the bounds. For example, 1920x1080 inside
            // 1080x1920 bounds becomes 1080x1920.
            if (previewSize[0] > previewSize[1] != previewBounds.width() > previewBounds.height()) {
                val temp = previewSize[0]
                previewSize[0] = previewSize[1]
                previewSize[1] = temp
            }
            val previewAspectRatio = previewSize[0].toFloat() / previewSize[1]
            // Example with 1000x1000 bounds (ratio 1): a 0.75 preview takes this branch, giving w
            // = 1000/2/1*0.75 = 375, so the width is 750 at full height. A 1.333 preview takes the
            // else branch, giving h = 375, so the height is 750 at full width.
            if (previewAspectRatio < surfaceAspectRatio) {
                val w = previewBounds.width() / 2f / surfaceAspectRatio * previewAspectRatio
                val centerX = previewBounds.centerX()
                previewBounds.left = centerX - w
                previewBounds.right = centerX + w
            } else {
                val h = previewBounds.height() / 2f / previewAspectRatio * surfaceAspectRatio
                val centerY = previewBounds.centerY()
                previewBounds.top = centerY - h
                previewBounds.bottom = centerY + h
            }

            // The child edges are set directly from the fitted bounds, shifted by this layout's
            // own top and left.
            mCameraSurface!!.top = top + previewBounds.top.toInt()
            mCameraSurface!!.bottom = top + previewBounds.bottom.toInt()

            mCameraSurface!!.left = left + previewBounds.left.toInt()
            mCameraSurface!!.right = left + previewBounds.right.toInt()

            // The integer edges the surface actually uses are copied, so the listener gets the
            // rounded rectangle.
            mPreviewBounds.left = mCameraSurface!!.left.toFloat()
            mPreviewBounds.top = mCameraSurface!!.top.toFloat()
            mPreviewBounds.right = mCameraSurface!!.right.toFloat()
            mPreviewBounds.bottom = mCameraSurface!!.bottom.toFloat()

            if (mAugmentedViewFinder != null) {
                // The same mPreviewBounds instance is passed on every layout pass.
                mAugmentedViewFinder!!.setPreviewBounds(mPreviewBounds)
            }
        }
    }
}
