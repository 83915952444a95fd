package com.dorvodor.photographertools.common.simulate

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import app.geo.Model
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.acos
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class Geographic3DSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {
    
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    private var downX: Float = 0f
    private var downY: Float = 0f
    
    /**
     * The listener is invoked on the UI thread through post.
     */
    var selectionListener: SelectionListener? = null
    
    private val renderer: SceneRenderer
    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    
    init {
        // Setup OpenGL context
        setEGLContextClientVersion(2)
        
        // Set up renderer
        renderer = SceneRenderer()
        setRenderer(renderer)
        // Frames are drawn only after requestRender, which is why every state change below calls
        // it.
        renderMode = RENDERMODE_WHEN_DIRTY
        
        // Setup gesture detectors
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here keeps the detector receiving the rest of the gesture, so
            // single-tap confirmation can fire.
            override fun onDown(e: MotionEvent): Boolean = true
            
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Convert screen coordinates to normalized device coordinates
                val x = (e.x / width) * 2f - 1f
                // Screen y grows downward but normalized device y grows upward, so the sign is
                // flipped; a tap at the top edge (e.y = 0) gives y = 1 and one at the bottom gives
                // y = -1.
                val y = -((e.y / height) * 2f - 1f)
                
                // Picking reads renderer state, so it runs on the GL thread; the listener is then
                // posted back to the UI thread.
                queueEvent {
                    val picked = renderer.pickModel(x, y)
                    post {
                        if (picked != null) {
                            selectionListener?.onModelSelected(picked)
                        } else {
                            selectionListener?.onSelectionCleared()
                        }
                    }
                }
                requestRender()
                return true
            }
        })
        
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The factor is inverted because zoom multiplies the field of view. Spreading the
                // fingers (scaleFactor 2) gives 0.5, which halves zoom and narrows the view.
                val scaleFactor = 1f / detector.scaleFactor
                queueEvent { renderer.scaleZoom(scaleFactor) }
                requestRender()
                return true
            }
        })
    }
    
    /**
     * Interface for model selection events
     */
    interface SelectionListener {
        /**
         * Called when the user selects a model in the 3D view
         */
        fun onModelSelected(model: Model)
        
        /**
         * Called when the user clears the selection
         */
        fun onSelectionCleared()
    }
    /**
     * Computes a camera oriented toward the average position of the models
     */
    fun computeOrientedCamera(models: List<Model>, cameraPos: Camera): Camera {
        // If no models, just use the provided camera
        if (models.isEmpty()) {
            return cameraPos
        }
        
        // Find the average position of all models
        var avgLat = 0.0
        var avgLng = 0.0
        var avgAltitude = 0.0
        
        models.forEach { model ->
            avgLat += model.position.latitude
            avgLng += model.position.longitude
            avgAltitude += model.altitude
        }
        
        // This is a plain arithmetic mean of latitude, longitude and altitude, each divided by the
        // model count.
        avgLat /= models.size
        avgLng /= models.size
        avgAltitude /= models.size
        
        val targetPos = LatLng2(avgLat, avgLng)
        
        // Calculate heading from camera to target
        val heading = GeodesicCalculator.distanceAndAzimuth(
            cameraPos.position,
            targetPos
        )[1]
        
        // Calculate distance to determine pitch
        val distance = GeodesicCalculator.geodesicDistance(
            cameraPos.position,
            targetPos
        )
        
        // Create a pitch angle that points at the average model height
        // Clamp to reasonable values
        val altitudeDiff = avgAltitude - cameraPos.altitude
        // altitudeDiff / distance is the tangent of the elevation angle; a 100 unit rise over 100
        // units gives 45 degrees. The view's pitch turns it down (updateViewMatrix), so the pitch
        // is the angle's negative. The clamp keeps the result inside the range rotate allows.
        val pitch = -Math.toDegrees(atan(altitudeDiff / distance)).toFloat().coerceIn(-89f, 89f)
        
        // Return camera with updated orientation
        return cameraPos.copy(
            yaw = heading.toFloat(),
            pitch = pitch
        )
    }
    
    // Sets the models and points the camera at them
    fun setModelsAndAutoOrient(models: List<Model>, cameraPos: Camera) {
        // The camera update is queued before the models, and queued events run in order on the GL
        // thread.
        val orientedCamera = computeOrientedCamera(models, cameraPos)
        setCameraPosition(orientedCamera)
        setModels(models)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerCount = event.pointerCount
        val action = event.actionMasked
        
        // Pass all events to gesture detectors first
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        
        // Only process our own rotation if we don't have multiple touches
        // and no pinch gesture is in progress
        if (pointerCount == 1 && !scaleDetector.isInProgress) {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Resetting the last position on down makes the first move measure from the
                    // touch point, not from the previous gesture.
                    touchX = event.x
                    touchY = event.y
                    // Remember where the touch started
                    downX = event.x
                    downY = event.y
                }
                
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - touchX
                    val dy = event.y - touchY
                    
                    // Apply rotation with zoom-based sensitivity
                    val rotationFactor = 0.3f / renderer.getZoom()
                    val yawDelta = dx * rotationFactor
                    // dy is negated so that dragging upward (negative dy) raises the pitch.
                    val pitchDelta = -dy * rotationFactor
                    
                    queueEvent {
                        renderer.rotate(yawDelta, pitchDelta)
                    }
                    requestRender()
                    
                    // Storing the current position makes each move apply only the change since the
                    // previous event.
                    touchX = event.x
                    touchY = event.y
                }
                
            }
        }
        
        // Always returning true consumes the whole event stream, which both detectors need.
        return true
    }
    
    /**
     * Set the camera position and orientation
     */
    fun setCameraPosition(camera: Camera) {
        queueEvent {
            renderer.setCamera(camera)
        }
        requestRender()
    }
    
    /**
     * Set grid visibility and appearance
     */
    fun setGridSettings(settings: GridSettings) {
        queueEvent {
            renderer.setGridSettings2(settings)
        }
        requestRender()
    }
    
    /**
     * Set models to display
     */
    fun setModels(models: List<Model>) {
        queueEvent {
            renderer.setModels2(models)
        }
        requestRender()
    }
    
    /**
     * OpenGL ES Renderer for the 3D scene
     */
    private inner class SceneRenderer : Renderer {
        // OpenGL program handles
        private var program: Int = 0
        
        private var lineProgram: Int = 0
        
        // Matrices
        private val mvpMatrix = FloatArray(16)
        private val projectionMatrix = FloatArray(16)
        private val viewMatrix = FloatArray(16)
        private val modelMatrix = FloatArray(16)
        private val inverseMvpMatrix = FloatArray(16)
        
        // View parameters
        private var yaw = 0f
        private var pitch = 0f
        private var zoom = 1f
        private var aspectRatio = 1f
        
        private var gridVertices: FloatBuffer? = null
        private var gridColors: FloatBuffer? = null
        private var gridVertexCount = 0
        
        private fun updateGridBuffers() {
            // When the grid is disabled the previous buffers are kept; onDrawFrame skips drawing
            // them by checking the same flag.
            if (!gridSettings.enabled) return
            
            // Adjust grid density based on zoom level
            val fov = this.camera.fov * zoom
            val stepSize = when {
                fov > 80f -> 45f
                fov > 40f -> 15f
                fov > 20f -> 5f
                fov > 10f -> 1f
                else -> 0.5f
            }
            
            val vertices = mutableListOf<Float>()
            val colors = mutableListOf<Float>()
            
            // Generate longitude lines (vertical)
            for (i in 0 until 360 step stepSize.toInt().coerceAtLeast(1)) {
                // Each meridian is made of 5 degree segments from -90 up to 90, which is 36
                // segments per meridian.
                for (j in -90 until 90 step 5) {
                    // Points lie on a sphere of radius 1000 around the camera. Longitude 0 points
                    // along -z, and positive latitude maps to negative y.
                    val startX = 1000f * sin(Math.toRadians(i.toDouble())) * cos(Math.toRadians(j.toDouble()))
                    val startY = -1000f * sin(Math.toRadians(j.toDouble()))
                    val startZ = -1000f * cos(Math.toRadians(i.toDouble())) * cos(Math.toRadians(j.toDouble()))
                    
                    val endX = 1000f * sin(Math.toRadians(i.toDouble())) * cos(Math.toRadians((j + 5).toDouble()))
                    val endY = -1000f * sin(Math.toRadians((j + 5).toDouble()))
                    val endZ = -1000f * cos(Math.toRadians(i.toDouble())) * cos(Math.toRadians((j + 5).toDouble()))
                    
                    vertices.add(startX.toFloat())
                    vertices.add(startY.toFloat())
                    vertices.add(startZ.toFloat())
                    
                    vertices.add(endX.toFloat())
                    vertices.add(endY.toFloat())
                    vertices.add(endZ.toFloat())
                    
                    // Color with alpha based on position
                    val alpha = if (i % 30 == 0) 1f else 0.7f
                    val brightness = if (i % 30 == 0) 0.9f else 0.5f
                    
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(alpha)
                    
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(alpha)
                }
            }
            
            // Generate latitude lines (horizontal)
            for (j in -90..90 step stepSize.toInt().coerceAtLeast(5)) {
                for (i in 0 until 360 step 5) {
                    val startX = 1000f * sin(Math.toRadians(i.toDouble())) * cos(Math.toRadians(j.toDouble()))
                    val startY = -1000f * sin(Math.toRadians(j.toDouble()))
                    val startZ = -1000f * cos(Math.toRadians(i.toDouble())) * cos(Math.toRadians(j.toDouble()))
                    
                    val endX = 1000f * sin(Math.toRadians((i + 5).toDouble())) * cos(Math.toRadians(j.toDouble()))
                    val endY = -1000f * sin(Math.toRadians(j.toDouble()))
                    val endZ = -1000f * cos(Math.toRadians((i + 5).toDouble())) * cos(Math.toRadians(j.toDouble()))
                    
                    // The segment starting at 355 degrees is not drawn
                    if (i >= 355) continue
                    
                    vertices.add(startX.toFloat())
                    vertices.add(startY.toFloat())
                    vertices.add(startZ.toFloat())
                    
                    vertices.add(endX.toFloat())
                    vertices.add(endY.toFloat())
                    vertices.add(endZ.toFloat())
                    
                    // Color with alpha based on position
                    val alpha = if (j == 0 || j % 30 == 0) 1f else 0.7f
                    val brightness = if (j == 0 || j % 30 == 0) 0.9f else 0.5f
                    
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(alpha)
                    
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(brightness)
                    colors.add(alpha)
                }
            }
            
            // Store the buffers
            if (vertices.isNotEmpty()) {
                // Each line segment has two vertices of 3 floats each, and each vertex has 4 color
                // floats.
                gridVertexCount = vertices.size / 3
                
                // GL reads vertex data through direct buffers in native byte order, at 4 bytes per
                // float.
                val vertexByteBuffer = ByteBuffer.allocateDirect(vertices.size * 4)
                vertexByteBuffer.order(ByteOrder.nativeOrder())
                gridVertices = vertexByteBuffer.asFloatBuffer()
                // The position is rewound to 0 so GL reads from the first float.
                gridVertices?.put(vertices.toFloatArray())?.position(0)
                
                val colorByteBuffer = ByteBuffer.allocateDirect(colors.size * 4)
                colorByteBuffer.order(ByteOrder.nativeOrder())
                gridColors = colorByteBuffer.asFloatBuffer()
                gridColors?.put(colors.toFloatArray())?.position(0)
            }
        }
        
        // Scene elements
        private var models: List<Model> = emptyList()
        private var camera: Camera = Camera(LatLng2(0.0, 0.0), 0.0, 0f, 0f, 60f)
        private var gridSettings: GridSettings = GridSettings()
        
        // Draw a mesh
        private fun drawMesh(mesh: Mesh, mvpMatrix: FloatArray, program: Int) {
            // The attribute and uniform names must match those declared in the shaders compiled in
            // onSurfaceCreated.
            GLES20.glUseProgram(program)
            
            // Get attribute and uniform locations
            val positionHandle = GLES20.glGetAttribLocation(program, "aPosition")
            val colorHandle = GLES20.glGetAttribLocation(program, "aColor")
            val mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix")
            
            // Enable vertex arrays
            GLES20.glEnableVertexAttribArray(positionHandle)
            // A stride of 0 means the arrays are tightly packed: 3 floats per position and 4 per
            // color.
            GLES20.glVertexAttribPointer(
                positionHandle, 3, GLES20.GL_FLOAT, false,
                0, mesh.vertices
            )
            
            GLES20.glEnableVertexAttribArray(colorHandle)
            GLES20.glVertexAttribPointer(
                colorHandle, 4, GLES20.GL_FLOAT, false,
                0, mesh.colors
            )
            
            // Set the MVP matrix
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
            
            // Draw filled triangles
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.vertexCount)
            
            // Draw wireframe if available
            if (mesh.lineVertices != null && mesh.lineColors != null) {
                // The wireframe reuses the already enabled attribute slots and only repoints them
                // to the line buffers.
                GLES20.glVertexAttribPointer(
                    positionHandle, 3, GLES20.GL_FLOAT, false,
                    0, mesh.lineVertices
                )
                GLES20.glVertexAttribPointer(
                    colorHandle, 4, GLES20.GL_FLOAT, false,
                    0, mesh.lineColors
                )
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, mesh.lineVertexCount)
            }
            
            GLES20.glDisableVertexAttribArray(positionHandle)
            GLES20.glDisableVertexAttribArray(colorHandle)
        }
        
        // Draw the grid
        private fun drawGrid() {
            // This guards against drawing before the grid has been built, or while it is empty.
            if (gridVertices == null || gridVertexCount == 0) return
            
            GLES20.glUseProgram(lineProgram)
            GLES20.glLineWidth(1.5f)
            
            val positionHandle = GLES20.glGetAttribLocation(lineProgram, "aPosition")
            val colorHandle = GLES20.glGetAttribLocation(lineProgram, "aColor")
            val mvpMatrixHandle = GLES20.glGetUniformLocation(lineProgram, "uMVPMatrix")
            
            // Reset model matrix to identity since the grid is defined in world coordinates
            Matrix.setIdentityM(modelMatrix, 0)
            
            // With an identity model matrix this reduces to projection * view. It overwrites the
            // shared mvpMatrix field.
            val tempMvpMatrix = FloatArray(16)
            Matrix.multiplyMM(tempMvpMatrix, 0, viewMatrix, 0, modelMatrix, 0)
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, tempMvpMatrix, 0)
            
            GLES20.glEnableVertexAttribArray(positionHandle)
            GLES20.glVertexAttribPointer(
                positionHandle, 3, GLES20.GL_FLOAT, false,
                0, gridVertices
            )
            
            GLES20.glEnableVertexAttribArray(colorHandle)
            GLES20.glVertexAttribPointer(
                colorHandle, 4, GLES20.GL_FLOAT, false,
                0, gridColors
            )
            
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
            GLES20.glDrawArrays(GLES20.GL_LINES, 0, gridVertexCount)
            
            GLES20.glDisableVertexAttribArray(positionHandle)
            GLES20.glDisableVertexAttribArray(colorHandle)
        }
        
        // Draw a single model
        private fun drawModel(model: Model) {
            // Convert model geographic position to local coordinates relative to camera
            val modelPos = GeoMath.toLocalPosition(
                model.position,
                model.altitude,
                camera.position,
                camera.altitude
            )
            model.refresh()
            val distance = sqrt(modelPos.x * modelPos.x + modelPos.y * modelPos.y + modelPos.z * modelPos.z)
            
            model.refresh()
            // Don't draw models that are too far away
            if (distance > 10000f) {
                model.refresh()
                return
            }
            
            // Calculate view direction vector based on camera yaw and pitch
            val yawRad = Math.toRadians(yaw.toDouble())
            val pitchRad = Math.toRadians(pitch.toDouble())
            
            // View direction vector (this is the vector the camera is looking toward)
            val viewDirX = sin(yawRad).toFloat() * cos(pitchRad).toFloat()
            val viewDirY = -sin(pitchRad).toFloat()
            val viewDirZ = -(cos(yawRad).toFloat() * cos(pitchRad).toFloat())
            
            // Horizontal angle of the model as seen from the camera
            val modelYaw = Math.toDegrees(atan2(modelPos.x.toDouble(), modelPos.z.toDouble()))
            
            model.refresh()
            // Calculate model direction vector (normalized vector from camera to model)
            val modelDirLength = distance
            val modelDirX = modelPos.x / modelDirLength
            val modelDirY = modelPos.y / modelDirLength
            val modelDirZ = modelPos.z / modelDirLength
            
            // Calculate angle between view direction and model direction using dot product
            // Angle between vectors = arccos(dot product of normalized vectors)
            val dotProduct = modelDirX * viewDirX + modelDirY * viewDirY + modelDirZ * viewDirZ
            
            // Clamp to valid range to avoid NaN from precision errors
            val clampedDot = dotProduct.coerceIn(-1f, 1f)
            
            // Calculate angle in degrees
            val angleRad = acos(clampedDot)
            val angle = Math.toDegrees(angleRad.toDouble()).toFloat()
            
            // Don't draw if outside view cone angle
            if (angle > 120f) {
                model.refresh()
                return
            }
            
            // Set up the model matrix
            Matrix.setIdentityM(modelMatrix, 0)
            Matrix.translateM(modelMatrix, 0, modelPos.x, modelPos.y, modelPos.z)
            // Heading rotates the model about the vertical y axis, in degrees.
            Matrix.rotateM(modelMatrix, 0, model.heading, 0f, 1f, 0f)
            
            // Apply selection scaling if model is selected
            val scaleFactor = if (model.selected) model.scale * 1.2f else model.scale
            Matrix.scaleM(modelMatrix, 0, scaleFactor, scaleFactor, scaleFactor)
            
            // Calculate the MVP matrix
            val tempMvpMatrix = FloatArray(16)
            Matrix.multiplyMM(tempMvpMatrix, 0, viewMatrix, 0, modelMatrix, 0)
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, tempMvpMatrix, 0)
            
            model.refresh()
            val vertexCount = model.mesh.vertexCount
            drawMesh(model.mesh, mvpMatrix, program)
        }
        // Draw direction line if present
        private fun drawDirectionLine(model: Model) {
            if (model.directionLine == null) return
            
            // Convert model geographic position to local coordinates relative to camera
            val modelPos = GeoMath.toLocalPosition(
                model.position,
                model.altitude,
                camera.position,
                camera.altitude
            )
            // Calculate distance from camera to model
            
            val distance = sqrt(modelPos.x * modelPos.x + modelPos.y * modelPos.y + modelPos.z * modelPos.z)
            
            // Don't draw models that are too far away
            if (distance > 5000f) {
                return
            }
            
            // Don't draw models behind the camera
            if (distanceAhead(modelPos) < 0f) {
                return
            }
            
            // Create line from the model position extending upward
            val lineStart = modelPos
            // The line rises 20 units along +y, the up axis used by updateViewMatrix.
            val lineEnd = Vec3(
                modelPos.x,
                modelPos.y + 20f,  // 20 meters upward from the model
                modelPos.z
            )
            
            val lineVertices = floatArrayOf(
                lineStart.x, lineStart.y, lineStart.z,
                lineEnd.x, lineEnd.y, lineEnd.z
            )
            
            val lineColors = floatArrayOf(
                1.0f, 1.0f, 0.0f, 1.0f,  // Yellow at start
                1.0f, 1.0f, 0.0f, 1.0f   // Yellow at end
            )
            
            // New direct buffers are allocated on every frame for every model that has a line.
            val vertexBuffer = java.nio.ByteBuffer.allocateDirect(lineVertices.size * 4).run {
                order(java.nio.ByteOrder.nativeOrder())
                asFloatBuffer().apply {
                    put(lineVertices)
                    position(0)
                }
            }
            
            val colorBuffer = java.nio.ByteBuffer.allocateDirect(lineColors.size * 4).run {
                order(java.nio.ByteOrder.nativeOrder())
                asFloatBuffer().apply {
                    put(lineColors)
                    position(0)
                }
            }
            
            GLES20.glUseProgram(lineProgram)
            GLES20.glLineWidth(2.0f)
            
            val positionHandle = GLES20.glGetAttribLocation(lineProgram, "aPosition")
            val colorHandle = GLES20.glGetAttribLocation(lineProgram, "aColor")
            val mvpMatrixHandle = GLES20.glGetUniformLocation(lineProgram, "uMVPMatrix")
            
            // Reset model matrix to identity since the line is defined in world coordinates
            Matrix.setIdentityM(modelMatrix, 0)
            
            val tempMvpMatrix = FloatArray(16)
            Matrix.multiplyMM(tempMvpMatrix, 0, viewMatrix, 0, modelMatrix, 0)
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, tempMvpMatrix, 0)
            
            GLES20.glEnableVertexAttribArray(positionHandle)
            GLES20.glVertexAttribPointer(
                positionHandle, 3, GLES20.GL_FLOAT, false,
                0, vertexBuffer
            )
            
            GLES20.glEnableVertexAttribArray(colorHandle)
            GLES20.glVertexAttribPointer(
                colorHandle, 4, GLES20.GL_FLOAT, false,
                0, colorBuffer
            )
            
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
            GLES20.glDrawArrays(GLES20.GL_LINES, 0, 2)
            
            GLES20.glDisableVertexAttribArray(positionHandle)
            GLES20.glDisableVertexAttribArray(colorHandle)
        }
        
        // Compile a shader
        private fun compileShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }
        
        /**
         * Update view matrix based on camera position and orientation
         */
        private fun updateViewMatrix() {

            // The eye sits at the origin because every model is placed relative to the camera's
            // geographic position.
            val yawRad = Math.toRadians(yaw.toDouble())
            val pitchRad = Math.toRadians(pitch.toDouble())
            
            // Calculate look direction vector from yaw and pitch
            val lookAtX = sin(yawRad).toFloat() * cos(pitchRad).toFloat()
            val lookAtY = -sin(pitchRad).toFloat()
            // north is -z (GeoMath.toLocalPosition), as drawModel's view direction has it
            val lookAtZ = -cos(yawRad).toFloat() * cos(pitchRad).toFloat()

            // Set eye position (camera is at origin in local space)
            val eyeX = 0f
            val eyeY = 0f
            val eyeZ = 0f
            
            // Calculate look-at target point (camera position + direction vector)
            val centerX = eyeX + lookAtX
            val centerY = eyeY + lookAtY
            val centerZ = eyeZ + lookAtZ
            
            // Up vector (positive Y is up in our world space)
            val upX = 0f
            val upY = 1f
            val upZ = 0f
            
            // Calculate view matrix using lookAt
            Matrix.setLookAtM(
                viewMatrix, 0,
                eyeX, eyeY, eyeZ,        // eye position (camera)
                centerX, centerY, centerZ, // look-at target
                upX, upY, upZ            // up vector
            )
        }
        
        /**
         * Get the current zoom level
         */
        fun getZoom(): Float {
            return zoom
        }
        
        /**
         * Handle rotation from touch input
         */
        fun rotate(deltaYaw: Float, deltaPitch: Float) {
            // Update horizontal rotation (yaw)
            var newYaw = yaw + deltaYaw
            
            // Normalize to 0-360 range
            newYaw = (newYaw % 360f + 360f) % 360f
            
            yaw = newYaw
            
            // Update vertical rotation (pitch)
            var newPitch = pitch + deltaPitch
            
            // Clamp pitch to avoid flipping (can't look straight up/down)
            newPitch = newPitch.coerceIn(-89f, 89f)
            
            pitch = newPitch
        }
        
        /**
         * Handle zoom from scale gesture
         */
        fun scaleZoom(factor: Float) {
            // Apply scale limits
            zoom = (zoom * factor).coerceIn(0.1f, 5f)
            
            // Update projection matrix with new FOV
            val halfFovRad = Math.toRadians((camera.fov * zoom).toDouble()).toFloat()
            Matrix.perspectiveM(
                projectionMatrix, 0,
                Math.toDegrees(halfFovRad.toDouble()).toFloat(), aspectRatio, 0.1f, 10000f
            )
            
            // Update the grid visualization to match new zoom level
            updateGridBuffers()
        }
        
        // Ray cast to pick the model under a point on the screen
        fun pickModel(screenX: Float, screenY: Float): Model? {
            // Inputs are already normalized device coordinates
            val normalizedX = screenX
            val normalizedY = screenY
            
            // Create clip-space position at z = -1 (near plane) and z = 1 (far plane)
            val nearClipPos = floatArrayOf(normalizedX, normalizedY, -1f, 1f)
            val farClipPos = floatArrayOf(normalizedX, normalizedY, 1f, 1f)
            
            // Transform positions to world space
            val nearWorldPos = FloatArray(4)
            val farWorldPos = FloatArray(4)
            // This uses the inverse view-projection from the last onDrawFrame, so picking matches
            // the most recently drawn frame.
            Matrix.multiplyMV(nearWorldPos, 0, inverseMvpMatrix, 0, nearClipPos, 0)
            Matrix.multiplyMV(farWorldPos, 0, inverseMvpMatrix, 0, farClipPos, 0)
            
            // Normalize w component
            nearWorldPos[0] /= nearWorldPos[3]
            nearWorldPos[1] /= nearWorldPos[3]
            nearWorldPos[2] /= nearWorldPos[3]
            farWorldPos[0] /= farWorldPos[3]
            farWorldPos[1] /= farWorldPos[3]
            farWorldPos[2] /= farWorldPos[3]
            
            // Create ray origin and direction
            val rayOrigin = Vec3(nearWorldPos[0], nearWorldPos[1], nearWorldPos[2])
            val rayDirection = Vec3(
                farWorldPos[0] - nearWorldPos[0],
                farWorldPos[1] - nearWorldPos[1],
                farWorldPos[2] - nearWorldPos[2]
            )
            
            // Find closest intersected model
            var closestModel: Model? = null
            var closestDistance = Float.MAX_VALUE
            
            models.forEach { model ->
                // Convert model position to local space
                val modelPos = GeoMath.toLocalPosition(
                    model.position,
                    model.altitude,
                    camera.position,
                    camera.altitude
                )
                val distance = sqrt(modelPos.x * modelPos.x + modelPos.y * modelPos.y + modelPos.z * modelPos.z)
                
                // Skip unless near enough and in front of the camera
                if (!(distance < 10000f && distanceAhead(modelPos) >= 0f)) {
                    return@forEach
                }
                
                // Simple sphere intersection test
                val intersection = intersectRaySphere(
                    rayOrigin, rayDirection,
                    modelPos, model.scale * 10f
                )
                
                // A negative value is either a miss or a hit behind the ray origin. Only the
                // nearer root is returned, so a ray starting inside a sphere is skipped.
                if (intersection >= 0 && intersection < closestDistance) {
                    closestDistance = intersection
                    closestModel = model
                }
            }
            
            // Update selection states for all models
            models.forEach { it.selected = false }
            closestModel?.selected = true
            
            return closestModel
        }
        
        // How far a point lies ahead of the camera along its horizontal view direction; negative
        // behind it (north is -z, as in updateViewMatrix).
        private fun distanceAhead(modelPos: Vec3): Float {
            val yawRad = Math.toRadians(yaw.toDouble())
            return modelPos.x * sin(yawRad).toFloat() - modelPos.z * cos(yawRad).toFloat()
        }

        // Simple sphere-ray intersection test
        private fun intersectRaySphere(
            rayOrigin: Vec3, rayDirection: Vec3,
            sphereCenter: Vec3, sphereRadius: Float
        ): Float {
            val oc = Vec3(
                rayOrigin.x - sphereCenter.x,
                rayOrigin.y - sphereCenter.y,
                rayOrigin.z - sphereCenter.z
            )
            
            val a = rayDirection.x * rayDirection.x + rayDirection.y * rayDirection.y + rayDirection.z * rayDirection.z
            val b = 2f * (oc.x * rayDirection.x + oc.y * rayDirection.y + oc.z * rayDirection.z)
            val c = oc.x * oc.x + oc.y * oc.y + oc.z * oc.z - sphereRadius * sphereRadius
            
            // This solves a*t^2 + b*t + c = 0; a negative discriminant means the ray misses the
            // sphere.
            val discriminant = b * b - 4 * a * c
            
            if (discriminant < 0) {
                return -1f // No intersection
            }
            
            // Return the closest intersection distance
            return (-b - sqrt(discriminant)) / (2f * a)
        }
        
        /**
         * Set the camera configuration
         */
        fun setCamera(camera: Camera) {
            this.camera = camera
            
            // Update orientation from camera
            this.yaw = camera.yaw
            this.pitch = camera.pitch
            // Zoom returns to 1 here, and the projection matrix is rebuilt to match it.
            this.zoom = 1f
            Matrix.perspectiveM(
                projectionMatrix, 0,
                camera.fov * zoom, aspectRatio, 0.1f, 10000f
            )
            
            // Reset grid visualization for the new camera position
            updateGridBuffers()
            
            val lat = camera.position.latitude
            val lng = camera.position.longitude
            val alt = camera.altitude
            val yaw = camera.yaw
            val pitch = camera.pitch

        }
        
        /**
         * Set grid appearance and visibility
         */
        fun setGridSettings2(settings: GridSettings) {
            this.gridSettings = settings
            
            // Update grid visualization
            updateGridBuffers()
        }
        
        /**
         * Set models to display
         */
        fun setModels2(newModels: List<Model>) {
            this.models = newModels
            
            val modelCount = newModels.size
        }
        
        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            
            // Update view matrix based on camera orientation
            updateViewMatrix()
            
            // Reset model matrix
            Matrix.setIdentityM(modelMatrix, 0)
            
            // Calculate the combined view-projection matrix
            val tempMvpMatrix = FloatArray(16)
            Matrix.multiplyMM(tempMvpMatrix, 0, viewMatrix, 0, modelMatrix, 0)
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, tempMvpMatrix, 0)
            
            // Calculate inverse for ray picking
            Matrix.invertM(inverseMvpMatrix, 0, mvpMatrix, 0)
            
            // Draw grid if enabled
            if (gridSettings.enabled) {
                // The grid is drawn before the models, and direction lines are drawn after all
                // models.
                drawGrid()
            }
            val modelCount = models.size
            // Draw models
            models.forEach { model ->
                drawModel(model)
                
            }
            
            // Draw direction line
            models.forEach { model ->
                if (model.directionLine != null) drawDirectionLine(model)
            }     
        }
        
        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
            
            // Set up projection matrix
            aspectRatio = width.toFloat() / height.toFloat()
            val halfFovRad = Math.toRadians((camera.fov * zoom).toDouble()).toFloat()
            Matrix.perspectiveM(
                projectionMatrix, 0,
                Math.toDegrees(halfFovRad.toDouble()).toFloat(),
                aspectRatio,
                0.1f, 10000f
            )
            
            // Rebuild the grid buffers
            updateGridBuffers()
        }
        
        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
            // With GL_LESS, a fragment is kept only if it is nearer than what is already stored.
            GLES20.glEnable(GLES20.GL_DEPTH_TEST)
            GLES20.glDepthFunc(GLES20.GL_LESS)
            
            // Enable face culling
            GLES20.glEnable(GLES20.GL_CULL_FACE)
            GLES20.glCullFace(GLES20.GL_BACK)
            
            // Enable blending for wireframe transparency
            GLES20.glEnable(GLES20.GL_BLEND)
            // Standard alpha blending lets the 0.7 alpha grid lines show partly transparent.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            
            // Compile shaders for model rendering
            val vertexShaderCode = """
            attribute vec3 aPosition;
            attribute vec4 aColor;
            uniform mat4 uMVPMatrix;
            varying vec4 vColor;
            varying float vDistance;
            void main() {
                vec4 worldPos = uMVPMatrix * vec4(aPosition, 1.0);
                vColor = aColor;
                vDistance = length(worldPos.xyz);
                gl_Position = worldPos;
            }
        """.trimIndent()
            
            // vDistance is the length of the clip-space position. The fog factor is 1 up to 100,
            // 0.5 at 600 and 0 from 1100 on.
            val fragmentShaderCode = """
            precision mediump float;
            varying vec4 vColor;
            varying float vDistance;
            void main() {
                // Simple distance-based fog
                float fogFactor = clamp(1.0 - (vDistance - 100.0) / 1000.0, 0.0, 1.0);
                vec3 fogColor = vec3(0.5, 0.7, 1.0); // Sky blue
                gl_FragColor = mix(vec4(fogColor, 1.0), vColor, fogFactor);
            }
        """.trimIndent()
            
            val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
            val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)
            
            // Create shader program
            program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            
            // Simpler shader for lines
            val lineVertexShaderCode = """
            attribute vec3 aPosition;
            attribute vec4 aColor;
            uniform mat4 uMVPMatrix;
            varying vec4 vColor;
            void main() {
                vColor = aColor;
                gl_Position = uMVPMatrix * vec4(aPosition, 1.0);
            }
        """.trimIndent()
            
            val lineFragmentShaderCode = """
            precision mediump float;
            varying vec4 vColor;
            void main() {
                gl_FragColor = vColor;
            }
        """.trimIndent()
            
            // Create line program
            val lineVertexShader = compileShader(GLES20.GL_VERTEX_SHADER, lineVertexShaderCode)
            val lineFragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, lineFragmentShaderCode)
            lineProgram = GLES20.glCreateProgram()
            GLES20.glAttachShader(lineProgram, lineVertexShader)
            GLES20.glAttachShader(lineProgram, lineFragmentShader)
            GLES20.glLinkProgram(lineProgram)
            
            // Check for OpenGL errors
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                Log.e("Geographic3D", "OpenGL error during surface creation: $error")
            }
            
            // Set up initial view
            yaw = camera.yaw
            pitch = camera.pitch
        }
    }
}
