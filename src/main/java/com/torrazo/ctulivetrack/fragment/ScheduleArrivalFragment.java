/*
 * Shows today's scheduled bus arrivals in a list. When the view is created, the list and the
 * empty-routes text are both hidden, today's date is formatted, and the hosting
 * TotalNoOfBusesActivity is asked for the scheduled buses. Results come in through
 * loadDataForScheduleTrip, which shows the list or the empty text and sets the activity's static
 * intRecordFound flag. Tapping a row opens TripDetailsActivity for that trip. Exceptions in both
 * paths are caught and printed, so a failure leaves the views as they were.
 */
package com.torrazo.ctulivetrack.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.torrazo.ctulivetrack.adapter.ScheduleArrivalAdapter;
import com.torrazo.ctulivetrack.api.bean.ScheduleArrivalList;
import com.torrazo.ctulivetrack.api.bean.TripInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleArrivalFragment extends Fragment  {
    ListView sceduleList;
    TextView tvnoroutes;
    String formattedDate;

    /**
     * Starts at 0 and is set to 1 by onDataNotFound; nothing in this class reads it.
     */
    int intCall = 0;

    ArrayList<ScheduleArrivalList> busesLists;
    ArrayList<TripInfo> tripInfos;

    public ScheduleArrivalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_schedule_arrival, container, false);

        try {
            System.out.println("MMS_onCreateView");

            sceduleList = view.findViewById(R.id.sceduleList);
            tvnoroutes =  view.findViewById(R.id.tvnoroutes);

            // Both views stay hidden until loadDataForScheduleTrip runs, so neither the list nor
            // the empty message shows while the data loads.
            sceduleList.setVisibility(View.GONE);
            tvnoroutes.setVisibility(View.GONE);

            busesLists = new ArrayList<>();

            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);

            // The pattern gives zero-padded two-digit day and month with a four-digit year,
            // separated by hyphens, in the device's default locale.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            formattedDate = df.format(c);

            System.out.println("showdate : " + formattedDate);


            // The cast throws ClassCastException if the host is another activity, and a detached
            // fragment gets null here. Both are caught below, so the view is returned but no data
            // is requested.
            TotalNoOfBusesActivity totalNoOfBusesActivity = (TotalNoOfBusesActivity)getActivity();
            totalNoOfBusesActivity.callBusList(TotalNoOfBusesActivity.TYPE_OF_BUS.SCHEDULED);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. A null list, or a call made before onCreateView has bound the views,
     * throws inside the try and is only printed.
     */
    public void loadDataForScheduleTrip(List<ScheduleArrivalList> scheduleArrivalBusList, int intCheckRecord) {

        try {
            busesLists = new ArrayList<>(scheduleArrivalBusList);
            if (busesLists.size() > 0) {
                // This static flag on the activity is shared by every instance: 1 means at least
                // one scheduled row was shown, and the else branch sets it to 0.
                TotalNoOfBusesActivity.intRecordFound = 1;

                tvnoroutes.setVisibility(View.GONE);
                sceduleList.setVisibility(View.VISIBLE);
                ScheduleArrivalAdapter sceduleListAdapter = new ScheduleArrivalAdapter(busesLists, getActivity(), new ScheduleArrivalAdapter.ItemClick() {
                    @Override
                    public void onItemClick(int position, View view, ScheduleArrivalList scheduleArrivalList) {
                        // The tapped row's trip id is passed under the extra key "tripId", the
                        // same key SpecificTrips_Fragment uses.
                        Intent i = new Intent(getActivity(), TripDetailsActivity.class);
                        i.putExtra("tripId", scheduleArrivalList.getTripid());
                        startActivity(i);
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                sceduleList.setAdapter(sceduleListAdapter);
                sceduleListAdapter.notifyDataSetChanged();
            }
            else {
                TotalNoOfBusesActivity.intRecordFound = 0;
                sceduleList.setVisibility(View.GONE);
                tvnoroutes.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception obj){
            System.out.println("ERRRO==> "+obj.getMessage());
        }
    }

    /**
     * Shows a short toast in the current activity and marks intCall as 1.
     */
    public void onDataNotFound(){
        intCall = 1;
        Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
    }
}
