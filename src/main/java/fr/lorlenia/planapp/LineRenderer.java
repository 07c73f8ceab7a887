/*
 * Draws flat-coloured points, polylines and horizontal circles in world coordinates with one small
 * GL program. createOnGlThread must run first, on the GL thread, because it builds the program,
 * looks up its locations and allocates the shared vertex buffer. Each draw method refills that
 * buffer from index 0 with x, y, z triples. It then passes the vertex count and primitive mode to
 * dessiner, which sets the matrix, colour and point size and issues the draw. Every call
 * overwrites the previous geometry.
 */
package fr.lorlenia.planapp;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * Dessin de polylignes, de points (drapeaux) et de cercles
 * en coordonnees monde (x, y, z).
 */
class LineRenderer {
    /**
     * Buffer capacity in vertices; larger inputs are truncated, not rejected.
     */
    private static final int MAX_SOMMETS = 256;
    /**
     * 36 segments of 10 degrees each, drawn with 37 vertices so the strip ends where it started.
     */
    private static final int SEGMENTS_CERCLE = 36;

    private int programme;
    private int aPosition, uMvp, uColor, uPointSize;
    private FloatBuffer tampon;

    private static final String VERTEX =
            "attribute vec3 a_Position;\n"
            + "uniform mat4 u_Mvp;\n"
            + "uniform float u_PointSize;\n"
            + "void main() {\n"
            + "  gl_Position = u_Mvp * vec4(a_Position, 1.0);\n"
            + "  gl_PointSize = u_PointSize;\n"
            + "}";

    private static final String FRAGMENT =
            "precision mediump float;\n"
            + "uniform vec4 u_Color;\n"
            + "void main() { gl_FragColor = u_Color; }";

    void createOnGlThread() {
        programme = GlUtil.creerProgramme(VERTEX, FRAGMENT);
        aPosition = GLES20.glGetAttribLocation(programme, "a_Position");
        uMvp = GLES20.glGetUniformLocation(programme, "u_Mvp");
        uColor = GLES20.glGetUniformLocation(programme, "u_Color");
        uPointSize = GLES20.glGetUniformLocation(programme, "u_PointSize");
        // 256 vertices × 3 floats × 4 bytes = 3072 bytes, in native byte order as GL expects.
        tampon = ByteBuffer.allocateDirect(MAX_SOMMETS * 3 * Float.BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private void dessiner(float[] mvp, int nbSommets, int mode, float r, float g, float b,
                          float a, float taillePoint) {
        GLES20.glUseProgram(programme);
        GLES20.glUniformMatrix4fv(uMvp, 1, false, mvp, 0);
        GLES20.glUniform4f(uColor, r, g, b, a);
        GLES20.glUniform1f(uPointSize, taillePoint);
        // Toujours au premier plan : pas de test de profondeur.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glLineWidth(6f);
        // Rewind so GL reads from the first vertex, since the put calls left the position after
        // the data.
        tampon.position(0);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 0, tampon);
        GLES20.glEnableVertexAttribArray(aPosition);
        GLES20.glDrawArrays(mode, 0, nbSommets);
        GLES20.glDisableVertexAttribArray(aPosition);
    }

    /** mode POINTS avec taille en pixels */
    void drawPoints(float[] mvp, List<float[]> points, float taille,
                    float r, float g, float b, float a) {
        // Capped so the puts cannot overflow the buffer. Each point array needs at least three
        // floats, and only the first three are read.
        int n = Math.min(points.size(), MAX_SOMMETS);
        tampon.position(0);
        for (int i = 0; i < n; i++) {
            tampon.put(points.get(i), 0, 3);
        }
        dessiner(mvp, n, GLES20.GL_POINTS, r, g, b, a, taille);
    }

    /** polyligne (fermer = reboucle sur le premier point s'il y en a au moins 3) */
    void drawPolyline(float[] mvp, List<float[]> points, boolean fermer,
                      float r, float g, float b, float a) {
        // One slot is kept free for the closing vertex, so 255 points plus the repeated first
        // point fit in 256.
        int n = Math.min(points.size(), MAX_SOMMETS - 1);
        tampon.position(0);
        for (int i = 0; i < n; i++) {
            tampon.put(points.get(i), 0, 3);
        }
        int total = n;
        // With 4 points and fermer set, 5 vertices are drawn. Below 3 points no closing vertex is
        // added.
        if (fermer && n >= 3) {
            tampon.put(points.get(0), 0, 3);
            total++;
        }
        dessiner(mvp, total, GLES20.GL_LINE_STRIP, r, g, b, a, 1f);
    }

    /** cercle horizontal de rayon donne autour de (cx, cy, cz) */
    void drawCircle(float[] mvp, float cx, float cy, float cz, float rayon,
                    float r, float g, float b, float a) {
        tampon.position(0);
        for (int i = 0; i <= SEGMENTS_CERCLE; i++) {
            double ang = 2.0 * Math.PI * i / SEGMENTS_CERCLE;
            tampon.put(cx + (float) (rayon * Math.cos(ang)));
            // y stays constant, so the circle lies in the x-z plane at height cy.
            tampon.put(cy);
            tampon.put(cz + (float) (rayon * Math.sin(ang)));
        }
        dessiner(mvp, SEGMENTS_CERCLE + 1, GLES20.GL_LINE_STRIP, r, g, b, a, 1f);
    }

}
