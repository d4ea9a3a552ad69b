package com.torrazo.ctulivetrack.expandable_recyclerView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.List;

/**
 * An expandable adapter whose child rows may have view types of their own: getChildViewType
 * names a child's type and isChild tells child types from the group type.
 */
public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CVH> {

    public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public int getItemViewType(int position) {
        Position pos = positionOf(position);
        if (pos.isGroup()) {
            return GROUP_VIEW_TYPE;
        }
        return getChildViewType(position, groups.get(pos.groupIndex), pos.childIndex);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isChild(viewType)) {
            return onCreateChildViewHolder(parent, viewType);
        }
        return createGroupHolder(parent, viewType);
    }

    /**
     * The view type of a child row; it must not be the group type.
     */
    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD_VIEW_TYPE;
    }

    public boolean isChild(int viewType) {
        return viewType == CHILD_VIEW_TYPE;
    }
}
