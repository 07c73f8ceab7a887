/*
 * Shows a camera view where the user aims at the floor, places points, undoes the last one, and
 * hands the list to ArScanPlugin on Terminer. Each frame, the GL thread advances the Session,
 * builds the camera matrix and hit-tests the screen centre to move the reticle. Then it draws the
 * reticle, the outline and the points. The buttons run on the UI thread. They and onDrawFrame are
 * synchronized on the activity, which guards points and reticule.
 */
package fr.lorlenia.planapp;

import android.Manifest;
import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ar.core.Session;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Ecran AR : pose des points au sol, dessines par LineRenderer. */
public class ArScanActivity extends Activity implements GLSurfaceView.Renderer {
    private final LineRenderer rendu = new LineRenderer();
    // Partages entre les threads UI et GL.
    private final List<float[]> points = new ArrayList<>();
    /**
     * Floor position under the screen centre from the latest frame, or null when the hit test
     * found nothing; each frame replaces it rather than writing into it.
     */
    private float[] reticule;
    private final float[] projection = new float[16], vue = new float[16], mvp = new float[16];
    private GLSurfaceView surface;
    private TextView texte;
    private Session session;
    private int largeur, hauteur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout racine = new LinearLayout(this);
        racine.setOrientation(LinearLayout.VERTICAL);
        surface = new GLSurfaceView(this);
        surface.setId(R.id.surface_ar);
        surface.setEGLContextClientVersion(2);
        surface.setRenderer(this);
        racine.addView(surface, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        texte = new TextView(this);
        texte.setId(R.id.texte_info);
        racine.addView(texte);
        bouton(racine, R.id.btn_poser, "Poser", v -> poser());
        bouton(racine, R.id.btn_annuler, "Annuler", v -> annuler());
        bouton(racine, R.id.btn_terminer, "Terminer", v -> terminer());
        setContentView(racine);
        requestPermissions(new String[] {Manifest.permission.CAMERA}, 0);
    }

    private void bouton(LinearLayout racine, int id, String libelle, View.OnClickListener action) {
        Button bouton = new Button(this);
        bouton.setId(id);
        bouton.setText(libelle);
        bouton.setOnClickListener(action);
        racine.addView(bouton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (session == null) {
                session = new Session(this);
            }
            session.resume();
        } catch (Exception e) {
            // On failure the message is shown and session may stay null, in which case onDrawFrame
            // only clears the screen.
            texte.setText(e.getMessage());
            return;
        }
        surface.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the GL surface before the session stops draw calls from reaching update on a
        // paused session.
        surface.onPause();
        if (session != null) {
            session.pause();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Creates LineRenderer's GL resources on the GL thread before any onDrawFrame uses them.
        rendu.createOnGlThread();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        largeur = width;
        hauteur = height;
        if (session != null) {
            session.setDisplayGeometry(getWindowManager().getDefaultDisplay().getRotation(), width, height);
        }
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (session == null) {
            return;
        }
        var frame = session.update();
        frame.getCamera().getProjectionMatrix(projection, 0, 0.1f, 100f);
        frame.getCamera().getViewMatrix(vue, 0);
        Matrix.multiplyMM(mvp, 0, projection, 0, vue, 0);
        // Centre of the surface, e.g. 1080 by 1920 gives (540, 960); the first hit, if any,
        // becomes the reticle.
        var hits = frame.hitTest(largeur / 2f, hauteur / 2f);
        reticule = hits.isEmpty() ? null : hits.get(0).getHitPose().getTranslation();
        if (reticule != null) {
            rendu.drawCircle(mvp, reticule[0], reticule[1], reticule[2], 0.1f, 1, 1, 1, 1);
        }
        rendu.drawPolyline(mvp, points, true, 0, 0.8f, 1, 1);
        rendu.drawPoints(mvp, points, 20, 1, 0.4f, 0, 1);
    }

    private synchronized void poser() {
        if (reticule == null) {
            texte.setText("Visez le sol");
            return;
        }
        // The reticle array is stored as is; this is sound because frames only replace reticule.
        points.add(reticule);
        texte.setText(points.size() + " points");
    }

    /**
     * On an empty list nothing is removed and "0 points" is shown.
     */
    private synchronized void annuler() {
        if (!points.isEmpty()) {
            points.remove(points.size() - 1);
        }
        texte.setText(points.size() + " points");
    }

    /**
     * Holding the lock while the plugin converts the list keeps frames from reading it meanwhile.
     */
    private synchronized void terminer() {
        ArScanPlugin.terminer(points);
        finish();
    }
}
