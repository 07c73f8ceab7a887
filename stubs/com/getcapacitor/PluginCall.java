// Stand-in for Capacitor's PluginCall: keeps what it is resolved with.
package com.getcapacitor;

public class PluginCall {
    public JSObject resultat;

    public void resolve(JSObject donnees) {
        // Only stores it; Capacitor's resolve answers JavaScript.
        resultat = donnees;
    }
}
