package com.mivorio.dev466877.app1008489;

/**
 * Build flags.
 */
public final class DebugFlags {
    private DebugFlags() {
    }

    /**
     * A restricted build offers no wallpaper setting; this build is not restricted.
     */
    public static boolean isRestricted() {
        return false;
    }
}
