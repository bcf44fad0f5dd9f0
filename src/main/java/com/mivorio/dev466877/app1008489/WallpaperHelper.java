package com.mivorio.dev466877.app1008489;

import android.app.Activity;
import android.content.Intent;

public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    /**
     * Whether devices below API 9 should also go through the "Set as" chooser; they set the
     * wallpaper directly.
     */
    public static boolean useChooser() {
        return false;
    }

    /**
     * Whether the system's wallpaper picker can be opened.
     */
    public static boolean hasFallback() {
        return new Intent(Intent.ACTION_SET_WALLPAPER)
                .resolveActivity(MivorioApplication.getAppContext().getPackageManager()) != null;
    }

    public static void showFallback(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
