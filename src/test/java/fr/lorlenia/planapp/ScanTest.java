/*
 * Runs one scan end to end. The Session camera moves 0.5 along x per update, so each placed point
 * sits under it. Undo then drops the last point.
 */
package fr.lorlenia.planapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Test
    public void scanRendLesPointsPoses() {
        var main = Robolectric.buildActivity(MainActivity.class).setup().get();
        var call = new PluginCall();
        ((ArScanPlugin) main.plugins.get("ArScan")).scan(call);
        ArScanActivity ar = Robolectric.buildActivity(ArScanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView texte = ar.findViewById(R.id.texte_info);
        ar.findViewById(R.id.btn_poser).performClick();
        assertEquals("Visez le sol", texte.getText().toString());
        ar.onSurfaceCreated(null, null);
        // Frames give x = 0.5, 1 and 1.5.
        for (int i = 0; i < 3; i++) {
            ar.onDrawFrame(null);
            ar.findViewById(R.id.btn_poser).performClick();
        }
        assertEquals("3 points", texte.getText().toString());
        ar.findViewById(R.id.btn_annuler).performClick();
        ar.findViewById(R.id.btn_terminer).performClick();
        assertEquals(true, ar.isFinishing());
        // Whole floats print as 1 and 0.
        assertEquals("{\"points\":[[0.5,0,0],[1,0,0]]}", call.resultat.toString());
    }
}
