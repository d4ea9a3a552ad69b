/*
 * Shows ServiceNumberInfo items in a ListView that can be narrowed by typing. Two references start
 * out pointing at the same list. originalData is the source the ItemFilter searches, and
 * filteredData is what getCount, getItem, getView and the click handler read. A filter pass runs
 * performFiltering, which does a case-insensitive substring match on the service name.
 * publishResults then swaps filteredData and calls notifyDataSetChanged so the rows rebind. Each
 * row's status text is coloured according to its running status.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.ServiceNumberInfo;

import java.util.ArrayList;

public class SearchByServiceNumberAdapter extends BaseAdapter implements Filterable {
    /**
     * Never reassigned after construction, so every filter pass searches the full list the adapter
     * was built with.
     */
    private ArrayList<ServiceNumberInfo> originalData = null;
    /**
     * Replaced on each publishResults. Every position this adapter hands out is an index into this
     * list, not into originalData.
     */
    private ArrayList<ServiceNumberInfo> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();
    private Context context;
    private final ItemClick itemClick;

    public SearchByServiceNumberAdapter(Context context, ArrayList<ServiceNumberInfo> items, ItemClick itemClick) {
        this.context = context;
        this.originalData = items;
        this.filteredData = items;
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolderServiceName serviceName;
        // The holder is created and tagged only for a newly inflated row. Recycled rows get it
        // back from the tag.
        if (convertView==null)
        {
            convertView= LayoutInflater.from(context).inflate(R.layout.searchby_service_number_list,null);
            serviceName=new ViewHolderServiceName();
            serviceName.serviceNameText=(TextView)convertView.findViewById(R.id.serviceNameText);
            serviceName.busNumber=(TextView)convertView.findViewById(R.id.busNumber);
            serviceName.busServiceType=(TextView)convertView.findViewById(R.id.busServiceType);
            serviceName.serviceStatus=(TextView)convertView.findViewById(R.id.serviceStatus);
            serviceName.ll_main=(LinearLayout) convertView.findViewById(R.id.ll_main);

            convertView.setTag(serviceName);
        }
        else {
            serviceName = (ViewHolderServiceName) convertView.getTag();
        }
        serviceName.serviceNameText.setText(filteredData.get(position).getServiceName());
        serviceName.busNumber.setText(filteredData.get(position).getBusNo());
        serviceName.busServiceType.setText(filteredData.get(position).getBusServiceType());
        serviceName.serviceStatus.setText(filteredData.get(position).getBusRunningStatus());

        // The colour is picked by case-insensitive comparison: "running" or "RUNNING" gets
        // R.color.running, "Scheduled" gets R.color.Scheduled, and anything else gets graydark.
        // The last branch also overwrites any colour left behind by an earlier row.
        if(filteredData.get(position).getBusRunningStatus().equalsIgnoreCase("Running"))
        {
            serviceName.serviceStatus.setTextColor(ContextCompat.getColor(context,R.color.running));
        }
        else if(filteredData.get(position).getBusRunningStatus().equalsIgnoreCase("Scheduled"))
        {
            serviceName.serviceStatus.setTextColor(ContextCompat.getColor(context,R.color.Scheduled));
        }
        else
        {
            serviceName.serviceStatus.setTextColor(ContextCompat.getColor(context,R.color.graydark));
        }

        serviceName.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads filteredData when the tap happens, so it returns whatever item is at this
                // index in the current filtered list.
                itemClick.onItemClick(position, view, filteredData.get(position));
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Builds a new matching list from originalData and never changes originalData itself.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lower-cases both sides with the default locale, so "ex" matches "Express 12". An
            // empty constraint matches every item, because contains("") is always true.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<ServiceNumberInfo> list = originalData;
            int count = list.size();
            // Sized to the full count, the most entries a match can hold.
            final ArrayList<ServiceNumberInfo> nlist = new ArrayList<ServiceNumberInfo>(count);

            ServiceNumberInfo filterableData ;
            for (int i = 0; i < count; i++) {
                filterableData = list.get(i);
                if (filterableData.getServiceName().toLowerCase().contains(filterString) ) {
                    nlist.add(filterableData);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always puts an ArrayList<ServiceNumberInfo>
            // in values. Android's Filter calls this method on the UI thread.
            filteredData = (ArrayList<ServiceNumberInfo>) results.values;
            notifyDataSetChanged();
        }

    }
    /**
     * Holds the row's views and is stored in the row's tag between binds.
     */
    public class ViewHolderServiceName{
        public TextView serviceNameText;
        public TextView busNumber;
        public TextView busServiceType;
        public TextView serviceStatus;
        public LinearLayout ll_main;
    }

    public interface ItemClick
    {
        public void onItemClick(int position, View view, ServiceNumberInfo serviceNumberInfo);
    }
}
