/*
 * Shows StopCodeModel items in a RecyclerView as a serial number, station name and station code,
 * and lets the list be narrowed by text. stopCodeLists is the source the ItemFilter searches.
 * filteredData is what binding, counting and clicks read, and both start as the same list. A
 * filter pass keeps every stop whose name or code contains the text, ignoring case. publishResults
 * then swaps filteredData and calls notifyDataSetChanged. A row tap passes the tapped item to
 * ItemClick.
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
import com.torrazo.ctulivetrack.api.bean.StopCodeModel;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class StopCodeListAdapter extends RecyclerView.Adapter<StopCodeListAdapter.MyViewHolder> implements Filterable
{
    /**
     * Full list, never reassigned, searched on every filter pass.
     */
    private ArrayList<StopCodeModel> stopCodeLists;
    private Context mContext;
    /**
     * Current visible subset. Every position in bind, count and click indexes this list.
     */
    private ArrayList<StopCodeModel> filteredData;
    private ItemClick itemClick;
    private ItemFilter mFilter = new ItemFilter();

    public StopCodeListAdapter(Context mContext,ArrayList<StopCodeModel> stopCodeList,ItemClick itemClick)
    {
        this.mContext=mContext;
        this.stopCodeLists = stopCodeList;
        this.filteredData = stopCodeList;
        this.itemClick=itemClick;
    }

    @Override
    public Filter getFilter()
    {
        return mFilter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tv_StopCodeListAdapter_SrNo,tv_StopCodeListAdapter_StopName,tv_StopCodeListAdapter_StopCode;
        public LinearLayout ll_StopCodeListAdapter_RowLayout;

        public MyViewHolder(View view)
        {
            super(view);
            tv_StopCodeListAdapter_SrNo=(TextView)view.findViewById(R.id.tv_StopCodeListAdapter_SrNo);
            tv_StopCodeListAdapter_StopName=(TextView)view.findViewById(R.id.tv_StopCodeListAdapter_StopName);
            tv_StopCodeListAdapter_StopCode=(TextView)view.findViewById(R.id.tv_StopCodeListAdapter_StopCode);
            ll_StopCodeListAdapter_RowLayout=(LinearLayout)view.findViewById(R.id.ll_StopCodeListAdapter_RowLayout);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_code_list_raw,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        // Numbered from the filtered position, so the rows always read 1..n. For example, three
        // matches show 1, 2 and 3, whatever their place in the full list.
        holder.tv_StopCodeListAdapter_SrNo.setText(""+(position+1));
        holder.tv_StopCodeListAdapter_StopName.setText(Utils.isNullReturnNA(filteredData.get(position).getStationname()));
        holder.tv_StopCodeListAdapter_StopCode.setText(Utils.isNullReturnNA(filteredData.get(position).getStationcode()));

        // A new listener is attached on each bind, but it reads the holder's position only when
        // tapped.
        holder.ll_StopCodeListAdapter_RowLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = holder.getAdapterPosition();
                // NO_POSITION comes back when the holder's row is no longer in the adapter, such
                // as during a pending removal, and the tap is then ignored.
                if (position != RecyclerView.NO_POSITION)
                {
                    itemClick.onItemClick(filteredData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return filteredData.size();
    }

    private class ItemFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // The filter text is lower-cased once with the default locale. For example, "12" keeps
            // a stop named "Stop 12" and also one coded "a120".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<StopCodeModel> list = stopCodeLists;
            int count = list.size();
            // The full size is the upper bound on matches.
            final ArrayList<StopCodeModel> nlist = new ArrayList<StopCodeModel>(count);
            StopCodeModel filterableData ;

            for (int i = 0; i < count; i++) {
                filterableData = list.get(i);
                // A null name or code is matched as empty text here. The row binding, by contrast,
                // passes them through Utils.isNullReturnNA.
                String name = filterableData.getStationname() == null ? "" : filterableData.getStationname();
                String code = filterableData.getStationcode() == null ? "" : filterableData.getStationcode();
                if (name.toLowerCase().contains(filterString) || code.toLowerCase().contains(filterString))
                {
                    nlist.add(filterableData);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // The cast holds because performFiltering always returns an ArrayList<StopCodeModel>.
            // notifyDataSetChanged then rebinds the rows so the serial numbers restart from 1.
            filteredData = (ArrayList<StopCodeModel>) results.values;
            notifyDataSetChanged();
        }
    }
    public interface ItemClick
    {
        public void onItemClick(StopCodeModel stopCodeModel);
    }

}
