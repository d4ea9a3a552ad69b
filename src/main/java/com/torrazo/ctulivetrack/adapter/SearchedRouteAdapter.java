/*
 * Shows SearchedRouteData items in a RecyclerView, each bound to a data-binding row layout through
 * its setSearchedRouteData variable. Every ViewHolder registers itself as the click listener on
 * its root view when it is created. On a tap it looks up the item at its current adapter position
 * and passes it to OnSearchedRouteClickListener.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.SearchedRouteData;
import com.torrazo.ctulivetrack.databinding.RowSearchedRouteBinding;

import java.util.ArrayList;

public class SearchedRouteAdapter extends RecyclerView.Adapter<SearchedRouteAdapter.SearchedRouteViewHolder> {
    private OnSearchedRouteClickListener onRouteClickListener;
    private ArrayList<SearchedRouteData> routeDataArrayList;

    public SearchedRouteAdapter(ArrayList<SearchedRouteData> myData, OnSearchedRouteClickListener onRouteClickListener) {
        this.routeDataArrayList = myData;
        this.onRouteClickListener = onRouteClickListener;
    }

    @Override
    public SearchedRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's XML layout params, and
        // RecyclerView attaches the row later.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_searched_route, parent, false);
        return new SearchedRouteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchedRouteViewHolder holder, int position) {
        // Binding only sets the variable, and the generated binding class fills the row's views
        // from it.
        holder.rowBinding.setSearchedRouteData(routeDataArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return routeDataArrayList.size();
    }

    public interface OnSearchedRouteClickListener {
        void onRouteClick(SearchedRouteData routeData);
    }

    class SearchedRouteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowSearchedRouteBinding rowBinding;

        SearchedRouteViewHolder(View view) {
            super(view);
            // Requires row_searched_route to be a data-binding layout, because the generated
            // RowSearchedRouteBinding is what bind returns.
            rowBinding = DataBindingUtil.bind(view);
            // Set once per holder rather than on every bind. The item is resolved at tap time
            // instead.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current index, so the callback gets the item
            // the row shows now, not the one it was first bound to.
            onRouteClickListener.onRouteClick(routeDataArrayList.get(getAdapterPosition()));
        }
    }
}
