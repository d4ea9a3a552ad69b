/*
 * Shows a searchable list of TypeResponse.TypeData rows through data binding and reports taps on
 * them. The adapter keeps the full list and a filtered view of it; binding, counting and clicks
 * all use the filtered one, which each filter result replaces. An empty query restores the full
 * list, and any other query keeps rows whose getData text contains it, ignoring case.
 */
package com.torrazo.ctulivetrack.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.TypeResponse;
import com.torrazo.ctulivetrack.databinding.RowTypeListBinding;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> implements Filterable {
    /**
     * Full list from the constructor; filtering reads it and does not change it.
     */
    private ArrayList<TypeResponse.TypeData> typeDataArrayList;
    /**
     * Starts as the same list object as the full one; each published filter result replaces it.
     */
    private List<TypeResponse.TypeData> typeDataArrayListFiltered;
    private OnItemClickListener onItemClickListener;

    public TypeAdapter(ArrayList<TypeResponse.TypeData> typeData, OnItemClickListener onItemClickListener) {
        this.typeDataArrayList = typeData;
        this.typeDataArrayListFiltered = typeData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_type_list, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        holder.rowBinding.setTypeData(typeDataArrayListFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as zero rows.
        return typeDataArrayListFiltered != null ? typeDataArrayListFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<TypeResponse.TypeData> result;
                // An empty query returns the full list object itself, so publishing it shows every
                // row again.
                if (charString.isEmpty()) {
                    result = typeDataArrayList;
                } else {
                    List<TypeResponse.TypeData> filteredList = new ArrayList<>();
                    // For example, the query "Bus" keeps a row whose getData is "city bus", since
                    // both sides are lowercased.
                    for (TypeResponse.TypeData row : typeDataArrayList) {

                        // case-insensitive substring match on the item text
                        if (row.getData().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, final FilterResults filterResults) {
                // The Handler is created on the thread running publishResults, which Filter calls
                // on the UI thread, so the swap and refresh run there after the current message.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast holds because both branches of performFiltering return an
                        // ArrayList: the constructor's list or a new one.
                        typeDataArrayListFiltered = (ArrayList<TypeResponse.TypeData>) filterResults.values;
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(TypeResponse.TypeData typeData);
    }

    class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowTypeListBinding rowBinding;

        public TypeViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated RowTypeListBinding to the inflated row
            // view.
            rowBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the adapter's data is changing, and those taps are skipped;
            // a valid position indexes the filtered list, which is what is on screen.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(typeDataArrayListFiltered.get(position));
            }

        }
    }
}
