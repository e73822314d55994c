/*
 * The MediaPlayer decodes into a SurfaceTexture built on the GL thread over an external OES
 * texture. Each new frame sets a flag and requests a render; onDrawFrame then latches the frame,
 * takes its transform matrix and draws a full-view quad with the current fragment shader. The
 * shader string is written from the UI thread and read on the GL thread, where the program is
 * rebuilt whenever it changes. A player given before the surface exists is attached when the
 * surface is created.
 */
package com.torrovia.videouploader.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.video.filter.FilterShader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the MediaPlayer's frames through an external OES texture, drawn with a fragment shader
 * from FilterShader: a plain pass-through until switchShader gives another.
 */
public class VideoSurfaceView extends GLSurfaceView {
	static final String TAG = "VideoSurfaceView";
	/**
	 * The body reads sTexture and vTextureCoord without declaring them, and is wrapped by
	 * FilterShader.makeShaderCode in the same way as the effects.
	 */
	static final String PASS_THROUGH = FilterShader.makeShaderCode("void main() {\n"
			+ "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" + "}");
	/**
	 * Positions pass through unchanged; texture coordinates go through uSTMatrix so the
	 * SurfaceTexture's transform is applied.
	 */
	static final String VERTEX_SHADER = "uniform mat4 uSTMatrix;\n" + "attribute vec4 aPosition;\n"
			+ "attribute vec4 aTextureCoord;\n" + "varying vec2 vTextureCoord;\n" + "void main() {\n"
			+ "  gl_Position = aPosition;\n" + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" + "}";

	private VideoRender mRenderer;
	private MediaPlayer mMediaPlayer;
	/**
	 * Volatile because switchShader writes it on the caller's thread while onDrawFrame reads it on
	 * the GL thread.
	 */
	private volatile String mFragmentShader = PASS_THROUGH;

	public VideoSurfaceView(Context context, MediaPlayer mediaPlayer) {
		super(context);
		// Must come before setRenderer to get an OpenGL ES 2.0 context.
		setEGLContextClientVersion(2);
		mMediaPlayer = mediaPlayer;
		mRenderer = new VideoRender();
		setRenderer(mRenderer);
	}

	/**
	 * The player's output moves to this view's texture once it exists.
	 */
	public void setMediaPlayer(MediaPlayer mediaPlayer) {
		mMediaPlayer = mediaPlayer;
		// attachPlayer needs the SurfaceTexture, which lives on the GL thread, so the call is
		// queued there. Before the surface exists it does nothing, and onSurfaceCreated attaches
		// the player instead.
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mRenderer.attachPlayer();
			}
		});
	}

	/**
	 * The next frame is drawn with this fragment shader code.
	 */
	public void switchShader(String fragmentShader) {
		mFragmentShader = fragmentShader;
	}

	public void restoreShader() {
		mFragmentShader = PASS_THROUGH;
	}

	private class VideoRender implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
		/**
		 * Four interleaved vertices of x, y, s, t in triangle-strip order, running from
		 * bottom-left (-1,-1 with 0,0) to top-right (1,1 with 1,1).
		 */
		private final float[] mVertices = { -1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f };
		private FloatBuffer mVertexBuffer;
		private float[] mSTMatrix = new float[16];
		private int mProgram;
		private String mProgramShader;
		private int mTextureId;
		private SurfaceTexture mSurfaceTexture;
		private boolean mUpdateSurface = false;

		VideoRender() {
			// Holds 16 floats of 4 bytes each, in a direct buffer with native order because GL
			// reads it outside the Java heap.
			mVertexBuffer = ByteBuffer.allocateDirect(mVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mVertexBuffer.put(mVertices).position(0);
			// Stays the identity until the first frame supplies the real transform.
			Matrix.setIdentityM(mSTMatrix, 0);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			int[] textures = new int[1];
			GLES20.glGenTextures(1, textures, 0);
			mTextureId = textures[0];
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
			GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			mSurfaceTexture = new SurfaceTexture(mTextureId);
			mSurfaceTexture.setOnFrameAvailableListener(this);
			// Forces the program to be built at the next draw, since a new surface may come with a
			// new GL context.
			mProgramShader = null;
			attachPlayer();
		}

		void attachPlayer() {
			if (mSurfaceTexture == null || mMediaPlayer == null)
				return;
			Surface surface = new Surface(mSurfaceTexture);
			mMediaPlayer.setSurface(surface);
			surface.release();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			GLES20.glViewport(0, 0, width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// Shares the renderer's lock with onFrameAvailable, which may run on another thread.
			// Only the GL thread may call updateTexImage, so the callback just sets the flag.
			synchronized (this) {
				if (mUpdateSurface) {
					mSurfaceTexture.updateTexImage();
					mSurfaceTexture.getTransformMatrix(mSTMatrix);
					mUpdateSurface = false;
				}
			}
			// Read once so the comparison and the build use the same string. Because it compares
			// by content, handing over the same code again does not rebuild; glDeleteProgram
			// ignores the initial program 0.
			String shader = mFragmentShader;
			if (!shader.equals(mProgramShader)) {
				GLES20.glDeleteProgram(mProgram);
				mProgram = createProgram(shader);
				mProgramShader = shader;
			}
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glUseProgram(mProgram);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
			int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
			int coord = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
			mVertexBuffer.position(0);
			// A stride of 16 bytes is one vertex of four floats; positions start at float 0 and
			// texture coordinates at float 2.
			GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, mVertexBuffer);
			GLES20.glEnableVertexAttribArray(position);
			mVertexBuffer.position(2);
			GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, mVertexBuffer);
			GLES20.glEnableVertexAttribArray(coord);
			GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uSTMatrix"), 1, false, mSTMatrix, 0);
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		}

		@Override
		public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
			mUpdateSurface = true;
			requestRender();
		}

		private int createProgram(String fragmentShader) {
			int program = GLES20.glCreateProgram();
			GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
			GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
			GLES20.glLinkProgram(program);
			return program;
		}

		private int loadShader(int type, String code) {
			int shader = GLES20.glCreateShader(type);
			GLES20.glShaderSource(shader, code);
			GLES20.glCompileShader(shader);
			int[] compiled = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
			// A failed compile is only logged; the shader is still attached and linked.
			if (compiled[0] == 0)
				ALog.e(TAG, "Shader error: " + GLES20.glGetShaderInfoLog(shader));
			return shader;
		}
	}
}
