// Stand-in for Capacitor's Plugin.
package com.getcapacitor;

import android.content.Context;

public class Plugin {
    Context activite;

    public Context getContext() {
        return activite;
    }
}
