/*
 * Flattens a list of groups into RecyclerView rows: each group is one row, followed by one row per
 * item while it is expanded. The set of expanded groups is the only state that changes, and
 * positionOf, flatPositionOf and getItemCount recompute positions from it on each call instead of
 * caching them. A tap reaches the adapter through the click listener that createGroupHolder
 * installs. It then goes through onGroupClick to toggleGroup, which updates the set and reports
 * the row change through onGroupExpanded or onGroupCollapsed; these notify RecyclerView and the
 * optional GroupExpandCollapseListener. Subclasses only create and bind holders.
 */
package com.torrazo.ctulivetrack.expandable_recyclerView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.expandable_recyclerView.listeners.ExpandCollapseListener;
import com.torrazo.ctulivetrack.expandable_recyclerView.listeners.GroupExpandCollapseListener;
import com.torrazo.ctulivetrack.expandable_recyclerView.listeners.OnGroupClickListener;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter over groups that each show their child rows below them while expanded.
 * Positions passed to the bind methods are flat positions in the shown list. All groups start
 * collapsed; a tap on a group row toggles it.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseListener, OnGroupClickListener {

    /**
     * Group rows report type 2, and any child type a subclass returns must differ from it so
     * onCreateViewHolder can tell the two apart.
     */
    protected static final int GROUP_VIEW_TYPE = 2;
    protected static final int CHILD_VIEW_TYPE = 1;

    /**
     * The list reference itself is kept, and group indices and flat positions are computed against
     * it on every call.
     */
    protected final List<? extends ExpandableGroup> groups;
    /**
     * Backed by an IdentityHashMap, so membership goes by object reference: two distinct group
     * objects with equal contents are expanded and collapsed separately.
     */
    private final Set<ExpandableGroup> expandedGroups = Collections.newSetFromMap(new IdentityHashMap<ExpandableGroup, Boolean>());
    private GroupExpandCollapseListener groupExpandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /**
     * Where a flat position falls: its group index and, for a child row, its index in the group
     * (-1 for the group row itself).
     */
    protected static final class Position {
        final int groupIndex;
        final int childIndex;

        Position(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        boolean isGroup() {
            return childIndex < 0;
        }
    }

    /**
     * A collapsed group, or an expanded one whose items are null, contributes no child rows.
     */
    private int shownChildCount(ExpandableGroup group) {
        if (!expandedGroups.contains(group) || group.getItems() == null) {
            return 0;
        }
        return group.getItems().size();
    }

    /**
     * Walks the groups in order, with flat holding the flat position of the current group row.
     * Example: group A expanded with 2 items, then a collapsed group B, gives rows 0 = A, 1 and 2
     * = A's children, 3 = B. For 2, A's row is 0, flat becomes 1, and 2 < 1 + 2, so it returns (0,
     * 1). For 3 the loop reaches B with flat 3 and returns (1, -1).
     */
    protected Position positionOf(int flatPosition) {
        int flat = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (flat == flatPosition) {
                return new Position(g, -1);
            }
            flat++;
            int children = shownChildCount(groups.get(g));
            if (flatPosition < flat + children) {
                return new Position(g, flatPosition - flat);
            }
            flat += children;
        }
        // Reached when flatPosition is at or past getItemCount, such as 4 in the example above.
        throw new IndexOutOfBoundsException("flat position " + flatPosition);
    }

    /**
     * Same walk as positionOf, but matching by reference; a group not in the list yields
     * NO_POSITION.
     */
    private int flatPositionOf(ExpandableGroup group) {
        int flat = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (groups.get(g) == group) {
                return flat;
            }
            flat += 1 + shownChildCount(groups.get(g));
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        // Each group adds its own row plus its shown children; the example in positionOf counts 1
        // + 2 + 1 + 0 = 4.
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += 1 + shownChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return positionOf(position).isGroup() ? GROUP_VIEW_TYPE : CHILD_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GROUP_VIEW_TYPE) {
            // Group holders go through createGroupHolder so their click listener is wired to this
            // adapter.
            return createGroupHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    protected GVH createGroupHolder(ViewGroup parent, int viewType) {
        GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.setOnGroupClickListener(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder having made a GVH for the group type and a
        // CVH otherwise; the flat position is passed on unchanged.
        Position pos = positionOf(position);
        ExpandableGroup group = groups.get(pos.groupIndex);
        if (pos.isGroup()) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, pos.childIndex);
        }
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expandedGroups.contains(group);
    }

    /**
     * Expands a collapsed group or collapses an expanded one.
     *
     * @return true when the group is expanded afterwards
     */
    public boolean toggleGroup(ExpandableGroup group) {
        int flatPosition = flatPositionOf(group);
        if (flatPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        // Collapse counts the children before removing the group, because shownChildCount returns
        // 0 once the group is out of the set; expand adds the group first for the same reason.
        if (expandedGroups.contains(group)) {
            int children = shownChildCount(group);
            expandedGroups.remove(group);
            onGroupCollapsed(flatPosition, children);
            return false;
        }
        expandedGroups.add(group);
        onGroupExpanded(flatPosition, shownChildCount(group));
        return true;
    }

    /**
     * A tap on the group row at flatPos.
     */
    @Override
    public boolean onGroupClick(int flatPos) {
        Position pos = positionOf(flatPos);
        // Only a group row toggles; a child position returns false and changes nothing.
        return pos.isGroup() && toggleGroup(groups.get(pos.groupIndex));
    }

    /**
     * The group row at positionStart was expanded and shows itemCount new child rows below it.
     */
    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // The group row is rebound so its holder can show the new state, and its children are
        // inserted right below it, starting at positionStart + 1.
        notifyItemChanged(positionStart);
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
        }
        if (groupExpandCollapseListener != null) {
            // By now the set is already updated and the group row still sits at positionStart, so
            // positionOf maps it back to its group.
            groupExpandCollapseListener.onGroupExpanded(groups.get(positionOf(positionStart).groupIndex));
        }
    }

    /**
     * The group row at positionStart was collapsed and its itemCount child rows removed.
     */
    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart);
        if (itemCount > 0) {
            // Removes the count that was shown before the collapse, matching the rows inserted on
            // expand.
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        }
        if (groupExpandCollapseListener != null) {
            groupExpandCollapseListener.onGroupCollapsed(groups.get(positionOf(positionStart).groupIndex));
        }
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        // May be null, in which case both callbacks skip it.
        this.groupExpandCollapseListener = listener;
    }
}
