/*
 * Lists nearby stops from NearByStopData items, showing each stop's name, its distance with a
 * kilometre suffix taken from resources, and its route names in a JustifiedTextView. Taps on a
 * row's route area are not handled here. They are passed to the ItemClick given to the
 * constructor, along with the position, the tapped view and the stop's data. Views are cached in a
 * ViewHolder kept in the row's tag.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.NearByStopsResponse;
import com.torrazo.ctulivetrack.justify_textview.JustifiedTextView;

import java.util.ArrayList;

public class NearMeAdapter2 extends BaseAdapter {

    private Context context;
    private ArrayList<NearByStopsResponse.NearByStopData> items;
    private boolean langType;
    /**
     * Receiver for row taps, set once in the constructor and called from the listener that getView
     * attaches.
     */
    private final ItemClick itemClick;

    public NearMeAdapter2(Context context, ArrayList<NearByStopsResponse.NearByStopData> items,
                          boolean lngType, ItemClick itemClick) {

        this.context = context;
        this.items = items;
        this.langType = lngType;
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        // Count, item and id come straight from the caller's list; the id equals the position.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A holder is kept only for a newly inflated row; a recycled row supplies its own through
        // the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.nearme_list_item_two, null);

            viewHolder.tvtriptitle = (TextView) convertView.findViewById(R.id.tvtriptitle);
            viewHolder.tvdistancewalk = (TextView) convertView.findViewById(R.id.tvdistancewalk);
            viewHolder.tvbusno = (TextView) convertView.findViewById(R.id.tvbusno);
            viewHolder.tvroutename = (TextView) convertView.findViewById(R.id.tvroutename);
            viewHolder.tvroutetime = (TextView) convertView.findViewById(R.id.tvroutetime);
            viewHolder.lnroutename = (LinearLayout) convertView.findViewById(R.id.lnroutename);
            viewHolder.lnroutedetailone = (LinearLayout) convertView.findViewById(R.id.lnroutedetailone);
            viewHolder.lnroutedetailtwo = (LinearLayout) convertView.findViewById(R.id.lnroutedetailtwo);
            viewHolder.tvbusnotwo = (TextView) convertView.findViewById(R.id.tvbusnotwo);
            viewHolder.tvroutenametwo = (TextView) convertView.findViewById(R.id.tvroutenametwo);
            viewHolder.tvroutetimetwo = (TextView) convertView.findViewById(R.id.tvroutetimetwo);
            viewHolder.tvrouteName = (JustifiedTextView) convertView.findViewById(R.id.tvrouteName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {

            viewHolder.tvtriptitle.setText("" + items.get(position).getStationname());
            // The distance is joined with a space and the localized km string, so a distance of
            // 1.2 becomes "1.2 " followed by the R.string.km text.
            viewHolder.tvdistancewalk.setText(items.get(position).getDistance() + " " + context.getString(R.string.km));
            viewHolder.tvrouteName.setText("" + items.get(position).getRoutenames());

            // The listener is replaced on every bind, so a recycled row reports its current
            // position and item, not the ones it was first built for.
            viewHolder.lnroutename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // An exception thrown by the receiver is caught and printed instead of
                        // escaping the click.
                        itemClick.onItemClick(position, v, items.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // A binding failure is printed and the row is still returned, possibly with text left
            // from its previous use.
            e.printStackTrace();
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tvtriptitle, tvdistancewalk, tvbusno, tvroutename, tvroutetime, tvbusnotwo, tvroutenametwo,
                tvroutetimetwo;
        private LinearLayout lnroutename, lnroutedetailone, lnroutedetailtwo;
        private JustifiedTextView tvrouteName;
    }

    /**
     * Callback the host supplies to react to a tapped stop; it gets the list position, the tapped
     * view and that stop's data.
     */
    public interface ItemClick {
        public void onItemClick(int position, View v, NearByStopsResponse.NearByStopData mData);
    }
}
