/*
 * Drives an expandable recycler list of grievance tickets, where each group is a RaiseTicketData
 * and its children are that ticket's detail entries drawn as a timeline. Binding a group hands the
 * ticket to the header binding and resets the group's items to the ticket's detail list, which
 * child binding reads back through group.getItems(). Each child shows the complainer block and
 * problem description only for the first entry, remarks for later entries, and a connector line
 * except after the last entry. The last entry of a closed ticket can show accept and reopen
 * buttons, and taps go out through the three listener interfaces.
 */
package com.torrazo.ctulivetrack.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse;
import com.torrazo.ctulivetrack.api.bean.RaiseticketdetailsmodelItem;
import com.torrazo.ctulivetrack.databinding.RowGrievanceChildBinding;
import com.torrazo.ctulivetrack.databinding.RowGrievanceParentBinding;
import com.torrazo.ctulivetrack.expandable_recyclerView.ExpandableRecyclerViewAdapter;
import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.ChildViewHolder;
import com.torrazo.ctulivetrack.expandable_recyclerView.viewholders.GroupViewHolder;

import java.util.List;

public class GrievanceAdapter extends ExpandableRecyclerViewAdapter<GrievanceAdapter.GrievanceParentViewHolder, GrievanceAdapter.GrievanceChildViewHolder> {

    /**
     * Ticket status ids; binding compares only TICKET_CLOSED, against the last entry's
     * getTicketstatusid.
     */
    private static final int TICKET_OPEN = 1;
    private static final int TICKET_CLOSED = 2;
    private static final int TICKET_RE_OPEN = 3;
    private static final int TICKET_UNDER_PROCESS = 4;
    /**
     * The three listeners are invoked without null checks, so each must be non-null for its button
     * to work.
     */
    private OnReopenClickListener onReopenClickListener;
    private OnAttachmentClickListener onAttachmentClickListener;
    private OnAcceptClickListener onAcceptClickListener;
    private List<GetRaiseTicketResponse.RaiseTicketData> raiseTicketDataArrayList;

    public GrievanceAdapter(List<? extends ExpandableGroup> groups, OnReopenClickListener onReopenClickListener,
                            OnAttachmentClickListener onAttachmentClickListener, OnAcceptClickListener onAcceptClickListener) {

        super(groups);
        // Unchecked cast: generics are erased, so a group of another type fails only later, with a
        // ClassCastException when binding casts it to RaiseTicketData.
        this.raiseTicketDataArrayList = (List<GetRaiseTicketResponse.RaiseTicketData>) groups;
        this.onReopenClickListener = onReopenClickListener;
        this.onAttachmentClickListener = onAttachmentClickListener;
        this.onAcceptClickListener = onAcceptClickListener;

    }


