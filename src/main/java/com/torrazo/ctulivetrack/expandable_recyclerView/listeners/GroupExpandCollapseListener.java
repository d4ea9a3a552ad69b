/*
 * Callback pair that hands over the ExpandableGroup object itself when it expands or collapses,
 * rather than a position range.
 */
package com.torrazo.ctulivetrack.expandable_recyclerView.listeners;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
    void onGroupExpanded(ExpandableGroup expandableGroups);

    void onGroupCollapsed(ExpandableGroup expandableGroups);
}
