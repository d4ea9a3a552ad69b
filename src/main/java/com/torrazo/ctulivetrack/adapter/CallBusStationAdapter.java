/*
 * Shows bus-station contacts in rtccontacts_list rows and narrows them by name. originalData stays
 * the full list. ItemFilter builds a new list of contacts whose name contains the typed text, and
 * publishResults swaps it into filteredData, which every row, count and click reads. Each bind
 * sets the name, chooses the number to show, and attaches a new call-button listener that looks up
 * the holder's position when tapped, so it reports the contact the row currently shows.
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
import com.torrazo.ctulivetrack.api.bean.BusStationContactListResponse;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

/**
 * Bus-station contacts with a name search. A row shows the mobile number, or the landline when
 * there is no mobile number; its call button hands the contact to ItemClick.
 */
public class CallBusStationAdapter extends RecyclerView.Adapter<CallBusStationAdapter.MyViewHolder> implements
        Filterable {

    private Context context;

    /**
     * Starts as the same object as originalData, and each published filter replaces it with a new
     * list.
     */
    private ArrayList<BusStationContactListResponse> filteredData;
    /**
     * Never reassigned, so every filter pass searches the full list, not the previous result.
     */
    private ArrayList<BusStationContactListResponse> originalData;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Invoked with no null check, so it must be supplied.
     */
    private final ItemClick itemClick;

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public interface ItemClick {
        void onItemClick(BusStationContactListResponse rtcContactsList);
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

    /**
     * Both fields point at the caller's list; nothing is copied.
     */
    public CallBusStationAdapter(Context context, ArrayList<BusStationContactListResponse> contactsLists, ItemClick itemClick) {
        this.context = context;
        this.originalData = contactsLists;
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
        BusStationContactListResponse contact = filteredData.get(position);
        holder.tv_personName.setText(Utils.checkValue(contact.getName()));
        // A null or empty mobile number falls back to the landline. The landline is not checked
        // itself and goes straight through checkValue.
        String number = contact.getMobileNo();
        if (number == null || number.length() == 0) {
            number = contact.getLandLineNo();
        }
        holder.tv_contactNumber.setText(Utils.checkValue(number));

        // A new listener replaces the old one on every bind, so a recycled row never keeps the
        // handler of its earlier contact.
        holder.ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped rather than captured at bind, because a later
                // filter can move the row. NO_POSITION, seen during removal, is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClick.onItemClick(filteredData.get(position));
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
            // The text is lower-cased but not trimmed, so " a" only matches names containing a
            // space before "a". Empty text matches every name, since contains("") is true.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // The capacity is the full list's size, which is the most the result can hold.
            final ArrayList<BusStationContactListResponse> nlist = new ArrayList<>(originalData.size());
            for (BusStationContactListResponse item : originalData) {
                // Names are compared after checkValue and lower-casing, which makes the search
                // case-insensitive.
                if (Utils.checkValue(item.getName()).toLowerCase().contains(filterString)) {
                    nlist.add(item);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, so rows, count and clicks switch to the new list together
            // with the redraw.
            filteredData = (ArrayList<BusStationContactListResponse>) results.values;
            notifyDataSetChanged();
        }
    }
}
