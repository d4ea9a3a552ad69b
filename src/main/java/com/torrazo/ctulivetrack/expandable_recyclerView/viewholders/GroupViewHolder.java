package com.torrazo.ctulivetrack.expandable_recyclerView.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.expandable_recyclerView.listeners.OnGroupClickListener;

/**
 * Base ViewHolder of a group row: a tap on the row expands or collapses the group.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Set by the adapter that created this holder.
     */
    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int flatPos = getAdapterPosition();
        if (listener != null && flatPos != RecyclerView.NO_POSITION) {
            listener.onGroupClick(flatPos);
        }
    }
}
