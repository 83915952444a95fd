/*
 * Shows the preview of the legacy android.hardware.Camera and takes pictures with it. When its
 * surface is created, it opens the default camera into the shared companion field, sends the
 * preview to the holder, configures orientation and sizes, and starts the preview; when the
 * surface is destroyed, it stops and releases that camera. configureCamera turns cameraRotation,
 * which setRotation should set beforehand, into a display orientation. It reuses preview and
 * picture sizes stored through MainActivity or picks new ones with selectBestSize and stores them,
 * and it publishes a focal length to ShootState.planeDistance. capturePhoto autofocuses first when
 * the device supports it and then calls takePicture.
 */
package com.dorvodor.photographertools.common.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.camera.ExposureCalculator
import app.camera.PanoramaCalculator
import app.common.ToastHelper
import app.overlay.ShootState
import com.dorvodor.photographertools.common.MainActivity
import kotlin.math.abs

class CameraSurface(context: Context) : SurfaceView(context), SurfaceHolder.Callback, Camera.ShutterCallback {

    var surfaceHolder: SurfaceHolder? = null

    /**
     * Left empty; this instance is passed to takePicture as the shutter callback.
     */
    override fun onShutter() {
    }

    init {
        try {
            val state = holder
            state?.addCallback(this)
            if (state != null) {
                // Older platform versions need push-buffer surfaces for a camera preview, and
                // later ones set the type themselves.
                state.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }

        } catch (e: Exception) {
            Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
        }

    }

    private fun choosePictureSize(parameters: Camera.Parameters): Camera.Size {
        val sizes = parameters.supportedPictureSizes
        return selectBestSize(sizes)
    }

