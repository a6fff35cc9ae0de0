// Stand-in for the FaceUnity core GL helpers: an EGL window surface; nothing is drawn or swapped.
package com.faceunity.core.program.core;

import android.view.Surface;

public class WindowSurface {
    private Surface mSurface;
    private final boolean mReleaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    /** Releases the Surface too when asked to at construction. */
    public void release() {
        if (mReleaseSurface && mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
    }
}
