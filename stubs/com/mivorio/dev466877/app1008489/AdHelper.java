/*
 * Stand-in for the ad service, which is not part of this project: it loads no ad and hides the
 * empty ad area.
 */
package com.mivorio.dev466877.app1008489;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public final class AdHelper {
    private AdHelper() {
    }

    public static void loadAd(Activity activity, LinearLayout adLayout) {
        if (adLayout != null)
            adLayout.setVisibility(View.GONE);
    }
}
