/*
 * Shows one gallery photo at full size. onCreate first lets the base class inflate photo_content
 * and set up the action bar. It then takes the file name at the index_position extra from
 * Gallery210094_photo_files and decodes that asset into the photo view. The other overrides
 * configure the base activity: the toolbar is shown, Up is enabled, and Up opens the first class
 * in activity_000_classes.
 */
package com.mivorio.dev466877.app1008489;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the gallery's photo at the "index_position" extra; Up leads back to the gallery.
 */
public class Gallery210094_Content extends MivorioActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// super.onCreate calls setContentView(), so findViewById below only works after it.
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Gallery210094_activity_title);
		// A missing extra defaults to 0, the first photo; an index past the array's end throws.
		final int position = getIntent().getIntExtra("index_position", 0);
		final String assetPath = "Gallery210094/gallery_0/"
				+ getResources().getStringArray(R.array.Gallery210094_photo_files)[position];
		try (InputStream in = getAssets().open(assetPath)) {
			((ImageView) findViewById(R.id.photo)).setImageDrawable(Drawable.createFromStream(in, assetPath));
		} catch (IOException e) {
			// An unreadable asset is only logged, leaving the photo view unchanged.
			e.printStackTrace();
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.photo_content);
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Gallery210094_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Content";
	}

	@Override
	protected boolean isParentReachable() {
		return true;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return true;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}
}
