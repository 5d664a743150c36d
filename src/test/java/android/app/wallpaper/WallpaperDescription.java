// An empty placeholder for an Android 16 class: Robolectric 4.18.1's ShadowWallpaperManager names
// it in its methods, and without it WallpaperManager can't load on SDK 35.
package android.app.wallpaper;

/**
 * Kept empty: the class only has to exist for ShadowWallpaperManager's methods to link.
 */
public final class WallpaperDescription {
}