    @Override
    public GrievanceParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grievance_parent, parent, false);
        return new GrievanceParentViewHolder(view);
    }

    @Override
    public GrievanceChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grievance_child, parent, false);
        return new GrievanceChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(GrievanceChildViewHolder holder, int flatPosition, ExpandableGroup group, final int childIndex) {

        final List<RaiseticketdetailsmodelItem> childList = group.getItems();
        RaiseticketdetailsmodelItem raiseticketdetailsmodelItem = childList.get(childIndex);
        holder.childBinding.setRaiseTicketDetails(raiseticketdetailsmodelItem);
        final GetRaiseTicketResponse.RaiseTicketData raiseTicketData = (GetRaiseTicketResponse.RaiseTicketData) group;
        holder.childBinding.setRaiseTicketData(raiseTicketData);
        // Example: a ticket with three entries shows its problem description and complainer data
        // at index 0, and the remarks of entries 1 and 2 below it.
        if (childIndex == 0) {
            holder.childBinding.rlComplainerData.setVisibility(View.VISIBLE);
            holder.childBinding.tvGrievanceDescription.setText(raiseTicketData.getProblemdescription());
        } else {
            holder.childBinding.rlComplainerData.setVisibility(View.GONE);
            holder.childBinding.tvGrievanceDescription.setText(raiseticketdetailsmodelItem.getRemarks());
        }
        // Action buttons belong only to the last entry; every other path sets llTicketAction to
        // GONE, so a recycled holder never keeps buttons from an earlier ticket.
        if (childIndex == childList.size() - 1) {
            int ticketStatusIdd = childList.get(childIndex).getTicketstatusid();
            if (ticketStatusIdd == TICKET_CLOSED) {
                // The row shows only while canTicketReopenOrAccept holds, but the listeners below
                // are attached even when it is hidden.
                int acceptReOpenRejectVisibility = (canTicketReopenOrAccept(raiseTicketData)) ? View.VISIBLE : View.GONE;
                holder.childBinding.llTicketAction.setVisibility(acceptReOpenRejectVisibility);
                holder.childBinding.btnReopen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ticket id is read from the last entry at click time, through the
                        // captured childList and childIndex.
                        int ticketId = childList.get(childIndex).getTicketid();
                        onReopenClickListener.onReopenClick(ticketId);
                    }
                });
                holder.childBinding.btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ticketId = childList.get(childIndex).getTicketid();
                        onAcceptClickListener.onAcceptClick(ticketId);
                    }
                });
            } else {
                holder.childBinding.llTicketAction.setVisibility(View.GONE);

            }
        } else {
            holder.childBinding.llTicketAction.setVisibility(View.GONE);
        }
        // The connector joins each circle to the next one, so the last entry, with nothing below
        // it, hides it.
        if (childIndex == childList.size() - 1) {
            holder.childBinding.viewConnectedLine.setVisibility(View.GONE);
        } else {
            holder.childBinding.viewConnectedLine.setVisibility(View.VISIBLE);
        }
        holder.childBinding.ivCircle.setVisibility(View.VISIBLE);

        holder.childBinding.tvComplainerAttachmentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing for a null or empty path; the path belongs to the ticket, so
                // every entry of one ticket opens the same attachment.
                if (!TextUtils.isEmpty(raiseTicketData.getFullFilePath())) {
                    onAttachmentClickListener.onAttachmentClick(raiseTicketData.getFullFilePath());
                }
            }
        });

    }

    /**
     * True only when none of the three flags equals 1; any other value, such as 0, counts as
     * unset. Example: flags 0, 0 and 1 give false, because the ticket is already accepted.
     */
    private boolean canTicketReopenOrAccept(GetRaiseTicketResponse.RaiseTicketData raiseTicketData) {
        return (raiseTicketData.getIsMaxReOpen() != 1 && raiseTicketData.getIsTimeExpired() != 1 && raiseTicketData.getIsAccepted() != 1);
    }

    @Override
    public void onBindGroupViewHolder(GrievanceParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        GetRaiseTicketResponse.RaiseTicketData raiseTicketData = (GetRaiseTicketResponse.RaiseTicketData) group;
        holder.parentBinding.setRaiseTicketGroup(raiseTicketData);
        // Replaces whatever children the group held with the ticket's detail list, on every header
        // bind.
        group.setItems(raiseTicketData.getRaiseticketdetailsmodel());
    }


    public interface OnAttachmentClickListener {
        void onAttachmentClick(String attachmentName);
    }

    public interface OnReopenClickListener {
        void onReopenClick(int ticketId);
    }

    public interface OnAcceptClickListener {
        void onAcceptClick(int ticketId);
    }


    public class GrievanceParentViewHolder extends GroupViewHolder {

        RowGrievanceParentBinding parentBinding;

        public GrievanceParentViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind needs row_grievance_parent to be a data-binding layout; the
            // child holder needs the same of row_grievance_child.
            parentBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class GrievanceChildViewHolder extends ChildViewHolder {

        RowGrievanceChildBinding childBinding;

        public GrievanceChildViewHolder(View itemView) {
            super(itemView);
            childBinding = DataBindingUtil.bind(itemView);
        }
    }

}
