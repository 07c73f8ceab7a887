/*
 * Builds an OpenGL ES 2 program: each shader is created and compiled, both are attached, and the
 * program is linked, returning its handle. Callers must be on the thread that holds the GL
 * context.
 */
package fr.lorlenia.planapp;

import android.opengl.GLES20;

/** Compilation et liaison des shaders OpenGL ES 2. */
final class GlUtil {
    static int creerProgramme(String vertex, String fragment) {
        int programme = GLES20.glCreateProgram();
        GLES20.glAttachShader(programme, compiler(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(programme, compiler(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(programme);
        return programme;
    }

    private static int compiler(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
