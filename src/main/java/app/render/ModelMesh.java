/*
 * Holds one mesh as three direct native-order float buffers (positions, normals and texture
 * coordinates, one entry per drawn vertex) and draws it as unindexed triangles. The constructor
 * fills the buffers through initBuffers. draw then reads the current matrices and the light and
 * camera buffers from MatrixState, so MatrixState must be set up before each draw.
 */
package app.render;

import android.opengl.GLES20;

import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ModelMesh {
	int program;
	int mvpMatrixHandle;
	int mvMatrixHandle;
	int positionHandle;
	int normalHandle;
	int lightPositionHandle;
	int cameraPositionHandle;
	int texCoordHandle;

	int vertexCount = 0;
	FloatBuffer vertexBuffer;
	FloatBuffer normalBuffer;
	FloatBuffer texCoordBuffer;

	public ModelMesh(GLSurfaceView view, float[] vertices, float[] normals, float[] texCoords) {
		initBuffers(vertices, normals, texCoords);
	}

	public void draw(int textureId) {
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, MatrixState.getMVPMatrix(), 0);
		GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, MatrixState.getModelMatrix(), 0);
		GLES20.glUniform3fv(lightPositionHandle, 1, MatrixState.lightPositionBuffer);
		GLES20.glUniform3fv(cameraPositionHandle, 1, MatrixState.cameraPositionBuffer);

		// Strides are in bytes per vertex: 12 for three four-byte floats, and 8 for two.
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
		GLES20.glVertexAttribPointer(normalHandle, 3, GLES20.GL_FLOAT, false, 12, normalBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(normalHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);

		// The given texture is bound on unit 0.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
	}

	public void initBuffers(float[] vertices, float[] normals, float[] texCoords) {
		// Every three floats form one vertex, so 36 floats give 12 vertices, drawn as 4 triangles;
		// the normal and texture arrays must cover the same vertex count.
		vertexCount = vertices.length / 3;
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		// Rewinding to 0 makes GL read from the first float, since put advanced the position to
		// the end.
		vertexBuffer.position(0);

		ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length * 4);
		nbb.order(ByteOrder.nativeOrder());
		normalBuffer = nbb.asFloatBuffer();
		normalBuffer.put(normals);
		normalBuffer.position(0);

		ByteBuffer tbb = ByteBuffer.allocateDirect(texCoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		texCoordBuffer = tbb.asFloatBuffer();
		texCoordBuffer.put(texCoords);
		texCoordBuffer.position(0);
	}
}
