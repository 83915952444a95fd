/*
 * Keeps shared static transform state for rendering: a projection matrix, a camera view matrix, a
 * current model matrix with a ten-slot save stack, and light and camera positions held as
 * native-order float buffers ready for GL uniforms. initStack must run before translate, rotate,
 * pushMatrix or getMVPMatrix, because the model matrix is null until then. Callers shape the model
 * matrix by pushing, transforming, drawing and popping, and getMVPMatrix combines all three
 * matrices on demand.
 */
package app.render;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class MatrixState {
	private static float[] projectionMatrix = new float[16];
	private static float[] viewMatrix = new float[16];
	/**
	 * Holds at most ten saved model matrices; stackTop is -1 when empty, and an eleventh unmatched
	 * push, or a pop on an empty stack, indexes outside the array and throws.
	 */
	static float[][] matrixStack = new float[10][16];
	static int stackTop = -1;
	public static float[] lightPosition = new float[] { 0f, 0f, 0f };
	public static FloatBuffer lightPositionBuffer;
	public static FloatBuffer cameraPositionBuffer;
	private static float[] modelMatrix;

	/**
	  * @return model view projection matrix
	 */
	public static float[] getMVPMatrix() {
		// Multiplies view by model first, then projection by that product, giving projection ×
		// view × model in the column-major order android.opengl.Matrix uses; each call returns a
		// new array.
		float[] t = new float[16];
		Matrix.multiplyMM(t, 0, viewMatrix, 0, modelMatrix, 0);
		float[] mvp = new float[16];
		Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, t, 0);
		return mvp;
	}
	
	public static float[] getModelMatrix(){
		return modelMatrix;
	}
	
	public static void popMatrix() {
		for (int i = 0; i < 16; i++) {
			modelMatrix[i] = matrixStack[stackTop][i];
		}
		stackTop--;
	}
	
	public static void pushMatrix() {
		stackTop++;
		for (int i = 0; i < 16; i++) {
			matrixStack[stackTop][i] = modelMatrix[i];
		}
	}
	
	public static void rotate(float angle, float x, float y, float z) {
		Matrix.rotateM(modelMatrix, 0, angle, x, y, z);
	}

	public static void setCamera(
			float cx,
			float cy,
			float cz,
			float tx,
			float ty,
			float tz,
			float upx,
			float upy,
			float upz) {
		Matrix.setLookAtM(viewMatrix, 0, cx, cy, cz, tx, ty, tz, upx, upy, upz);
		float[] cameraLocation = new float[3];
		cameraLocation[0] = cx;
		cameraLocation[1] = cy;
		cameraLocation[2] = cz;

		ByteBuffer llbb = ByteBuffer.allocateDirect(3 * 4);
		llbb.order(ByteOrder.nativeOrder());
		cameraPositionBuffer = llbb.asFloatBuffer();
		cameraPositionBuffer.put(cameraLocation);
		cameraPositionBuffer.position(0);		
	}
	
	public static void initStack() {
		modelMatrix = new float[16];
		// A zero-degree rotation yields the identity matrix.
		Matrix.setRotateM(modelMatrix, 0, 0, 1, 0, 0);
	}
	
	public static void setLightPosition(float x, float y, float z) {
		lightPosition[0] = x;
		lightPosition[1] = y;
		lightPosition[2] = z;

		ByteBuffer llbb = ByteBuffer.allocateDirect(3 * 4);
		llbb.order(ByteOrder.nativeOrder());
		lightPositionBuffer = llbb.asFloatBuffer();
		lightPositionBuffer.put(lightPosition);
		lightPositionBuffer.position(0);
	}

	public static void setProjectionFrustum(
			float left,
			float right,
			float bottom,
			float top,
			float near,
			float far) {
		Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);
	}
	
	public static void translate(float x, float y, float z) {
		Matrix.translateM(modelMatrix, 0, x, y, z);
	}
}
