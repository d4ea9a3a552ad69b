/*
 * Shows a list of smart-card form entries, each row with a title and a download icon, and passes
 * taps on them to the ItemClick callback supplied at construction. The adapter keeps the caller's
 * list rather than a copy of it, so getItemCount and every click read whatever that list holds at
 * that moment. Each holder is inflated once in onCreateViewHolder and filled in onBindViewHolder,
 * which also attaches new click listeners on every bind.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFormResponse;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.List;

public class SmartCardFormAdapter extends RecyclerView.Adapter<SmartCardFormAdapter.MyViewHolder> {

    private Context mContext;
    private ItemClick listener;
    private List<SmartCardFormResponse> smartCardFormResponses;


    /**
     * Implemented by the hosting screen. The adapter only hands over the tapped entry and takes no
     * other action on the document itself.
     */
    public interface ItemClick {
        void onDownloadDoc(SmartCardFormResponse smartCardFormResponse);

        void onOpenDoc(SmartCardFormResponse responseBean);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_form_title;
        private ImageView iv_download;

        public MyViewHolder(View view) {
            super(view);
            tv_form_title = view.findViewById(R.id.tv_form_title);
            iv_download = view.findViewById(R.id.iv_download);
        }
    }


    public SmartCardFormAdapter(Context mContext, List<SmartCardFormResponse> smartCardFormResponses, ItemClick listener) {
        this.mContext = mContext;
        this.smartCardFormResponses = smartCardFormResponses;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_smart_card_form, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        SmartCardFormResponse smartcardDownloadable = smartCardFormResponses.get(position);
        // Utils.isNullReturnNA supplies the fallback text when the form name is null.
        holder.tv_form_title.setText(Utils.isNullReturnNA(smartcardDownloadable.getStrFormName()));

        // Both listeners look up the entry through holder.getAdapterPosition() when the click
        // happens, not through the bound position. A row that has moved since it was bound
        // therefore reports the item it now shows.
        holder.iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadDoc(smartCardFormResponses.get(holder.getAdapterPosition()));
            }
        });

        holder.tv_form_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpenDoc(smartCardFormResponses.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return smartCardFormResponses.size();
    }
}
