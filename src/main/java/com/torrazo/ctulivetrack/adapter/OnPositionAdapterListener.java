package com.torrazo.ctulivetrack.adapter;

/**
 * Callback for a click at a list position.
 *
 */

public interface OnPositionAdapterListener {
    /**
     * pos is the clicked list position; radioTpe is passed on as given.
     */
    void onPositionClicked(int pos, int radioTpe);

}
