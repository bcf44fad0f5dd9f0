/*
 * Stand-in for a platform class of Android 16, absent from the SDK 35 that the tests run on:
 * Robolectric 4.18.1's ShadowWallpaperManager names it in its signatures, so WallpaperManager
 * can't be loaded without it. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
