/*
 * Backs the vehicle list with a RecyclerView adapter that a bus-number search can narrow. It keeps
 * the full list in originalData and the shown rows in filteredData; both start as the same list
 * that is passed in. ItemFilter scans originalData, swaps in a new filteredData and refreshes the
 * whole list. A row tap reports the vehicle at that row's current position through ItemClick.
 */
package com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.searcgByVehicleNiAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.VehicleNumberInfo;

import java.util.ArrayList;

public class TrackByVehicleNumberAdapter extends RecyclerView.Adapter<TrackByVehicleNumberAdapter.MyViewHolder> implements Filterable {
    private ArrayList<VehicleNumberInfo> originalData;
    private ArrayList<VehicleNumberInfo> filteredData;
    private Context context;
    private final ItemClick itemClick;
    /**
     * The same filter instance is returned by every getFilter call.
     */
    private ItemFilter mFilter = new ItemFilter();

    public TrackByVehicleNumberAdapter(Context context, ArrayList<VehicleNumberInfo> data, ItemClick itemClick) {
        this.context = context;
        this.originalData = data;
        this.filteredData = data;
        this.itemClick = itemClick;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Receives the tapped vehicle; the activity uses it to open that vehicle's details.
     */
    public interface ItemClick {
        void onItemClick(VehicleNumberInfo vehicleNumberInfo);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.trackby_vehicle_number_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Rows are read from filteredData, so positions refer to the filtered list, not
        // originalData.
        VehicleNumberInfo vehicleNumberInfo = filteredData.get(position);
        holder.vehicleNumberText.setText(vehicleNumberInfo.getBusNo());
        holder.vehicleNameList.setText(vehicleNumberInfo.getBusNo());
        holder.serviceType.setText(vehicleNumberInfo.getBusServiceType());

        holder.ll_mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // matches the current filteredData; a row at NO_POSITION ignores the tap.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClick.onItemClick(filteredData.get(adapterPosition));
                }
            }
        });

        // A known service type, matched ignoring case, picks its icon only when a running status
        // is present. For example, "garuda (a.c)" gives ic_bus_garuda_ac while "Garuda Plus (A.C)"
        // gives ic_bus_icon_garuda. Any other type, or a null status, falls back to the Amaravathi
        // icon.
        if(vehicleNumberInfo.getBusRunningStatus()!=null) {
            // bus icon depends on the service type
            if(vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Amaravathi (A.C)")){
                holder.img_bus.setImageResource(R.drawable.ic_bus_icon_amravati);
            } else if(vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Super Luxury")){
                holder.img_bus.setImageResource(R.drawable.ic_bus_icon_superluxery);
            } else if(vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Indra (A.C)")){
                holder.img_bus.setImageResource(R.drawable.ic_bus_icon_indra);
            } else if(vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Garuda (A.C)")){
                holder.img_bus.setImageResource(R.drawable.ic_bus_garuda_ac);
            } else if(vehicleNumberInfo.getBusServiceType().equalsIgnoreCase("Garuda Plus (A.C)")){
                holder.img_bus.setImageResource(R.drawable.ic_bus_icon_garuda);
            }else
                holder.img_bus.setImageResource(R.drawable.ic_bus_icon_amravati);
        } else {
            holder.img_bus.setImageResource(R.drawable.ic_bus_icon_amravati);
        }
    }


    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView vehicleNumberText, vehicleNameList, serviceStatus, serviceType;
        public LinearLayout ll_mainlayout;
        ImageView img_bus;

        public MyViewHolder(View view) {
            super(view);
            vehicleNumberText = view.findViewById(R.id.vehicleNumberText);
            vehicleNameList = view.findViewById(R.id.vehicleNameList);
            serviceType = view.findViewById(R.id.serviceType);
            serviceStatus = view.findViewById(R.id.serviceStatus);
            ll_mainlayout = view.findViewById(R.id.ll_mainlayout);
            img_bus = view.findViewById(R.id.img_bus);
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test on the bus number: "z12" keeps
            // "AP16Z1234" and drops "AP16Z3456", and an empty constraint keeps every vehicle.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Each pass starts from originalData, so narrowing and then widening the query brings
            // rows back, in originalData's order.
            ArrayList<VehicleNumberInfo> list = originalData;
            int count = list.size();
            final ArrayList<VehicleNumberInfo> resultList = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                VehicleNumberInfo filterableObj = list.get(i);
                filterableString = filterableObj.getBusNo();
                if (filterableString.toLowerCase().contains(filterString)) {
                    resultList.add(filterableObj);
                }
            }

            results.values = resultList;
            results.count = resultList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread after performFiltering has run on a worker
            // thread, so swapping the list and refreshing happen where RecyclerView requires.
            filteredData = (ArrayList<VehicleNumberInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
