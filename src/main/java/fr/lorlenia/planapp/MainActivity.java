package fr.lorlenia.planapp;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enregistre le plugin natif AR avant le demarrage du pont
        registerPlugin(ArScanPlugin.class);
        // The bridge is built here, so plugins must be registered before this call.
        super.onCreate(savedInstanceState);
    }
}
