/*
 * A RecyclerView adapter that lists contacts by name and mobile number and can be filtered by
 * name. It keeps two lists: originalData is the full source and filteredData is the subset on
 * screen, and both start as the same list. The filter scans originalData for names that contain
 * the query, ignoring case. publishResults then replaces filteredData and refreshes the list. Taps
 * on a row's call layout pass the contact at the holder's current position to ItemClick.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.RTCContactsList;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class RTCContactsAdapter extends RecyclerView.Adapter<RTCContactsAdapter.MyViewHolder> implements
        Filterable {

    private Context context;

    /**
     * Drives the item count and binding; each filter run replaces it with a new list.
     */
    private ArrayList<RTCContactsList> filteredData;
    /**
     * Nothing here reassigns this list, so each filter starts from the full list rather than from
     * the previous result.
     */
    private ArrayList<RTCContactsList> originalData;
    private ItemFilter mFilter = new ItemFilter();
    private final ItemClick itemClick;

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    public interface ItemClick {
        void onItemClick(RTCContactsList callList);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_personName, tv_contactNumber;
        public LinearLayout ll_call;

        public MyViewHolder(View view) {
            super(view);
            tv_personName = (TextView) view.findViewById(R.id.tv_personName);
            tv_contactNumber = (TextView) view.findViewById(R.id.tv_contactNumber);
            ll_call = (LinearLayout) view.findViewById(R.id.ll_call);
        }
    }


    public RTCContactsAdapter(Context context, ArrayList<RTCContactsList> contactsLists, ItemClick itemClick) {
        this.context = context;
        this.originalData = contactsLists;
        // Both fields start as the same reference, so until the first filter runs every contact is
        // shown.
        this.filteredData = contactsLists;
        this.itemClick = itemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rtccontacts_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RTCContactsList contactsList = filteredData.get(position);
        holder.tv_personName.setText(Utils.checkValue(contactsList.getName()));
        holder.tv_contactNumber.setText(Utils.checkValue(contactsList.getMobileNo()));


        holder.ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, because the bound position can be out
                // of date after the data changes. NO_POSITION is returned, for example, while the
                // holder is no longer bound to an item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClick.onItemClick(filteredData.get(pos));
            }
        });


    }


    @Override
    public int getItemCount() {
        return filteredData.size();
    }


    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Filter runs this method on a worker thread. Lowercasing both sides makes the match
            // ignore case, so "ra" matches both "Rahul" and "Kiran". An empty query matches every
            // contact, since any string contains "".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<RTCContactsList> list = originalData;

            int count = list.size();
            // The capacity is set to the full size, the most the result can hold.
            final ArrayList<RTCContactsList> nlist = new ArrayList<RTCContactsList>(count);

            RTCContactsList filterableItem;

            for (int i = 0; i < count; i++) {
                filterableItem = list.get(i);
                // Every contact must have a non-null name, or this call throws.
                if (filterableItem.getName().toLowerCase().contains(filterString)) {
                    nlist.add(filterableItem);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the cast holds because performFiltering always stores an
            // ArrayList of contacts.
            filteredData = (ArrayList<RTCContactsList>) results.values;
            notifyDataSetChanged();
        }
    }

}
