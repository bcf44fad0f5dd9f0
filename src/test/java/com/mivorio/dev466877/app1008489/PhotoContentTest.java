/*
 * Follows a tap on the second grid cell into the photo screen and back. The started intent must
 * carry index 1 and name Gallery210094_Content. That screen must decode the matching photo, and Up
 * must start the gallery and leave the photo screen finishing.
 */
package com.mivorio.dev466877.app1008489;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoContentTest {

    @Test
    public void tappedPhotoOpensAndUpLeadsBackToTheGallery() throws Exception {
        final Gallery210094 gallery = (Gallery210094) GalleryStart.launch();
        final RecyclerView grid = gallery.findViewById(R.id.recycler);
        // Position 1 is photo_2.jpg, which the colour check below depends on.
        grid.getChildAt(1).performClick();

        final Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("index_position", -1));
        assertEquals(Gallery210094_Content.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents, so the photo screen is built by hand from the
        // captured one.
        final Gallery210094_Content content =
                Robolectric.buildActivity(Gallery210094_Content.class, started).setup().get();
        final BitmapDrawable photo = (BitmapDrawable) ((ImageView) content.findViewById(R.id.photo)).getDrawable();
        // The photo is sampled at 160,160, the point the check below treats as its middle.
        final int middle = photo.getBitmap().getPixel(160, 160);
        // photo_2.jpg: a blue square on a light background.
        assertTrue(Color.blue(middle) > 0xA0 && Color.red(middle) < 0x40 && Color.green(middle) < 0x80);

        final ShadowActivity shadowContent = shadowOf(content);
        shadowContent.clickMenuItem(android.R.id.home);
        assertEquals(Gallery210094.class.getName(),
                shadowContent.getNextStartedActivity().getComponent().getClassName());
        // The base class's Up handling calls finish() after starting the parent.
        assertTrue(content.isFinishing());
    }
}
