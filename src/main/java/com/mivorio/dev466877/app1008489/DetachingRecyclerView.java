/*
 * A RecyclerView that drops its adapter whenever it leaves a window.
 */
package com.mivorio.dev466877.app1008489;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetachingRecyclerView extends RecyclerView {
    public DetachingRecyclerView(Context context) {
        super(context);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The normal detach work runs first; passing true to swapAdapter then removes and recycles the
     * current item views.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release the adapter once the view leaves the window
        swapAdapter(null, true);
    }
}
