/*
 * Lists favourite stations, each row showing the station name and a menu trigger. Tapping the
 * trigger opens a popup menu whose remove entry reports that row's station ID through the
 * MenuItemClick callback. The adapter itself never changes its list; removing the station and
 * refreshing the list are left to the callback's receiver.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FavoriteInfo2;

import java.util.ArrayList;

public class FavoriteAdapter2 extends BaseAdapter {
    private Context context;
    private ArrayList<FavoriteInfo2> items;
    /**
     * Receives the station ID when remove is chosen from a row's popup.
     */
    MenuItemClick ItemClick;
    public FavoriteAdapter2(Context context, ArrayList<FavoriteInfo2> items, MenuItemClick ItemClick) {
        this.context = context;
        this.items = items;
        this.ItemClick=ItemClick;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh holder is used only for newly inflated rows; recycled rows bring their holder
        // back through the tag.
        ViewHolder holder = new ViewHolder();
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.favourite_list_item_two,null);
            holder.tvroutename = view.findViewById(R.id.tvroutename);
            holder.lnmenuitem = view.findViewById(R.id.lnmenuitem);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // Concatenating with "" converts the name to a String, so a null name appears as the text
        // "null".
        holder.tvroutename.setText(""+items.get(position).getStationName());

        // The listener is set again on every getView, so a recycled row always captures the
        // position it is now showing.
        holder.lnmenuitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PopupMenu pop = new PopupMenu(context, view);
                pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.item_remove:
                                // Reports the station ID of the row whose position was captured
                                // when this listener was set.
                                ItemClick.GetMenuPosition(items.get(position).getStationId());
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                pop.inflate(R.menu.popup_menu_remove);
                pop.show();
            }
        });
        return view;
    }
    private class ViewHolder {
        private TextView tvroutename;
        private LinearLayout lnmenuitem;
    }

    /**
     * Implemented by the screen that owns the list; it receives the station ID to remove.
     */
    public interface MenuItemClick
    {
        public void GetMenuPosition(String stationId);
    }
}
