// Stand-in for the FaceUnity core GL helpers: an EGL display and context; none is created here.
package com.faceunity.core.program.core;

import android.opengl.EGLContext;

public class EglCore {
    public EglCore(EGLContext sharedContext, int flags) {
    }

    public void release() {
    }
}
