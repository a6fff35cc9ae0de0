// Stand-in for the FaceUnity core GL helpers: a GL program; the renderer is not rebuilt, so it draws nothing.
package com.faceunity.core.program.core;

/**
 * A shader program that would draw a texture; here drawing and release do nothing.
 */
public abstract class Program {
    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void release() {
    }
}
