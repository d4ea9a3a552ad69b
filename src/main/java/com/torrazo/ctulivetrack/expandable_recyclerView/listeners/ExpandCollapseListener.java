/*
 * Callback pair that reports the start position and item count of a group's expanded or collapsed
 * range.
 */
package com.torrazo.ctulivetrack.expandable_recyclerView.listeners;

public interface ExpandCollapseListener {
    void onGroupExpanded(int positionStart, int itemCount);

    void onGroupCollapsed(int positionStart, int itemCount);
}
