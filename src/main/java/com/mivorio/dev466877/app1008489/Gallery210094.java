/*
 * Shows a grid of photos bundled as app assets and lets the user open, share or set one as
 * wallpaper. onCreate sizes square thumbnails from the display and attaches a PhotoAdapter, which
 * loads thumbnails through ImageLoader. A tap passes the position to a detail activity. A long
 * press opens a context menu. There, the group id selects the action and the item id carries the
 * adapter position. Setting a wallpaper may first wait for the storage permission, with
 * pendingPosition holding the photo. It then copies the asset into a Pictures subfolder and offers
 * it to a set-as chooser, or writes the asset stream to WallpaperManager. Sharing sends a content
 * URI that names the asset.
 */
package com.mivorio.dev466877.app1008489;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery210094 extends MivorioActivity implements OnItemClickListener {
	/**
	 * Static, so ThumbnailHolder can read it when deciding which context menu items to add; it is
	 * computed once when the class loads.
	 */
	private static boolean wallpaperEnabled = !DebugFlags.isRestricted();
	private static boolean shareEnabled = true;
	/**
	 * Used only by isParentReachable.
	 */
	private static MivorioActivity.ThemeHelper themeHelper = new MivorioActivity.ThemeHelper();
		
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	PhotoAdapter adapter;
	/**
	 * Set to 2 before a permission request so the rationale dialog's listener sends the same code
	 * that onRequestPermissionsResult handles.
	 */
	int permissionRequestCode;
	/**
	 * Adapter position kept across the asynchronous permission request so the wallpaper can be
	 * applied once permission is granted.
	 */
	private int pendingPosition;
	/**
	 * -1 means not loaded yet; onCreate fills it from AppConfig only in that case.
	 */
	int configValue = -1;
	private int selectedPosition = -1;
	/**
	 * Set true just before this activity writes a wallpaper, so WallpaperReceiver toasts only for
	 * changes started here; cleared after the toast or on failure.
	 */
	private boolean wallpaperPending = false;
	private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
	/**
	 * Both thumbnailSize and columnCount stay 0 until onCreate derives them from the display size.
	 */
	private int thumbnailSize = 0;
	private int columnCount = 0;
	/**
	 * 1 selects a grid layout with spacing; 0 and any other value select a vertical list.
	 */
	private int layoutMode = 1;

	/**
	 * Registered for ACTION_WALLPAPER_CHANGED in onCreate and unregistered in onDestroy.
	 */
	final class WallpaperReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(final Context context, final Intent intent) {
			if (wallpaperPending){
				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}	

	/**
	 * Looks up the MediaStore row whose DATA column equals the file's absolute path and builds a
	 * content URI from its _ID, for example EXTERNAL_CONTENT_URI/42. If there is no row but the
	 * file exists, it inserts a row with only DATA set and returns the new URI. Otherwise it
	 * returns null.
	 */
	private static Uri findMediaUri(final Context context, final File file) {
		Uri mediaUri = null;
		
		final String path = file.getAbsolutePath();
		final Cursor imageCursor = context.getContentResolver().query(
		        	MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
		        	new String[] {MediaStore.Images.Media._ID}, 
		        	MediaStore.Images.Media.DATA + "=? ", 
		        	new String[] {path}, 
		        	null);

		if (imageCursor != null && imageCursor.moveToFirst()) {
			final int id = imageCursor.getInt(imageCursor
					.getColumnIndex(MediaStore.Images.Media._ID));
			mediaUri = Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					String.valueOf(id));
		} else if (file.exists()) {
			final ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, path);
			mediaUri = context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		// Closes the cursor on both the found and the not-found paths.
		if (imageCursor != null)
			imageCursor.close();
		return mediaUri;
	}

	private static String uniqueFilePath(final String folderPath,
			final String baseName, final String extension) {
		int index = 0;
		String fileName = baseName + extension;
		File newFile = new File(folderPath, fileName);

		while (newFile.exists()) {
			index++;
			fileName = baseName + index + extension;
			newFile = new File(folderPath, fileName);
		}
		return "file://" + folderPath + File.separator + fileName;
	}
	
	/**
	 * Copies the asset in 8 KB chunks. An IOException is printed and rethrown, so the caller can
	 * delete the partial file.
	 */
	private static void copyAsset(final AssetFileDescriptor asset, final File file) throws IOException {
		InputStream in = null;
		OutputStream out = null;

		try {
			final byte[] buffer = new byte[8192];
			in = new BufferedInputStream(asset.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(file));

			int read = 0;
			while (-1 != (read = in.read(buffer)))
				out.write(buffer, 0, read);
		} catch (final IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Both streams are closed even after a failed copy; an error on close is also
			// rethrown.
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (final IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	private Uri saveImageToGallery(final int idx, boolean asWallpaper) {
		String folderPath = null;
		Uri assetUri = null;
		Uri mediaUri = null;
		String fileName = "image";
		String extension = ".jpg";
		String assetName;
		File mediaFile = null;
		AssetFileDescriptor assetFD;

		assetName = getAssetPath(idx);
		if (assetName == "")
			return mediaUri;
		
		assetUri = Uri.parse(assetName);
		if (assetUri == null)
			return mediaUri;

		// Example: "Gallery210094/gallery_0/cat.png" gives fileName "cat.png" and extension
		// ".png"; in wallpaper mode the copy is saved as wallpaper.png.
		fileName = assetUri.getLastPathSegment();
		extension = fileName.substring(fileName.lastIndexOf("."));

		if (asWallpaper){
			if ((fileName == null) || ("".equals(fileName))) {
				fileName = "wallpaper";
				extension = ".jpg";
			} else {
				extension = fileName.substring(fileName.lastIndexOf("."));
				fileName = "wallpaper";
			}
		} else {
			if ((fileName == null) || ("".equals(fileName))) {
				fileName = "image";
				extension = ".jpg";
			}
		}
		// getExternalStoragePublicDirectory exists from API 8, so older systems build the same
		// Pictures path from the storage root by hand.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			folderPath = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					File.separator + "Смешни снимки)))").getAbsolutePath();
		} else {
			folderPath = new File(
					Environment.getExternalStorageDirectory()
							+ File.separator + "Pictures" + File.separator
							+ "Смешни снимки)))").getAbsolutePath();
		}

		final File folderFile = new File(folderPath);
		// If the folder cannot be created, opening the output stream fails with an IOException,
		// and the catch below turns that into a null result.
		if (!folderFile.exists()) {
			folderFile.mkdirs();			
		}

		if (folderPath != null) {
			final String filePath = uniqueFilePath(folderPath, fileName, extension);

			if (filePath != null) {
				mediaUri = Uri.parse(filePath);
				if (mediaUri != null)
					mediaFile = new File(mediaUri.getPath());
			}
		}
		if (mediaFile != null) {
			try {
				assetFD = getResources().getAssets().openFd(assetName);
				copyAsset(assetFD, mediaFile);
				// The scan broadcast makes the copied file visible to gallery apps and the
				// MediaStore lookup done later.
				final Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mediaUri);
				sendBroadcast(intent);
			} catch (IOException e) {
				// The partial file is removed and null is returned, so callers skip the chooser.
				e.printStackTrace();
				mediaFile.delete();
				mediaUri = null;
			}
		}
		return mediaUri;
	}
		
	/**
	 * Maps an adapter position to a full-size asset path through the photo_files array, which must
	 * be at least as long as the index array. An empty entry yields "", which every caller treats
	 * as no image.
	 */
	private String getAssetPath(final int pos) {
		String assetPath = "";
		final String[] photoFiles = getResources().
                                    getStringArray(
                                    R.array.Gallery210094_photo_files);

		if (!"".equals(photoFiles[pos])) {
			assetPath = "Gallery210094/gallery_0/" + photoFiles[pos];
		}
		return assetPath;
	}
	  
	/**
	 * On API 9 and later, or when WallpaperHelper asks for it, the chooser flow is used. Otherwise
	 * the asset stream is written straight to WallpaperManager.
	 */
	private void applyWallpaper(final int position){
		if (wallpaperEnabled) {
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || WallpaperHelper.useChooser()) {
				launchSetAsChooser(position);
			} else {
				final String assetPath = getAssetPath(position);
				if (assetPath != "") {
					try {
						// Set before setStream because the change broadcast can arrive as soon as
						// the wallpaper is written.
						wallpaperPending = true;
						final InputStream stream = getResources().getAssets().open(assetPath);
						try {
							WallpaperManager.getInstance(this).setStream(stream);
						} finally {
							stream.close();
						}
						getActivityTitleForAnalytics();
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper,
								Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	/**
	 * Saves a gallery copy and resolves its MediaStore content URI. It then offers that URI
	 * through an ACTION_ATTACH_DATA chooser. If no activity can take it, WallpaperHelper's
	 * fallback is shown, or the asset is written directly as the wallpaper.
	 */
	private void launchSetAsChooser(final int position){
		if (wallpaperEnabled) {
			final String assetPath = getAssetPath(position);
			String mimeType = "image/*";
			if (assetPath != "") {
				// wallpaperEnabled is true inside this guard, so the copy is always named
				// wallpaper plus the asset's extension.
				final Uri savedUri = saveImageToGallery(position, wallpaperEnabled);
				final Uri uri = savedUri == null ? null : findMediaUri(this, new File(savedUri.getPath()));
				if (uri != null) {					
					final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(uri, mimeType);
					intent.putExtra("mimeType", mimeType);
					// The grants let whichever app the user picks open the MediaStore URI.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					final Intent attachIntent = Intent.createChooser(intent,
							getString(R.string.set_as_chooser_title));
					// The chooser is started in a new task.
					attachIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivityTitleForAnalytics();
					try {
						startActivity(attachIntent);
					} catch (final ActivityNotFoundException e) {
						if (WallpaperHelper.hasFallback())
							WallpaperHelper.showFallback(this);
						else {
							try {
								if (assetPath != "") {
									try {
										wallpaperPending = true;
										final InputStream stream = getResources().getAssets().open(assetPath);
										try {
											WallpaperManager.getInstance(this).setStream(stream);
										} finally {
											stream.close();
										}
										getActivityTitleForAnalytics();
									} catch (final IOException ioe) {
										wallpaperPending = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper,
												Toast.LENGTH_LONG).show();
									}
								}
							} catch (final NullPointerException npe) {

							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds one square thumbnail per entry of the photo_index_files array. Each thumbnail is the
	 * index file under the same gallery asset folder, shown from ImageLoader's cache when
	 * available.
	 */
	public static final class PhotoAdapter extends
			RecyclerView.Adapter {

		private ImageLoader imageLoader = null;
		private OnItemClickListener itemClickListener;
		private final LayoutInflater inflater;
		private int thumbnailWidth;
		String[] fileNames;
		int photoIndexFilesRes = R.array.Gallery210094_photo_index_files;
		Resources resources;

		/**
		 * Forwards taps to the listener as adapter positions and builds the long-press menu. Group
		 * 1 means wallpaper and group 3 means share; the item id is the position, which
		 * onContextItemSelected reads back.
		 */
		public static final class ThumbnailHolder extends RecyclerView.ViewHolder
				implements View.OnClickListener, View.OnCreateContextMenuListener {
			private OnItemClickListener itemClickListener;
			ImageView thumbnailView = null;

			public ThumbnailHolder(final View view, final int size, final OnItemClickListener itemClickListener) {
				super (view);
				this.itemClickListener = itemClickListener;
				view.setOnClickListener(this);
				// No context menu is attached when both actions are disabled.
				if (wallpaperEnabled || shareEnabled )
					view.setOnCreateContextMenuListener(this);
				thumbnailView = view.findViewById(R.id.thumbnail);

				// Forces each thumbnail to a size-by-size square, so the grid cells match the
				// width computed in onCreate.
				if (thumbnailView != null)
					thumbnailView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			}

			@Override
			public final void onClick(final View view){
				if (this.itemClickListener != null) {
					itemClickListener.onItemClick(getAdapterPosition());
				}
			}
			
			@Override
			public final void onCreateContextMenu(ContextMenu menu, View view,
					ContextMenu.ContextMenuInfo menuInfo) {
				// May be NO_POSITION when the holder is not bound; onContextItemSelected passes
				// such items to the superclass.
				final int position = getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (wallpaperEnabled)
					menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
				if (shareEnabled)
					menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
			}
		}

		public PhotoAdapter(final Context context, final int size, final OnItemClickListener itemClickListener) {
			inflater = LayoutInflater.from(context);
			imageLoader = ImageLoader.getInstance(context);
			resources = context.getResources();
			// The thumbnail names come from a separate array from getAssetPath's full-size names;
			// the two are linked only by position.
			fileNames = resources.getStringArray(photoIndexFilesRes);
			thumbnailWidth = size;
			this.itemClickListener = itemClickListener;
		}

		@Override
		public final int getItemCount() {
			return fileNames.length;
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
			// create a new view
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.index_grid_entry, parent, false);

			return new ThumbnailHolder(view, thumbnailWidth, itemClickListener);
		}

		@Override
		public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
				final int position) {
			ThumbnailHolder thumbnailViewHolder = (ThumbnailHolder) holder;
			String assetPath;
			
			if ((thumbnailViewHolder != null) && (thumbnailViewHolder.thumbnailView != null)) {
				assetPath = "Gallery210094/gallery_0/" + fileNames[position];
				final ThumbnailTask task = new ThumbnailTask(thumbnailViewHolder.thumbnailView, assetPath);
				// The tag records which asset the view is waiting for; it is cleared when a cached
				// drawable is shown at once.
				thumbnailViewHolder.thumbnailView.setTag(assetPath);
				final BitmapDrawable cachedImage = imageLoader.load(assetPath, task);
				if (cachedImage != null) {
					thumbnailViewHolder.thumbnailView.setImageDrawable(cachedImage);
					thumbnailViewHolder.thumbnailView.setTag(null);
				} 
			}
		}
	}

	/**
	 * The grid uses columnCount, so this must run after onCreate computes it.
	 */
	private void setActivityLayoutMode(int mode) {
		switch (mode) {
		case 0:
			layoutManager = new LinearLayoutManager(this);
			break;
		case 1:
			layoutManager = new GridLayoutManager(this, columnCount);
			break;
		default:
			layoutManager = new LinearLayoutManager(this);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int position = item.getItemId();
		int group = item.getGroupId();
		
		// The item id is the adapter position stored by ThumbnailHolder; NO_POSITION marks a holder
		// that is not bound, so the selection goes to the superclass.
		if (position == RecyclerView.NO_POSITION)
			return super.onContextItemSelected(item);
		
		switch (group) {
		case 1:
			if (wallpaperEnabled){
				// When the permission is missing, the rationale dialog or a direct request
				// follows, and the wallpaper is applied later in onRequestPermissionsResult.
				permissionRequestCode = 2;
				pendingPosition = position;
				if (ContextCompat.checkSelfPermission(this, 
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != 
						PackageManager.PERMISSION_GRANTED){
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						// The same listener serves OK and Cancel; only the positive button asks
						// for the permission, and Cancel leaves the wallpaper unset.
						DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener(){
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE){
			ActivityCompat.requestPermissions(Gallery210094.this, 
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
					permissionRequestCode);
		}
	}									
						};
						new android.support.v7.app.AlertDialog.Builder(this)
							.setMessage(R.string.file_save_permission_request)
							.setPositiveButton(android.R.string.ok, okListener)
							.setNegativeButton(android.R.string.cancel, okListener)
							.create()
							.show();
					} else {
						ActivityCompat.requestPermissions(this, 
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								2);
					}
				} else {
					applyWallpaper(pendingPosition);
				}
			}
			break;
		// ThumbnailHolder never adds group 2, so this case only consumes such an item.
		case 2:
			break;
		case 3:
			if (shareEnabled){
				Intent intent = null;
				if (shareEnabled){
					intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/jpeg");
					final String assetName = getAssetPath(position);
					if (assetName != "") {
						// The stream URI is the FileAssetProvider authority followed by the asset
						// path, so the receiving app reads the asset through that provider rather
						// than through a copied file.
						intent.putExtra(
						    Intent.EXTRA_STREAM, 
						    Uri.parse("content://com.mivorio.dev466877.app1008489.provider.FileAssetProvider" + '/' + assetName)
						);
						intent =
						        Intent.createChooser(intent, getString(R.string.share_using));
					} else
						intent = null;
				}
				if (intent != null)
					startActivity(intent);
			}
			break;
		default:
			return super.onContextItemSelected(item);
		}		
		return true;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final IntentFilter wallpaperFilter = new IntentFilter(
				Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, wallpaperFilter);
		if (configValue == -1)
			configValue = AppConfig.getValue(this);
		setToolbarTitle(R.string.Gallery210094_activity_title);
		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		    Display display = wm.getDefaultDisplay();
			// Example: at 1000×1800, min(333, 600) gives 333 and 1000/333 gives 3 columns. Since 3
			// < 3.003, that rises to 4, and the size becomes 1000/4 = 250. At 1080×1920 the result
			// is 3 columns of 360.
			thumbnailSize = Math.min(display.getWidth()/3, display.getHeight()/3);
			columnCount = display.getWidth()/thumbnailSize;
			// Rounds the column count up when the width is not an exact multiple, so the cells
			// fill the width with no gap.
			if (columnCount < (double)display.getWidth()/thumbnailSize) 
				columnCount++;				
			thumbnailSize = display.getWidth()/columnCount;
	        recyclerView.setHasFixedSize(true);
	        setActivityLayoutMode(layoutMode);
			recyclerView.setLayoutManager(layoutManager);
			adapter = new PhotoAdapter(this, thumbnailSize, this);
			// Spacing is added only in grid mode.
			if (layoutMode == 1) {
				recyclerView.addItemDecoration(new SpacingDecoration(
						this, 4.0F));
			}
			recyclerView.setAdapter(adapter);			
		}
		AdHelper.loadAd(this,
				findViewById(R.id.contentAdLayout));
	}

	@Override
	public final void onItemClick(final int position) {
		Intent intent = null;
		Class<?> nextClass;
		try {
			nextClass = Class.forName("com.mivorio.dev466877.app1008489.Gallery210094_Content");
	        intent = new Intent(this, nextClass);
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.start(this, intent);
		} catch (ClassNotFoundException e) {
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}
	
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdHelper.loadAd(this,
				findViewById(R.id.contentAdLayout));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		// Check for the integer request code originally supplied to
		// requestPermissions().
		case 2:
			// An empty grantResults array means the request was interrupted; in that case, and
			// when permission is denied, no wallpaper is set.
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				applyWallpaper(pendingPosition);
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void setContentView() {
		// onCreate looks up recycler and contentAdLayout in this layout.
		setContentView(R.layout.photo_index_main);
	}

	/**
	* Return the Activity Title for Analytics
	*/
	@Override
	protected String getActivityTitleForAnalytics(){
		return this.getString(R.string.Gallery210094_activity_title);
	}
	
	/**
	* Return the Activity type for Analytics
	*/
	@Override
	protected String getActivityTypeForAnalytics(){
		return "Photo Index";
	}
	
	/**
	* Return true if we should handle a higher level activity
	*/
	@Override
	protected boolean isParentReachable() {
		// The parent is reachable only when the theme helper reports the material style.
		return themeHelper.usesStyle(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

}
