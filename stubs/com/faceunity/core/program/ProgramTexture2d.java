// Stand-in for the FaceUnity core GL helpers: the 2D-texture program; draws nothing.
package com.faceunity.core.program;

import com.faceunity.core.program.core.Program;

public class ProgramTexture2d extends Program {
}
