// Stand-in for Capacitor's BridgeActivity: no web view; it keeps the plugins by name.
package com.getcapacitor;

import android.app.Activity;
import com.getcapacitor.annotation.CapacitorPlugin;
import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {
    public final Map<String, Plugin> plugins = new HashMap<>();

    public void registerPlugin(Class<? extends Plugin> classe) {
        try {
            // Instantiates at once, where Capacitor lists the class for its bridge.
            Plugin plugin = classe.getDeclaredConstructor().newInstance();
            plugin.activite = this;
            plugins.put(classe.getAnnotation(CapacitorPlugin.class).name(), plugin);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
