/*
 * Shows the connecting trips between two stations, which arrive as a LocationDataEndtoEnd extra.
 * It lists that object's halts and opens the trip details screen when a row is tapped. Callers
 * build the launching intent with startEndToEndConnectivity.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.adapter.EndToEndConnectionAdapter;
import com.torrazo.ctulivetrack.api.bean.LocationDataEndtoEnd;
import com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt;
import com.torrazo.ctulivetrack.databinding.ActivityEndToEndConnectivityBinding;

public class EndToEndConnectionActivity extends AppCompatActivity implements View.OnClickListener, EndToEndConnectionAdapter.OnRouteClickListener {
    ActivityEndToEndConnectivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_end_to_end_connectivity);
        setToolbar();
        // The key "args1" must match the one written by startEndToEndConnectivity; without the
        // extra, the station names and list stay empty.
        LocationDataEndtoEnd endtoEnd = getIntent().getParcelableExtra("args1");
        if (endtoEnd != null) {
            mBinding.setSourceStation((endtoEnd.getFromStationName()));
            mBinding.setDestinationStation(endtoEnd.getToStationName());
            // The activity itself is the route click listener, so taps on a row arrive in
            // onRouteClick.
            EndToEndConnectionAdapter adapter = new EndToEndConnectionAdapter(endtoEnd.provideHaltList(), this);
            mBinding.rvConnectedTrip.setAdapter(adapter);
        }
    }

    private void setToolbar() {
        mBinding.includeSmartCardToolbar.tvTitle.setText(getString(R.string.app_name));
        // Binding this listener is what routes the toolbar's back image to onClick.
        mBinding.setListener(this);
    }

    public static Intent startEndToEndConnectivity(Context context, LocationDataEndtoEnd endtoEnd) {
        Intent intent = new Intent(context, EndToEndConnectionActivity.class);
        // The LocationDataEndtoEnd goes in as a Parcelable under the same key onCreate reads back.
        intent.putExtra("args1", endtoEnd);
        return intent;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRouteClick(ScheduleInGeneralHalt scheduleInGeneralHalt) {
        // Only the tapped halt's trip id is handed to the details screen.
        startActivity(TripDetailsActivity.getStartIntent(this, scheduleInGeneralHalt.getTripId()));
    }
}
