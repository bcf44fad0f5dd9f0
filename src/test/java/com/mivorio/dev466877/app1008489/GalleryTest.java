/*
 * Robolectric tests of the gallery screen. The first launches it as the launcher would, waits for
 * the thumbnails, and checks the title, four adapter items, and four cells that each hold a
 * drawable. The second drives the full lifecycle to destroy and checks that the grid no longer
 * holds its adapter.
 */
package com.mivorio.dev466877.app1008489;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void galleryOpensWithOneLoadedThumbnailPerPhoto() throws Exception {
        final Gallery210094 gallery = (Gallery210094) GalleryStart.launch();
        final RecyclerView grid = gallery.findViewById(R.id.recycler);
        // Thumbnails decode on background tasks, so without this wait the cells could still be
        // empty.
        GalleryStart.waitForThumbnails(grid);

        assertEquals("Gallery", gallery.getSupportActionBar().getTitle());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++)
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable());
    }

    @Test
    public void destroyedGalleryDropsItsGridAdapter() {
        final ActivityController<Gallery210094> controller =
                Robolectric.buildActivity(Gallery210094.class).setup();
        final RecyclerView grid = controller.get().findViewById(R.id.recycler);
        assertNotNull(grid.getAdapter());

        // Lifecycle steps run in device order from the resumed state, so destroy happens the way
        // it would on a device.
        controller.pause().stop().destroy();

        assertNull(grid.getAdapter());
    }
}
