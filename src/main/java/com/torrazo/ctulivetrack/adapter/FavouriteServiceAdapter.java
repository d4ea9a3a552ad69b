/*
 * ListView adapter over FavouriteRouteInfo rows in favouriteroute_item. The rows come either
 * directly from the caller or from FavouriteMaster services, which the second constructor
 * converts. getView picks each text by which fields are null, so one layout serves both trips and
 * services. It then wires the tap, the confirm-before-delete long press and the alternating
 * colours the same way Favorite_BusStops_Adapter does.
 */
package com.torrazo.ctulivetrack.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite trips (type 4): route number and start time, then from and to; or the favourite
 * services (type 2, FavouriteMaster rows): the service number alone.
 * A tap opens the row (ItemClick); a long press asks, then hands the row's favouritesdataid and
 * position to the OnPositionAdapterListener, which deletes it.
 */
public class FavouriteServiceAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list for the first constructor, but a list owned by the adapter for the
     * FavouriteMaster one. In the second case, later changes to the services list do not show.
     */
    private ArrayList<FavouriteRouteInfo> items;
    private OnPositionAdapterListener itemListener;
    /**
     * Invoked on every tap without a null check.
     */
    private final ItemClick itemClick;

    public FavouriteServiceAdapter(Context context, ArrayList<FavouriteRouteInfo> items, OnPositionAdapterListener itemListener, ItemClick itemClick) {
        this.context = context;
        this.items = items;
        this.itemListener = itemListener;
        this.itemClick = itemClick;
    }

    /**
     * Each service becomes a row holding only its id and its service number as route number. The
     * id is what a later delete hands on.
     */
    public FavouriteServiceAdapter(Context context, List<FavouriteMaster> services, OnPositionAdapterListener itemListener, ItemClick itemClick) {
        // Delegates with a new empty list, so the loop fills the adapter's own list. services must
        // be non-null for the loop.
        this(context, new ArrayList<FavouriteRouteInfo>(), itemListener, itemClick);
        for (FavouriteMaster service : services) {
            FavouriteRouteInfo item = new FavouriteRouteInfo();
            item.setFavouritesDataId(service.getId());
            item.setRouteNo(service.getServiceno());
            items.add(item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position stands in as the id, so it shifts when rows are removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.favouriteroute_item, viewGroup, false);
        }
        // The first text is the route number, plus two spaces and the start time when one is set.
        // For example, "12A" and "08:30" give "12A  08:30". The second text is "from - to" when a
        // from-location exists, and empty otherwise.
        final FavouriteRouteInfo item = items.get(position);
        ((TextView) view.findViewById(R.id.textFromLoc)).setText(item.getSch_tripstarttime() == null ? item.getRouteNo() : item.getRouteNo() + "  " + item.getSch_tripstarttime());
        ((TextView) view.findViewById(R.id.textToLoc)).setText(item.getFromLocation() == null ? "" : item.getFromLocation() + " - " + item.getTolocation());
        LinearLayout llMain = view.findViewById(R.id.llMain);
        // A new listener is attached on each call, holding this call's item.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position, v, item);
            }
        });
        llMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Non-cancelable, so only yes or no closes the dialog, and only yes reaches the
                // listener.
                new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                        .setMessage(context.getString(R.string.fav_delete_msg_alert))
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The position passed is the one captured at bind time.
                                itemListener.onPositionClicked(item.getFavouritesDataId(), position);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .show();
                // Consumes the long press so a tap does not follow.
                return true;
            }
        });
        // Reset on every call so a recycled row takes its own colour: even rows white, odd rows
        // grey.
        llMain.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.grey);
        return view;
    }

    public interface ItemClick {
        void onItemClick(int position, View view, FavouriteRouteInfo favouriteRouteInfo);
    }
}
