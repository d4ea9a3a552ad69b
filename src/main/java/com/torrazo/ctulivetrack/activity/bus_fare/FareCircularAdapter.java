/*
 * Shows one row per fare circular, with its title, and reports taps on a row to the given
 * listener. The list passed in is kept by reference, so items the caller adds appear once it
 * notifies the adapter. Each view holder sets itself as its row's click handler. A title tap calls
 * onFareCircularClick and a download-icon tap calls onFareCircularDownload, each with the item at
 * the holder's current position.
 */
package com.torrazo.ctulivetrack.activity.bus_fare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FareCircularDataResponse;
import com.torrazo.ctulivetrack.databinding.RowFareCircularBinding;

import java.util.List;

/**
 * @description -> Fare Circular Adapter
 */

public class FareCircularAdapter extends RecyclerView.Adapter<FareCircularAdapter.FareCircularViewHolder> {

    private List<FareCircularDataResponse> circularList;
    private FareCircularClickListener fareCircularClickListener;

    public FareCircularAdapter(List<FareCircularDataResponse> circularList, FareCircularClickListener
            fareCircularClickListener) {
        // Keeps the caller's list rather than a copy, so the owner changes rows by changing this
        // list and then notifying.
        this.circularList = circularList;
        this.fareCircularClickListener = fareCircularClickListener;
    }

    // ViewHolder
    class FareCircularViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowFareCircularBinding mBinding;

        FareCircularViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);

            // The row layout routes clicks on its views to this holder's onClick.
            mBinding.setItemClick(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the holder's position at the time of the click, not the one
            // it was bound at, so it matches the row as currently shown.
            switch (v.getId()) {
                case R.id.tv_fare_circular_title:
                    fareCircularClickListener.onFareCircularClick(circularList.get(getAdapterPosition()));
                    break;

                case R.id.iv_download:
                    fareCircularClickListener.onFareCircularDownload(circularList.get(getAdapterPosition()));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return circularList.size();
    }

    @Override
    public FareCircularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fare_circular, parent, false);
        return new FareCircularViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FareCircularViewHolder holder, final int position) {
        // Only the title is bound per row.
        holder.mBinding.tvFareCircularTitle.setText(circularList.get(position).getNotificationtitle());
    }

    /**
     * Implemented by BusFareActivity: a title tap opens the circular in a viewer, and a download
     * tap starts the permission-checked download.
     */
    public interface FareCircularClickListener {
        void onFareCircularClick(FareCircularDataResponse circularData);
        void onFareCircularDownload(FareCircularDataResponse circularData);
    }
}
