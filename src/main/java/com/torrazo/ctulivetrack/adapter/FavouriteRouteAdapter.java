/*
 * Shows favourite routes as from/to pairs in a RecyclerView, with each row's checkbox mirroring
 * the route's selected flag. A tap passes the position, view and route to ItemClick. A long press
 * opens a confirmation dialog, and choosing yes passes the route's FavouritesDataId and position
 * to OnPositionAdapterListener. The adapter never deletes anything itself. Rows alternate white
 * and grey backgrounds by position. The private selection helpers track a long-press selection
 * mode in isLongPressActive, using the selected flags stored on the items.
 */
package com.torrazo.ctulivetrack.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;

import java.util.ArrayList;

public class FavouriteRouteAdapter extends RecyclerView.Adapter<FavouriteRouteAdapter.MyViewHolder> {
    private ArrayList<FavouriteRouteInfo> items;
    private Context context;
    /**
     * True while at least one route is in long-press selection; only the private selection helpers
     * read or change it.
     */
    private boolean isLongPressActive = false;
    private OnPositionAdapterListener itemListener;
    private final ItemClick itemClick;

    public FavouriteRouteAdapter(Context context, ArrayList<FavouriteRouteInfo> items, OnPositionAdapterListener itemListenerr, ItemClick itemClick) {
        this.items = items;
        this.context = context;
        itemListener = itemListenerr;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View linearLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favouriteroute_item, viewGroup, false);
        return new MyViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.textFromLoc.setText("" + items.get(position).getFromLocation());
        myViewHolder.textToLoc.setText("" + items.get(position).getTolocation());
        // The checkbox only reflects the model; nothing in this adapter updates the model when the
        // box is toggled.
        myViewHolder.checkBox.setChecked(items.get(position).isSelected());
        // Listeners are replaced on every bind, so each one captures the position the holder is
        // showing now.
        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.onItemClick(position, view, items.get(position));
            }
        });
        myViewHolder.llMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // setCancelable(false) means the dialog closes only through its yes or no buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(context.getString(R.string.fav_delete_msg_alert))
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Deletion is handed to the listener with the item's ID and
                                // position; the list and the notifications are left to that
                                // listener.
                                deletePos(items.get(position).getFavouritesDataId(), position);
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
                // Returning true consumes the long press.
                return true;
            }
        });

        // Even positions get white and odd positions grey, so position 0 is white and position 1
        // grey. Both branches are needed because recycled holders keep their last background.
        if ((position % 2 == 0)) {
            myViewHolder.llMain.setBackgroundResource(R.color.white);
        } else {
            myViewHolder.llMain.setBackgroundResource(R.color.grey);
        }
    }

    private void deletePos(int FavouritesDataId, int inpos) {
        itemListener.onPositionClicked(FavouritesDataId, inpos);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setSentMessageSelectListener(final MyViewHolder myViewHolder) {
        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLongPressActive) {
                    notifyDataSetChanged();
                }
            }
        });
        myViewHolder.llMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongPressActive) {
                    notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    /**
     * Toggles a route's selection. For example, a long press on an unselected route selects it,
     * shows the given view and turns selection mode on. A plain tap on an unselected route while
     * another route is already selected selects it as well. In every case where the mode ends up
     * active, the affected row is redrawn.
     */
    private void selectChatMessage(boolean isFromLongPress, int position, View view) {
        boolean isChecked = !items.get(position).isSelected();
        if (isFromLongPress) {
            items.get(position).setSelected(isChecked);
        }

        if (isChecked && isFromLongPress) {
            view.setVisibility(View.VISIBLE);
            isLongPressActive = true;
        } else {
            isLongPressActive = false;
            // Selection mode stays on as long as any route is still selected.
            for (int i = 0; i < items.size(); i++) {
                // make sure at least one is to be checked else make false
                if (items.get(i).isSelected()) {
                    isLongPressActive = true;
                    break;
                }
            }
        }

        if (isLongPressActive) {
            items.get(position).setSelected(isChecked);
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelected();
            }
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by the owner to react to a plain tap on a route row.
     */
    public interface ItemClick {
        void onItemClick(int position, View view, FavouriteRouteInfo favouriteInfo);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textFromLoc, textToLoc;
        private ImageView imgnext;
        private LinearLayout llMain;
        private CheckBox checkBox;

        public MyViewHolder(View view) {
            super(view);
            textFromLoc = view.findViewById(R.id.textFromLoc);
            textToLoc = view.findViewById(R.id.textToLoc);
            imgnext = view.findViewById(R.id.imgnext);
            llMain = view.findViewById(R.id.llMain);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }
}
