// Stand-in for the FaceUnity core GL helpers: no GL objects are made, so the ids stay as given.
package com.faceunity.core.utils;

import android.opengl.Matrix;

public class GlUtil {
    /** The 4x4 identity matrix. */
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    public static void createFrameBuffers(int[] textures, int[] framebuffers, int width, int height) {
    }

    public static void deleteFrameBuffers(int[] framebuffers) {
    }

    public static void deleteTextures(int[] textures) {
    }
}
