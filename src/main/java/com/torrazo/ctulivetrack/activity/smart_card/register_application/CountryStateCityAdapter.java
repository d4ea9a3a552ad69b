/*
 * Lists country, state or city entries and passes the tapped entry to an optional listener. Unlike
 * the other selection adapters, each row gets the whole entry as a data binding variable and the
 * row_country_state_city_list layout picks what to display. The list is held by reference, so one
 * adapter can show whatever set the caller fills in.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse;
import com.torrazo.ctulivetrack.databinding.RowCountryStateCityListBinding;

import java.util.List;

public class CountryStateCityAdapter extends RecyclerView.Adapter<CountryStateCityAdapter.DataViewHolder> {

    /**
     * Held by reference; the caller replaces its contents and notifies the adapter.
     */
    private List<CountryStateCityResponse.CountryStateCityData> list;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener listener;

    public CountryStateCityAdapter(List<CountryStateCityResponse.CountryStateCityData> list, OnItemClickListener<CountryStateCityResponse.CountryStateCityData> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.row_country_state_city_list, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        // The whole entry is handed to the binding, so which field appears depends on the row
        // layout.
        holder.rowCountryStateCityListBinding.setCountryStateCityData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Created once for each inflated row and reused when the holder is recycled.
         */
        RowCountryStateCityListBinding rowCountryStateCityListBinding;

        public DataViewHolder(View itemView) {
            super(itemView);
            rowCountryStateCityListBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tapped entry comes from the holder's current adapter position, so a recycled row
            // reports the entry it now shows.
            if (listener != null)
                listener.onItemClick(list.get(getAdapterPosition()));
        }
    }

}
