/*
 * Shows favourite routes as rows with from and to locations and a checkbox, and runs a selection
 * mode kept in isLongPressActive. A long press on a row while the mode is off toggles that route's
 * selected flag through selectChatMessage and turns the mode on. While the mode is on, taps toggle
 * rows, and the mode turns off once no route is selected. Every toggle calls notifyDataSetChanged,
 * so each bind shows or hides the checkbox to match the mode. clearLongPress only resets the flag,
 * so the caller must refresh the list before the checkboxes hide.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FavouriteRouteInfo;

import java.util.ArrayList;

public class FavouriteRoutesSelectionAdapter extends RecyclerView.Adapter<FavouriteRoutesSelectionAdapter.MyViewHolder> {

    /**
     * Routes shown, by position; selection state lives on each FavouriteRouteInfo, not in the
     * adapter.
     */
    private ArrayList<FavouriteRouteInfo> items = new ArrayList<>();
    private Context context;
    /**
     * Selection mode flag shared by binding, both listeners and selectChatMessage; it decides
     * checkbox visibility and which gesture has any effect.
     */
    private boolean isLongPressActive = false;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favouriteroute_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavouriteRoutesSelectionAdapter.MyViewHolder myViewHolder, final int position) {

        // String concatenation turns a null location into the text null rather than failing.
        myViewHolder.textFromLoc.setText("" + items.get(position).getFromLocation());
        myViewHolder.textToLoc.setText("" + items.get(position).getTolocation());
        myViewHolder.checkBox.setChecked(items.get(position).isSelected());

        // Listeners are replaced on every bind and read getAdapterPosition only when fired, so a
        // recycled holder acts on the row it currently shows.
        setSentMessageSelectListener(myViewHolder);

        // Even positions get white and odd positions grey, so rows 0, 1 and 2 are white, grey and
        // white.
        if (position % 2 == 0) {
            myViewHolder.llMain.setBackgroundResource(R.color.white);
        } else {
            myViewHolder.llMain.setBackgroundResource(R.color.grey);
        }

        if (isLongPressActive) {
            myViewHolder.checkBox.setVisibility(View.VISIBLE);

        } else {
            myViewHolder.checkBox.setVisibility(View.GONE);

        }
    }

    private void setSentMessageSelectListener(final MyViewHolder myViewHolder) {

        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLongPressActive) {
                    // Taps toggle only while selection mode is on; the full refresh then hides
                    // every checkbox if this tap cleared the last selection.
                    selectChatMessage(false, myViewHolder.getAdapterPosition(), myViewHolder.llMain);

                    notifyDataSetChanged();
                }
            }
        });
        myViewHolder.llMain.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongPressActive) {
                    selectChatMessage(true, myViewHolder.getAdapterPosition(), myViewHolder.llMain);
                    notifyDataSetChanged();

                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for it, even when the mode was already on and nothing changed.
                return true;
            }
        });
    }

    /**
     * isSelect is the toggled state of the tapped item. A long press writes it straight away,
     * before the mode check. A click writes it before the list is scanned for selected items.
     */
    private void selectChatMessage(boolean isLongPress, int position, View llMain) {

        // Example: long-pressing an unselected route gives isSelect true, so the route is marked
        // and the mode turns on; tapping the only selected route gives isSelect false, the scan
        // below finds none and the mode turns off.
        boolean isSelect = !items.get(position).isSelected();
        if (isLongPress)
            items.get(position).setSelected(isSelect);

        // Selection mode stays active while at least one item is selected
        if (isSelect && isLongPress) {
            llMain.setVisibility(View.VISIBLE);
            isLongPressActive = true;
        } else {
            items.get(position).setSelected(isSelect);
            isLongPressActive = false;
            // The first selected route found ends the scan with the mode on, so deselecting one of
            // two selected routes leaves the mode active.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    isLongPressActive = true;
                    break;
                }
            }
        }

        if (isLongPressActive) {
            items.get(position).setSelected(isSelect);
            int countSelected = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected())
                    countSelected++;
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Selected flags on the routes stay set and no refresh is sent.
     */
    public void clearLongPress() {
        isLongPressActive = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textFromLoc, textToLoc;
        private ImageView imgnext;
        private LinearLayout llMain;
        private CheckBox checkBox;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textFromLoc = itemView.findViewById(R.id.textFromLoc);
            textToLoc = itemView.findViewById(R.id.textToLoc);
            imgnext = itemView.findViewById(R.id.imgnext);
            llMain = itemView.findViewById(R.id.llMain);
            checkBox = itemView.findViewById(R.id.checkBox);
        }

    }

    public interface CustomListener {
        void onItemClick(int position, View view, FavouriteRouteInfo favouriteRouteInfo);

        void onMessageSelectListener(int count, int selectedMinute);
    }
}
