/*
 * Starts ArScanActivity from the web page and keeps the pending call, which terminer later
 * resolves with the placed points.
 */
package fr.lorlenia.planapp;

import android.content.Intent;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONArray;

import java.util.List;

/** Plugin natif : ouvre l'ecran AR et rend les points poses a la page web. */
@CapacitorPlugin(name = "ArScan")
public class ArScanPlugin extends Plugin {
    /**
     * Static so the activity can reach it without a plugin instance; terminer needs a prior scan.
     */
    private static PluginCall appel;

    @PluginMethod
    public void scan(PluginCall call) {
        appel = call;
        getContext().startActivity(new Intent(getContext(), ArScanActivity.class));
    }

    // {points: [[x, y, z], ...]}, en metres
    static void terminer(List<float[]> points) {
        // Each float[] becomes a nested array, e.g. [[0.5,0,0],[1,0,0]].
        appel.resolve(new JSObject().put("points", new JSONArray(points)));
    }
}
