/*
 * Starts an activity for the intent by handing it straight to the given activity.
 */
package com.mivorio.dev466877.app1008489;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