    private fun hasAutoFocus(): Boolean {
        // Gives false when the context is null as well as when the device lacks autofocus.
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS) ?: false
    }

    fun startAutoFocus() {
        if (camera == null || !hasAutoFocus()) {
            return
        }
        try {
            // the focus result is not used
            camera!!.autoFocus { _, _ -> }
        } catch (e: Exception) {
            ToastHelper.show(context, e.localizedMessage!!)
        }
    }

    fun choosePreviewSize(parameters: Camera.Parameters): Camera.Size {
        val sizes = parameters.supportedPreviewSizes
        return selectBestSize(sizes)
    }

    /**
     * Walks the list from last to first and keeps the widest size whose width/height ratio is
     * within 0.1 of the sensor ratio and whose shorter side is at most 2500. Only a strictly wider
     * size replaces the current pick, so on equal widths the entry nearer the end of the list
     * wins. For a target ratio of 1.5, a 3000x2000 size qualifies, while 4000x3000 (ratio 1.33)
     * does not. If nothing qualifies, it falls back to the first entry, and an empty list throws.
     */
    protected fun selectBestSize(sizes: List<Camera.Size>): Camera.Size {
        var best : Camera.Size? = null
        for (i in sizes.indices.reversed()) {
            val size = sizes[i]
            val ratio = size.width.toFloat() / size.height
            val targetRatio = ExposureCalculator.sensorWidth / ExposureCalculator.sensorHeight
            if (abs(ratio - targetRatio) < 0.1) {
                if (best == null || size.width > best.width) {
                    if (Math.min(size.height, size.width) <= 2500) {
                        best = size
                    }
                }
            }
        }
        if (best == null) {
            best = sizes[0]
        }
        return best
    }

    fun configureCamera(cameraId: Int, camera: Camera): Point {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        var degrees = 0
        when (cameraRotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        // Front cameras are mirrored, so their offset is subtracted from 360. For example, a front
        // camera with orientation 270 at ROTATION_0 gives (360 - 270) % 360 = 90, and a back
        // camera with orientation 90 at ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
        val result: Int = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            val ct = info.orientation + degrees
            (360 - ct % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)

        // Stored sizes take precedence; only when none is stored is a size chosen and then stored,
        // so later calls reuse it.
        val inPreviewSize = MainActivity.getPreviewSize(context)
        val camParams = camera.parameters
        var previewSize : IntArray? = null
        var chosenPreviewSize : Camera.Size? = null
        if (inPreviewSize == null) {
            chosenPreviewSize = choosePreviewSize(camParams)
            camParams.setPreviewSize(chosenPreviewSize.width, chosenPreviewSize.height)
            MainActivity.setPreviewSize(context, chosenPreviewSize.width, chosenPreviewSize.height)
            previewSize = intArrayOf(chosenPreviewSize.width, chosenPreviewSize.height)
        } else {
            camParams.setPreviewSize(inPreviewSize[0], inPreviewSize[1])
            previewSize = inPreviewSize
        }
        var inPictureSize = MainActivity.getPictureSize(context)
        if (inPictureSize == null) {
            val chosenPictureSize = choosePictureSize(camParams)
            camParams.setPictureSize(chosenPictureSize.width, chosenPictureSize.height)
            MainActivity.setPictureSize(context, chosenPictureSize.width, chosenPictureSize.height)
        } else {
            camParams.setPictureSize(inPictureSize[0], inPictureSize[1])
        }

        // camera.parameters hands out a copy, so none of the size changes above take effect until
        // it is assigned back here.
        camera.parameters = camParams

        val pHViewAngle = camParams.horizontalViewAngle
        val pVViewAngle = camParams.verticalViewAngle
        val horizontalFocal = PanoramaCalculator.focalFromAngle(pHViewAngle.toDouble(), true)
        val verticalFocal = PanoramaCalculator.focalFromAngle(pVViewAngle.toDouble(), false)
        // The smaller of the two focal lengths derived from the horizontal and vertical view
        // angles becomes the lens the view finder frames.
        val focal = Math.min(horizontalFocal, verticalFocal)
        ShootState.planeDistance = focal

        // Returns the preview size as it appears on screen: at 90 or 270 degrees the width and
        // height swap, so a 1920x1080 preview gives Point(1080, 1920).
        return if (result == 0 || result == 180) {
            Point(previewSize[0], previewSize[1])
        } else {
            Point(previewSize[1], previewSize[0])
        }
    }

    /**
     * Expects a Surface.ROTATION_* constant, and other values leave the orientation offset at 0.
     * It only takes effect at the next configureCamera call.
     */
    fun setRotation(rotation: Int) {
        cameraRotation = rotation
    }

    /**
     * With autofocus, the picture is taken in the focus callback whatever the focus result. If
     * starting autofocus throws, the message is shown when there is one and the picture is taken
     * at once.
     */
    fun capturePhoto(callback: Camera.PictureCallback?) {
        if (hasAutoFocus()) {
            try {
                camera!!.autoFocus { _, _ ->
                    takePicture(callback)
                }
            } catch (e: Exception) {
                if (e.localizedMessage != null) {
                    ToastHelper.show(context, e.localizedMessage!!)
                }
                takePicture(callback)
            }
        } else {
            takePicture(callback)
        }
    }

    fun takePicture(callback: Camera.PictureCallback?) {
        if (camera != null) {
            try {
                // This instance is the shutter callback, no raw-data callback is given, and
                // callback receives the JPEG data.
                camera!!.takePicture(this, null, callback)
            } catch (e: Exception) {
                ToastHelper.show(context, e.localizedMessage)
                e.printStackTrace()
            }
        }
    }

    /**
     * Any camera still held from an earlier surface is stopped and released before a new one is
     * opened, because the same device cannot be opened twice.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            surfaceHolder = holder
            if (camera != null) {
                try {
                    camera!!.stopPreview()
                } catch (e: Exception) {
                    Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
                }

                try {
                    camera!!.release()
                } catch (e: Exception) {
                    Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
                }

                camera = null
            }

            // Camera.open() opens the first back-facing camera and returns null if there is none;
            // the following call then throws, and the catch below handles it.
            camera = Camera.open()
            // The preview display must be set before startPreview, and configureCamera runs
            // between them while the preview is stopped.
            camera!!.setPreviewDisplay(holder)
            configureCamera(0, camera!!)
            camera!!.startPreview()
        } catch (e: Exception) {
            Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
            // A half-set-up camera is released and the field cleared, so later calls see null
            // instead of a broken camera.
            try {
                if (camera != null) {
                    try {
                        camera!!.stopPreview()
                    } catch (e2: Exception) {
                        Log.e(CameraSurface::class.java.name, e2.localizedMessage, e2)
                    }

                    try {
                        camera!!.release()
                    } catch (e2: Exception) {
                        Log.e(CameraSurface::class.java.name, e2.localizedMessage, e2)
                    }

                    camera = null
                }
            } catch (e3: Exception) {
                Log.e(CameraSurface::class.java.name, e3.localizedMessage, e3)
            }

        }

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * Releasing here frees the device for the next surfaceCreated and for other apps.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        try {
            if (camera != null) {
                try {
                    camera!!.stopPreview()
                } catch (e: Exception) {
                    Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
                }

                try {
                    camera!!.release()
                } catch (e: Exception) {
                    Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
                }

                camera = null
            }
        } catch (e: Exception) {
            Log.e(CameraSurface::class.java.name, e.localizedMessage, e)
        }

    }

    /**
     * These fields are shared by every CameraSurface, so one instance's surfaceCreated or
     * surfaceDestroyed releases a camera another instance opened.
     */
    companion object {
        var camera: Camera? = null
        var cameraRotation = 0
    }
}
