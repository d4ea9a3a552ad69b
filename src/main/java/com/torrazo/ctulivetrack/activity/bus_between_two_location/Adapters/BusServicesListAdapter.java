/*
 * Shows bus service types as a list of checkboxes whose checked state is kept in each
 * ServiceListModel, not in the views. Binding copies a model's name and checked flag onto a
 * possibly recycled checkbox. It then installs a listener that writes each user toggle back to
 * that model and reports it through GetServiceCheckList: getChecked when checked, removeChecked
 * when unchecked. The list passed in is held by reference, so the caller and the adapter share the
 * same model objects and their flags.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.ServiceListModel;

import java.util.ArrayList;

public class BusServicesListAdapter extends RecyclerView.Adapter<BusServicesListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Read by position both when binding and inside the listener; its ServiceListModel objects are
     * changed in place when boxes are toggled.
     */
    private ArrayList<ServiceListModel> serviceListModelArrayList;
    /**
     * Called once per user toggle, without a null check, so it must be set.
     */
    GetServiceCheckList mGetServiceCheckList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cb_BusServicesListAdapter_BusServiceName;

        public MyViewHolder(View view) {
            super(view);
            cb_BusServicesListAdapter_BusServiceName = (CheckBox) view.findViewById(R.id.cb_BusServicesListAdapter_BusServiceName);

        }
    }

    public BusServicesListAdapter(Context mContext, ArrayList<ServiceListModel> serviceListModelArrayList, GetServiceCheckList mGetServiceCheckList) {
        this.mContext = mContext;
        this.serviceListModelArrayList = serviceListModelArrayList;
        this.mGetServiceCheckList= mGetServiceCheckList;

    }

    /**
     * Only swaps the reference; rows already on screen keep their old text and state until the
     * adapter is told the data changed.
     */
    public void setServiceListModelArrayList(ArrayList<ServiceListModel> serviceListModelArrayList) {
        this.serviceListModelArrayList = serviceListModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bus_services, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.cb_BusServicesListAdapter_BusServiceName.setText(serviceListModelArrayList.get(position).getServiceTypeName());
        // A recycled holder's listener from its previous bind is cleared before the checked state
        // is restored, and the listener below is set afterwards.
        holder.cb_BusServicesListAdapter_BusServiceName.setOnCheckedChangeListener(null);
        // The state is restored from the model on every bind because a recycled checkbox may still
        // show the state of the row it last displayed.
        if (serviceListModelArrayList.get(position).isChecked()) {
            holder.cb_BusServicesListAdapter_BusServiceName.setChecked(true);
        } else {
            holder.cb_BusServicesListAdapter_BusServiceName.setChecked(false);
        }
        holder.cb_BusServicesListAdapter_BusServiceName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The row is found by the holder's position at click time, not the bind-time
                    // position, which can be out of date after items move; the model is updated
                    // before the callback, so the receiver sees the new flag.
                    serviceListModelArrayList.get(holder.getAdapterPosition()).setChecked(isChecked);
                    mGetServiceCheckList.getChecked(serviceListModelArrayList.get(holder.getAdapterPosition()));
                } else {
                    serviceListModelArrayList.get(holder.getAdapterPosition()).setChecked(isChecked);
                    mGetServiceCheckList.removeChecked(serviceListModelArrayList.get(holder.getAdapterPosition()));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return serviceListModelArrayList.size();
    }

    public interface GetServiceCheckList {
        public void getChecked(ServiceListModel serviceListModel);

        public void removeChecked(ServiceListModel serviceListModel);
    }
}
