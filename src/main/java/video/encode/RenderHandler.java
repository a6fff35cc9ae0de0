/*
 * Runs a dedicated thread that owns an EGL context shared with the caller's, and on request draws
 * a texture onto a Surface. Callers and the thread exchange all state under one lock. prepare
 * hands over the context, surface and texture and waits for GL setup. requestDraw copies the
 * matrices and counts a pending frame. quit ends the loop and waits for EGL teardown.
 * createAndStart must be used, so the thread is already running and waiting before any of these
 * are called.
 */
package video.encode;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.view.Surface;

import com.faceunity.core.program.ProgramTexture2d;
import com.faceunity.core.program.core.EglCore;
import com.faceunity.core.program.core.Program;
import com.faceunity.core.program.core.WindowSurface;

public final class RenderHandler implements Runnable {
	public final Object lock = new Object();
	public EGLContext sharedContext;
	public Surface surface;
	public int textureId;
	public WindowSurface windowSurface;
	public EglCore eglCore;
	public Program drawProgram;
	public float[] mvpMatrix = new float[16];
	public float[] texMatrix = new float[16];
	public volatile boolean setupPending;
	public volatile boolean stopped;
	public volatile int pendingFrames;

	/**
	 * The lock is held before the thread starts, so run's first notifyAll can't fire before wait
	 * is entered. An interrupt makes it return without waiting further.
	 */
	public static final RenderHandler createAndStart(final String name) {
		final RenderHandler result = new RenderHandler();
		synchronized (result.lock) {
			new Thread(result, !TextUtils.isEmpty(name) ? name : "Video_RenderHandler").start();
			try {
				result.lock.wait();
			} catch (final InterruptedException e) {
			}
		}
		return result;
	}

	/**
	 * Blocks until setupGl notifies from the render thread, so the window surface exists on
	 * return. Calls after quit are ignored.
	 */
	public final void prepare(final EGLContext sharedContext, final Surface surface, final int textureId) {
		synchronized (lock) {
			if (stopped) {
				return;
			}
			this.sharedContext = sharedContext;
			this.textureId = textureId;
			this.surface = surface;
			setupPending = true;
			Matrix.setIdentityM(mvpMatrix, 0);
			Matrix.setIdentityM(texMatrix, 0);
			lock.notifyAll();
			try {
				lock.wait();
			} catch (final InterruptedException e) {
			}
		}
	}

	public final void requestDraw(final int texId, final float[] texMatrix, float[] mvpMatrix) {
		synchronized (lock) {
			if (stopped) {
				return;
			}
			textureId = texId;
			// A null matrix or one shorter than 16 resets to identity. Only the latest texture and
			// matrices are kept, so three requests made before the thread wakes give three draws
			// of the latest state.
			if (mvpMatrix != null && mvpMatrix.length >= 16) {
				System.arraycopy(mvpMatrix, 0, this.mvpMatrix, 0, 16);
			} else {
				Matrix.setIdentityM(this.mvpMatrix, 0);
			}
			if (texMatrix != null && texMatrix.length >= 16) {
				System.arraycopy(texMatrix, 0, this.texMatrix, 0, 16);
			} else {
				Matrix.setIdentityM(this.texMatrix, 0);
			}
			pendingFrames++;
			lock.notifyAll();
		}
	}

	/**
	 * Only the first call waits; it resumes after run has released GL and notified. Later calls
	 * return at once.
	 */
	public final void quit() {
		synchronized (lock) {
			if (stopped) {
				return;
			}
			stopped = true;
			lock.notifyAll();
			try {
				lock.wait();
			} catch (final InterruptedException e) {
			}
		}
	}

	@Override
	public final void run() {
		synchronized (lock) {
			stopped = false;
			setupPending = false;
			pendingFrames = 0;
			lock.notifyAll();
		}
		for (; ; ) {
			boolean localRequestDraw;
			synchronized (lock) {
				if (stopped)
					break;
				// Setup runs with the lock held, so prepare's caller stays blocked until setupGl
				// notifies and the lock is released.
				if (setupPending) {
					setupPending = false;
					setupGl();
				}
				// One frame is consumed per pass. The draw itself happens outside the lock, so
				// requestDraw callers are not held up by GL work.
				localRequestDraw = (pendingFrames > 0);
				if (localRequestDraw) {
					pendingFrames--;
				}
			}
			if (localRequestDraw) {
				// Before setupGl has run, a request is used up without drawing.
				if (eglCore != null && textureId >= 0) {
					windowSurface.makeCurrent();
					GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
					drawProgram.drawFrame(textureId, texMatrix, mvpMatrix);
					windowSurface.swapBuffers();
				}
			} else {
				synchronized (lock) {
					try {
						lock.wait();
					} catch (final InterruptedException e) {
						// An interrupt ends the loop the same way quit does.
						break;
					}
				}
			}
		}
		// Teardown happens under the lock before notifying, so quit's caller resumes only once EGL
		// is released.
		synchronized (lock) {
			stopped = true;
			releaseGl();
			lock.notifyAll();
		}
	}

	/**
	 * Runs on the render thread with the lock held. It releases any earlier EGL objects so a
	 * repeated prepare replaces them, and it drops the surface reference once the window surface
	 * wraps it.
	 */
	public final void setupGl() {
		releaseGl();
		eglCore = new EglCore(sharedContext, 1);
		windowSurface = new WindowSurface(eglCore, surface, true);
		windowSurface.makeCurrent();
		drawProgram = new ProgramTexture2d();
		surface = null;
		lock.notifyAll();
	}

	public final void releaseGl() {
		if (windowSurface != null) {
			windowSurface.release();
			windowSurface = null;
		}
		if (drawProgram != null) {
			drawProgram.release();
			drawProgram = null;
		}
		if (eglCore != null) {
			eglCore.release();
			eglCore = null;
		}
	}
}
