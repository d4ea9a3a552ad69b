/*
 * Binds a list of TripInfo stops to trip_details_list_item rows and picks each row's look from the
 * trip status and whether the stop is covered. onBindViewHolder reads one TripInfo per position,
 * sets texts, icons and background, and wires two click handlers that report through the ItemClick
 * callback given to the constructor. A row tap sends index 1 and a bell tap sends index 2, each
 * with the adapter-wide visibilityFlag. Only the bell tap updates that flag, so a row tap passes
 * on whatever the last bell tap left there.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.List;

public class TripBusAdapter extends RecyclerView.Adapter<TripBusAdapter.MyViewHolder> {


    protected static final String TAG = "TripBusAdapter";
    Context context;
    /**
     * Receives every row and bell tap; the adapter reports clicks only through this callback.
     */
    ItemClick itemClick;
    /**
     * Shared by all rows: a bell tap sets it to the leading number of getMinBefore minus one, or
     * to -1 when that text is empty.
     */
    int pos = -1;
    /**
     * Leading number of getMinBefore from the last bell tap, or 0 when no reminder text was
     * stored.
     */
    int tempvalue = 0;
    /**
     * True after a bell tap on a stop with reminder text; both click handlers pass it to the
     * callback.
     */
    boolean visibilityFlag = false;
    /**
     * Held as given by the constructor; getItemCount and the bell handler read this same list.
     */
    private List<TripInfo> tripsList;
    private int selectedItem = -1;

    public TripBusAdapter(List<TripInfo> tripsListt, Context context, ItemClick itemClick) {
        tripsList = tripsListt;
        this.itemClick = itemClick;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_details_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final TripInfo tripInfo = tripsList.get(position);

        // Any status other than Running or Completed (case ignored) shows only the schedule: the
        // actual-time fields and both icons are hidden, the background is light, and the departure
        // field shows the scheduled arrival.
        if (!tripInfo.getTripStatus().equalsIgnoreCase("Running") && !tripInfo.getTripStatus().equalsIgnoreCase("Completed")){
            holder.imgAlarm.setVisibility(View.GONE);
            holder.imgTea.setVisibility(View.GONE);
            holder.txtActualArrivalTime.setVisibility(View.GONE);
            holder.txtActualDeparture.setVisibility(View.GONE);

            holder.lnmain.setBackgroundColor(Color.parseColor("#ececf6"));
            holder.imgcrossicon.setImageResource(R.drawable.circle);


            holder.txtDeparture.setText(tripInfo.getScheluledarrivaltime());

        }
        else {
            holder.imgAlarm.setVisibility(View.VISIBLE);
            holder.txtActualArrivalTime.setVisibility(View.VISIBLE);
            holder.txtActualDeparture.setVisibility(View.VISIBLE);
            // station not covered yet
            if (!(tripInfo.getIscovered() == 1 || tripInfo.getIscovered() == 3)) {

                // Iscovered values other than 1 and 3 land here; the row starts with the estimated
                // departure, which the missed-stop branch below replaces with the ETA.
                holder.txtDeparture.setText(tripInfo.getEtd());

                System.out.println("Stop Name : " + tripInfo.getStopname() + ",ETD : " + tripInfo.getEtd());
                // A missed stop is drawn like a covered one (grey background, circle_one, bell
                // INVISIBLE so it keeps its space) but with empty actual-time fields.
                if (Utils.setValueEmpty(tripInfo.getMissedActualScheduleStatus()).equalsIgnoreCase("missed stop")) {
                    holder.lnmain.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                    holder.imgcrossicon.setImageResource(R.drawable.circle_one);
                    holder.imgAlarm.setVisibility(View.INVISIBLE);
                    holder.txtActualArrivalTime.setText("");
                    holder.txtActualDeparture.setText("");
                    holder.txtDeparture.setText(tripInfo.getETA());
                    System.out.println("Stop Name : " + tripInfo.getStopname() + ",ETA : " + tripInfo.getETA());
                } else {
                    // Not missed: the actual-time columns show the estimates, ETA and ETD, and the
                    // row gets the white background with the plain circle.
                    holder.imgAlarm.setVisibility(View.VISIBLE);
                    holder.txtActualArrivalTime.setText("" + tripInfo.getETA());
                    holder.txtActualDeparture.setText("" + tripInfo.getEtd());
                    holder.lnmain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.imgcrossicon.setImageResource(R.drawable.circle);

                }


                // Meal stations show imgTea: Lunch and Dinner get their own icons, while Tea and
                // Breakfast both fall through to ic_tea; any other type hides it.
                if (Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Lunch") ||
                        Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Dinner") ||
                        Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Tea") ||
                        Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Breakfast")) {
                    holder.imgTea.setVisibility(View.VISIBLE);

                    if (Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Lunch"))
                        holder.imgTea.setImageResource(R.drawable.ic_lunch);
                    else if (Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Dinner"))
                        holder.imgTea.setImageResource(R.drawable.ic_dinner);
                    else
                        holder.imgTea.setImageResource(R.drawable.ic_tea);

                } else
                    holder.imgTea.setVisibility(View.GONE);
            }
            // covered station
            else {

                // Covered stops (iscovered 1 or 3) show the recorded arrival and departure, and
                // the departure column repeats the actual arrival time.
                holder.lnmain.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                holder.imgcrossicon.setImageResource(R.drawable.circle_one);
                holder.imgAlarm.setVisibility(View.INVISIBLE);
                holder.txtActualArrivalTime.setText(tripInfo.getActualarrivaltime());
                holder.txtActualDeparture.setText(tripInfo.getActualdeparturetime());
                holder.txtDeparture.setText(tripInfo.getActualarrivaltime());

                System.out.println("Stop Name : " + tripInfo.getStopname() + ",Actualarri : " + tripInfo.getActualarrivaltime());
                // Same meal-icon choice as for stops not yet covered.
                if (Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Lunch") ||
                        Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Dinner") ||
                        Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Tea") ||
                        Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Breakfast")) {
                    holder.imgTea.setVisibility(View.VISIBLE);

                    if (Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Lunch"))
                        holder.imgTea.setImageResource(R.drawable.ic_lunch);
                    else if (Utils.setValueEmpty(tripInfo.getStationType()).equalsIgnoreCase("Dinner"))
                        holder.imgTea.setImageResource(R.drawable.ic_dinner);
                    else
                        holder.imgTea.setImageResource(R.drawable.ic_tea);
                } else
                    holder.imgTea.setVisibility(View.GONE);
            }
            // Runs after the branches above may have shown the bell, so a completed trip hides it
            // on every stop.
            if (tripInfo.getTripStatus().equalsIgnoreCase("Completed"))
                holder.imgAlarm.setVisibility(View.INVISIBLE);


        }
        // Set on every row whichever branch ran, so a recycled view never keeps another stop's
        // text in these fields.
        holder.txtArrivalTime.setText(tripInfo.getScheluledarrivaltime());
        holder.txtStopName.setText(tripInfo.getStopname());
        holder.txtStopStatus.setText(Utils.setValueEmpty(tripInfo.getMissedActualScheduleStatus()));

        // The bell image follows isAlarmSet whether or not the bell is visible: ic_bell_disable
        // when an alarm is set, ic_bell otherwise.
        if (tripInfo.isAlarmSet()) {
            holder.imgAlarm.setImageResource(R.drawable.ic_bell_disable);
        } else {
            holder.imgAlarm.setImageResource(R.drawable.ic_bell);
        }

        // The row tap sends the shared visibilityFlag from the last bell tap, not a value worked
        // out for this row.
        holder.lnitemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(1, visibilityFlag, tripInfo);
            }
        });
        // Index 2 means an alarm tap; it does nothing while the ETA is empty. For a stop that
        // already has a reminder, the dialog opens with update and remove.
        holder.imgAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Position is the value captured at bind time; the list entry at that index is
                    // read when the tap happens.
                    if (TextUtils.isEmpty(tripsList.get(position).getETA())) {
                    } else {
                        // The first space-separated token of getMinBefore is parsed as minutes, so
                        // "10 min" gives tempvalue 10 and pos 9, and visibilityFlag becomes true
                        // for the callback.
                        if (!tripsList.get(position).getMinBefore().equalsIgnoreCase("")) {

                            pos = Integer.parseInt(tripsList.get(position).getMinBefore().split(" ")[0]);
                            tempvalue = Integer.parseInt(tripsList.get(position).getMinBefore().split(" ")[0]);
                            pos = tempvalue;
                            pos = pos - 1;
                            visibilityFlag = true;
                        } else {
                            // Empty reminder text resets the shared state, so the callback gets
                            // visibilityFlag false.
                            tempvalue = 0;
                            pos = -1;
                            visibilityFlag = false;
                        }

                        itemClick.onItemClick(2, visibilityFlag, tripInfo);
                    }

            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts the list passed in; the bell handler indexes that same list.
        return tripsList.size();
    }

    /**
     * Index is 1 for a row tap and 2 for a bell tap; visibilityFlag is the adapter's shared flag
     * at that moment.
     */
    public interface ItemClick {
        void onItemClick(int index, boolean visibilityFlag, TripInfo tripInfo);
    }

    /**
     * Looks up each view by id once per inflated row, so binding reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtArrivalTime, txtStopName, txtDeparture, txtActualArrivalTime, txtStopStatus, txtActualDeparture;
        public ImageView imgAlarm, imgTea, imgcrossicon;
        public LinearLayout lnitemclick, lnmain;


        public MyViewHolder(View view) {
            super(view);
            txtArrivalTime = view.findViewById(R.id.txtArrivalTime);
            txtStopName = view.findViewById(R.id.txtStopName);
            txtDeparture = view.findViewById(R.id.txtDeparture);
            txtActualArrivalTime = view.findViewById(R.id.txtActualArrivalTime);
            txtStopStatus = view.findViewById(R.id.txtStopStatus);
            txtActualDeparture = view.findViewById(R.id.txtActualDeparture);
            lnitemclick = view.findViewById(R.id.lnitemclick);
            lnmain = view.findViewById(R.id.lnmain);
            imgAlarm = view.findViewById(R.id.imgAlarm);
            imgTea = view.findViewById(R.id.imgTea);
            imgcrossicon = view.findViewById(R.id.imgcrossicon);


        }
    }
}
