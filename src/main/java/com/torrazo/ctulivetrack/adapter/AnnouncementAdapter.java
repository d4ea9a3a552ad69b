/*
 * Binds AnnouncementList beans to the same row_alert layout the alerts list uses. It reuses the
 * layout's text and date views and hides its title view. Views are looked up once when a holder is
 * created, and onBindViewHolder fills the text and the date from the bean at that position, each
 * through Utils.checkValue. The list is kept by reference, so changes to it need a notify call.
 */
package com.torrazo.ctulivetrack.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.AnnouncementList;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.List;

/**
 * Announcements, one row each: the text and its release date (an announcement has no title).
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder> {

    /**
     * The caller's list; it must be non-null, because getItemCount calls size() on it.
     */
    private List<AnnouncementList> announcementLists;

    public AnnouncementAdapter(List<AnnouncementList> announcementLists) {
        this.announcementLists = announcementLists;
    }

    static class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        TextView tvText, tvDate;

        AnnouncementViewHolder(View view) {
            super(view);
            // The title is hidden once, when the holder is created. No bind makes it visible
            // again, so recycled rows also stay without a title.
            view.findViewById(R.id.tv_alert_title).setVisibility(View.GONE);
            tvText = view.findViewById(R.id.tv_alert_text);
            tvDate = view.findViewById(R.id.tv_alert_date);
        }
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_alert, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int position) {
        // RecyclerView gives a position within the list's size, provided the list was not changed
        // without a notify call.
        AnnouncementList announcement = announcementLists.get(position);
        holder.tvText.setText(Utils.checkValue(announcement.getAnnouncementDetail()));
        holder.tvDate.setText(Utils.checkValue(announcement.getAnnouncementReleaseDate()));
    }

    @Override
    public int getItemCount() {
        return announcementLists.size();
    }
}
