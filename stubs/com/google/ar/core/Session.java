// Stand-in for ARCore's Session, a device: the camera, looking down, moves 0.5 m along x at
// each update(); a hit is the floor point (y = 0) under the screen point, 1 mm a pixel.
package com.google.ar.core;

import android.content.Context;
import android.opengl.Matrix;
import java.util.List;

public class Session {
    private float x;
    private int largeur, hauteur;

    public Session(Context contexte) {}

    public void resume() {}

    public void pause() {}

    public void setDisplayGeometry(int rotation, int largeur, int hauteur) {
        this.largeur = largeur;
        this.hauteur = hauteur;
    }

    public Frame update() {
        x += 0.5f;
        return new Frame();
    }

    /** The frame is also its camera. */
    public class Frame {
        private final float cx = x;

        public Frame getCamera() {
            return this;
        }

        public void getViewMatrix(float[] m, int i) {
            Matrix.setLookAtM(m, i, cx, 1.5f, 0, cx, 0, 0, 0, 0, -1);
        }

        public void getProjectionMatrix(float[] m, int i, float proche, float loin) {
            Matrix.perspectiveM(m, i, 60, 1, proche, loin);
        }

        public List<Hit> hitTest(float px, float py) {
            // Always one hit, unlike ARCore, whose hitTest can return an empty list.
            return List.of(new Hit(new float[] {cx + (px - largeur / 2f) / 1000, 0, (py - hauteur / 2f) / 1000}));
        }
    }

    /** A hit is also its pose. */
    public record Hit(float[] t) {
        public Hit getHitPose() {
            return this;
        }

        public float[] getTranslation() {
            return t;
        }
    }
}
