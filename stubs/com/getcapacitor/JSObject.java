// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONObject;

public class JSObject extends JSONObject {
    @Override
    public JSObject put(String cle, Object valeur) {
        try {
            super.put(cle, valeur);
        } catch (Exception e) {
            // This stub rethrows put failures, unlike Capacitor's JSObject, which swallows them.
            throw new RuntimeException(e);
        }
        return this;
    }
}
