/*
 * Reads the integer resource config_value through the given context's resources.
 */
package com.mivorio.dev466877.app1008489;

import android.content.Context;

public final class AppConfig {
    private AppConfig() {
    }

    public static int getValue(Context context) {
        return context.getResources().getInteger(R.integer.config_value);
    }
}
