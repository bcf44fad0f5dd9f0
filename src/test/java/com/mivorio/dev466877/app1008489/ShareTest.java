/*
 * Checks how a gallery photo is shared and how other apps read it. Share in the long-press menu
 * must start a chooser wrapping an ACTION_SEND of the photo's content URI. FileAssetProvider must
 * report the asset's name and size and serve its bytes both through openInputStream and through a
 * typed asset file descriptor. For a missing asset it must give no size column and throw
 * FileNotFoundException. A saved copy under Pictures must open through FileProviderWrapper.
 */
package com.mivorio.dev466877.app1008489;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String PHOTO = "Gallery210094/gallery_0/photo_3.jpg";
    /**
     * The test expects the provider to serve the asset whose path follows the authority in this
     * URI.
     */
    private static final Uri PHOTO_URI =
            Uri.parse("content://com.mivorio.dev466877.app1008489.provider.FileAssetProvider/" + PHOTO);
    private static final String FILE_PROVIDER = "com.mivorio.dev466877.app1008489.fileprovider";

    @Test
    public void sharePhotoOffersAChooserAroundItsContentUri() throws Exception {
        final Gallery210094 gallery = (Gallery210094) GalleryStart.launch();
        // Item 1 of the long-press menu is Share, and position 2 is the third cell, whose URI must
        // equal PHOTO_URI.
        gallery.onContextItemSelected(WallpaperTest.longPress(gallery, 2).getItem(1));

        final Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(PHOTO_URI, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void receivingAppReadsTheSharedPhotoThroughFileAssetProvider() throws Exception {
        final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The expected bytes come straight from the app's assets, which the provider must mirror.
        final byte[] photo = RuntimeEnvironment.getApplication().getAssets().open(PHOTO).readAllBytes();

        try (Cursor cursor = resolver.query(PHOTO_URI, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("photo_3.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(photo.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (InputStream in = resolver.openInputStream(PHOTO_URI)) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // Receivers may open the typed descriptor instead of a plain stream, so this path is
        // checked as well.
        try (InputStream in = resolver.openTypedAssetFileDescriptor(PHOTO_URI, "image/*", null).createInputStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void missingPhotoHasNoSizeAndCannotBeOpened() {
        final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Only the file name changes, so the authority stays valid and only the asset lookup
        // fails.
        final Uri uri = Uri.parse(PHOTO_URI.toString().replace("photo_3.jpg", "missing.jpg"));

        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            // -1 means the SIZE column is left out, rather than reported as 0.
            assertEquals(-1, cursor.getColumnIndex(OpenableColumns.SIZE));
        }
        try {
            resolver.openInputStream(uri);
            fail();
        } catch (FileNotFoundException e) {
            // The exact message, with the URI as given, is part of what is checked.
            assertEquals("Unable to open file: " + uri, e.getMessage());
        }
    }

    @Test
    public void savedCopyOpensThroughFileProviderWrapper() throws Exception {
        final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder name matches the one WallpaperTest expects the app to save into, and its
        // unusual characters must survive the URI round trip.
        final File copy = new File(pictures, "Смешни снимки)))/wallpaper.jpg");
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), new byte[] {1, 2, 3});
        // As on a device, Pictures lies in the external storage folder, which FileProvider keeps
        // for the whole process: the registered provider is set up again for this test's folders.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // GET_META_DATA brings the manifest's provider info, including the paths meta-data that
        // FileProvider reads when attached.
        Robolectric.buildContentProvider(FileProviderWrapper.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider(FILE_PROVIDER, PackageManager.GET_META_DATA));

        // getUriForFile uses the path strategy rebuilt above, so this must come after the provider
        // is created.
        final Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), FILE_PROVIDER, copy);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }
}
