/*
 * Exercises the gallery's long-press menu and its Set as wallpaper flow. It covers the menu's
 * contents and the storage permission request, with and without a rationale dialog. With
 * permission, the photo is saved as numbered copies and registered with the media scanner before
 * the Set as chooser opens. When no app takes Set as, the wallpaper is set directly and confirmed
 * by a single toast; when a system picker resolves, that picker opens instead. longPress is shared
 * with ShareTest.
 */
package com.mivorio.dev466877.app1008489;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Gallery210094 gallery;
    private ShadowActivity shadowGallery;

    @Before
    public void startGallery() throws Exception {
        gallery = (Gallery210094) GalleryStart.launch();
        shadowGallery = shadowOf(gallery);
    }

    /** Long-presses the cell at the position, as the framework builds its context menu. */
    static ContextMenuBuilder longPress(Gallery210094 gallery, int position) {
        // Calling createContextMenu on the cell runs the same menu creation a long-press would,
        // without a real gesture.
        final ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
        ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(position).createContextMenu(menu);
        return menu;
    }

    private MenuItem wallpaperItem(int position) {
        // Both items carry the cell's position as their id, as the first test asserts, so findItem
        // returns the first one, Set as wallpaper.
        return longPress(gallery, position).findItem(position);
    }

    @Test
    public void longPressOffersWallpaperAndShareForThatPhoto() {
        final ContextMenuBuilder menu = longPress(gallery, 2);
        assertEquals("Photo", menu.getHeaderTitle());
        assertEquals(2, menu.size());
        assertEquals("Set as wallpaper", menu.getItem(0).getTitle());
        assertEquals(1, menu.getItem(0).getGroupId());
        assertEquals("Share", menu.getItem(1).getTitle());
        assertEquals(3, menu.getItem(1).getGroupId());
        assertEquals(2, menu.getItem(0).getItemId());
        assertEquals(2, menu.getItem(1).getItemId());
    }

    @Test
    public void wallpaperAsksForStoragePermissionAndAppliesOnlyOnGrant() {
        gallery.onContextItemSelected(wallpaperItem(0));
        // Without the permission, the first selection only requests it.
        assertEquals(2, shadowGallery.getLastRequestedPermission().requestCode);

        // When a rationale is due, the gallery shows a dialog first and requests the permission
        // only on its positive button.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE[0], true);
        gallery.onContextItemSelected(wallpaperItem(0));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2, shadowGallery.getLastRequestedPermission().requestCode);

        // Cleared so that anything the denied result starts would show up in the next check.
        shadowGallery.clearNextStartedActivities();
        // A denial must start nothing: no chooser and no picker.
        gallery.onRequestPermissionsResult(2, WRITE, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowGallery.getNextStartedActivity());
    }

    @Test
    public void grantedWallpaperSavesACopyAndOffersTheSetAsChooser() throws Exception {
        // Granting up front skips the request, so each selection saves at once.
        shadowOf(gallery.getApplication()).grantPermissions(WRITE);
        gallery.onContextItemSelected(wallpaperItem(1));
        // Selecting twice shows that a second save does not overwrite: it goes to wallpaper1.jpg.
        gallery.onContextItemSelected(wallpaperItem(1));

        final File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Смешни снимки)))");
        final byte[] photo = gallery.getAssets().open("Gallery210094/gallery_0/photo_2.jpg").readAllBytes();
        assertArrayEquals(photo, Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
        assertArrayEquals(photo, Files.readAllBytes(new File(folder, "wallpaper1.jpg").toPath()));
        // Only the first save's broadcast and MediaStore insert are checked, both for
        // wallpaper.jpg.
        final Intent scan = shadowOf(gallery.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(new File(folder, "wallpaper.jpg").getPath(), scan.getData().getPath());
        assertEquals(scan.getData().getPath(), shadowOf(gallery.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));

        final Intent chooser = shadowGallery.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        // The attach intent carries a MediaStore content URI, not a file path.
        assertTrue(attach.getData().toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void withNoSetAsAppTheWallpaperIsSetDirectlyAndConfirmedOnce() {
        // A wallpaper change before any set must not toast, so the toast only confirms the app's
        // own set.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        shadowOf(gallery.getApplication()).grantPermissions(WRITE);
        // This makes Robolectric resolve started intents, so with no handler registered no app can
        // take Set as.
        shadowOf(gallery.getApplication()).checkActivities(true);
        gallery.onContextItemSelected(wallpaperItem(3));
        // A system bitmap in the shadow shows the wallpaper was set through WallpaperManager.
        assertTrue(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        // Two change broadcasts after one set must still give only one toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoSetAsAppTheSystemWallpaperPickerOpensWhenThereIsOne() throws Exception {
        shadowOf(gallery.getApplication()).grantPermissions(WRITE);
        shadowOf(gallery.getApplication()).checkActivities(true);
        // A registered activity answering ACTION_SET_WALLPAPER in the default category lets
        // WallpaperHelper.hasFallback resolve it.
        final ComponentName picker = new ComponentName("android", "WallpaperPicker");
        shadowOf(gallery.getPackageManager()).addActivityIfNotPresent(picker);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SET_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(gallery.getPackageManager()).addIntentFilterForActivity(picker, filter);

        gallery.onContextItemSelected(wallpaperItem(0));

        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowGallery.getNextStartedActivity().getAction());
    }
}
