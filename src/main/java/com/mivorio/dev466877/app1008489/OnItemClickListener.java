package com.mivorio.dev466877.app1008489;

/**
 * Told which adapter position was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
