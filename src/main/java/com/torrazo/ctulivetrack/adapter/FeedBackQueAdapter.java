/*
 * Lists feedback questions, one text row each, and forwards a tap on a row to the ItemClick given
 * at construction. The tap passes the row's position, its view and its question item. The list is
 * kept as passed, so its size drives getItemCount and the caller's changes show after a notify
 * call.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FeedBackQueInfo;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;

public class FeedBackQueAdapter extends RecyclerView.Adapter<FeedBackQueAdapter.MyViewHolder> {

    private ArrayList<FeedBackQueInfo> items;
    private Context context;
    /**
     * Called on every tap without a null check, so it must not be null.
     */
    private final ItemClick itemClick;


    public FeedBackQueAdapter(ArrayList<FeedBackQueInfo> items, Context context, ItemClick itemClick) {
        this.items = items;
        this.context = context;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_que_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {


        myViewHolder.tvquelist.setText(Utils.checkValue(items.get(position).getQuestion()));


        // The listener captures the position given at this bind and is replaced each time the
        // holder is rebound.
        myViewHolder.llquelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(position, view, items.get(position));
            }
        });


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvquelist;
        private LinearLayout llquelist;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvquelist = itemView.findViewById(R.id.tvquelist);
            llquelist = itemView.findViewById(R.id.llquelist);
        }

    }

    public interface ItemClick {
        void onItemClick(int postition, View view, FeedBackQueInfo feedBackQueInfo);
    }


}
