package com.torrazo.ctulivetrack.expandable_recyclerView.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder for a child data object in the RecyclerView
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only hands the item view to RecyclerView.ViewHolder; subclasses add their own fields.
     */
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
