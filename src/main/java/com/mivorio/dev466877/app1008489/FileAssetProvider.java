/*
 * Serves files from the app's assets through content URIs. Each request takes the URI path without
 * its leading slash as the asset name. openAssetFile and openTypedAssetFile both return a
 * descriptor for that asset. query returns a single metadata row with the name, the size when
 * known, and a fixed JPEG MIME type. Inserts, updates and deletes change nothing. onCreate must
 * run before any open or query call, because it sets the asset manager they all use.
 */
package com.mivorio.dev466877.app1008489;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    private AssetManager assets;
    /**
     * Builds the failure text from a string resource, with the URI as its format argument.
     */
    private static String getUnableToOpenMessage(Uri uri) {
        return MivorioApplication.getAppContext().getString(R.string.unable_to_open_file, uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports JPEG, whatever asset it names.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        assets = getContext().getAssets();
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        // Gives no plain descriptor; asset reads go through the two asset-descriptor methods
        // below, which do not call this.
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // The leading slash is dropped from the path: "/images/cat.jpg" becomes the asset name
        // "images/cat.jpg". A null or empty path fails at once.
        String path = TextUtils.isEmpty(uri.getPath()) ? null : uri.getPath().substring(1);
        if(path == null) {
            throw new FileNotFoundException(getUnableToOpenMessage(uri));
        }
        try {
            // Any IOException from openFd, such as a missing asset, is rethrown as
            // FileNotFoundException.
            return assets.openFd(path);
        } catch (IOException ex) {
            throw new FileNotFoundException(getUnableToOpenMessage(uri));
        }

    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // The MIME filter and options are ignored, so the asset is resolved exactly as in
        // openAssetFile.
        String path = TextUtils.isEmpty(uri.getPath()) ? null : uri.getPath().substring(1);
        if(path == null) {
            throw new FileNotFoundException(getUnableToOpenMessage(uri));
        }
        try {
            return assets.openFd(path);
        } catch (IOException ex) {
            throw new FileNotFoundException(getUnableToOpenMessage(uri));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays 0 when the path is empty, the asset cannot be opened, or its length is zero.
        long dataSize = 0;
        String path = TextUtils.isEmpty(uri.getPath()) ? null : uri.getPath().substring(1);
        if(path != null) {
            try {
                AssetFileDescriptor assetFileDescriptor = assets.openFd(path);
                if(assetFileDescriptor != null) {
                    dataSize = assetFileDescriptor.getLength();
                    // Only the length is needed, so the descriptor is closed right away.
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                // Unreadable asset: the size stays as far as it was read
            }
        }
        String[] columns;
        // A zero size leaves out the SIZE column. A 2048-byte asset gets four columns, with SIZE
        // 2048.
        if(dataSize == 0) {
            columns = new String[] {
                    OpenableColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.Images.Media.DATA
            };
        } else {
            columns = new String[] {
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.Images.Media.DATA
            };
        }
        MatrixCursor cursor = new MatrixCursor(columns);

        Object[] row;
        if(dataSize == 0) {
            // Row values must follow the column order above. For "/images/cat.jpg", both the name
            // and DATA are "cat.jpg". The projection, selection and sort order are ignored.
            row = new Object[] {
                    uri.getLastPathSegment(),
                    "image/jpeg",
                    uri.getLastPathSegment()
            };
        } else {
            row = new Object[] {
                    uri.getLastPathSegment(),
                    dataSize,
                    "image/jpeg",
                    uri.getLastPathSegment()
            };
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports that no rows changed.
        return 0;
    }


}
