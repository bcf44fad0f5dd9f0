package com.mivorio.dev466877.app1008489;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app under Robolectric: launches the manifest's launcher
 * activity, waits for the thumbnails and prints what the screen shows. The README's start
 * command runs it; mvn test does not.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryStart {

    @Test
    public void start() throws Exception {
        final Activity gallery = launch();
        final RecyclerView grid = gallery.findViewById(R.id.recycler);
        waitForThumbnails(grid);
        System.out.println("Screen: " + gallery.getClass().getSimpleName() + ", action bar title \""
                + ((AppCompatActivity) gallery).getSupportActionBar().getTitle() + "\"");
        System.out.println("Photos in the grid: " + grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            final ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            System.out.println("  cell " + i + ": " + (thumbnail.getDrawable() == null ? "empty"
                    : "picture " + thumbnail.getDrawable().getIntrinsicWidth() + "x"
                    + thumbnail.getDrawable().getIntrinsicHeight()));
        }
    }

    /** Starts the launcher activity that the manifest names, as the device's launcher would. */
    static Activity launch() throws ClassNotFoundException {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the background thumbnail tasks finish and their results reach the main thread. */
    static void waitForThumbnails(RecyclerView grid) throws InterruptedException {
        for (int tries = 0; tries < 400 && waiting(grid); tries++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean waiting(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (grid.getChildAt(i).findViewById(R.id.thumbnail).getTag() != null)
                return true;
        return false;
    }
}
