/*
 * Callback that receives the flat list position of a clicked group and returns a boolean.
 */
package com.torrazo.ctulivetrack.expandable_recyclerView.listeners;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
