/*
 * Binds search results between two stops into a RecyclerView of route cards, in one of two modes
 * chosen by strType. In mode "1" each card shows a SearchRouteBetweenStationsModel with depot,
 * schedule times and ETA titles. In any other mode it shows a LocationDataEndtoEnd, taking route
 * number and trip status from the first entry of its halt list and adding one row per leg when the
 * activity's isConnectedTrip reports a connected trip. The constructor and updateBusListing store
 * both the list and the mode, and getItemCount, binding and clicks all read whichever list strType
 * selects. Tapping a card hands the item and the current mode to a GetRouteDetailsListener.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;
import com.torrazo.ctulivetrack.api.bean.LocationDataEndtoEnd;
import com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt;
import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count, binding and click handling all branch on strType, so the list and the mode must
 * always be set together.
 */
public class SearchRouteBetweenStationsAdapter extends RecyclerView.Adapter<SearchRouteBetweenStationsAdapter.MyViewHolder> {

	/**
	 * Read only while strType is "1"; the caller's list is stored by reference, so changes made
	 * through this adapter, such as clearList, reach the caller's list too.
	 */
	private ArrayList<SearchRouteBetweenStationsModel> routeBetweenStationsModels;

    /**
     * Starts as "" and is replaced by the constructor; because the click listener reads this
     * field, a tap uses the mode current at click time, not at bind time.
     */
    private String strType = "";
    /**
     * Read only while strType is anything other than "1"; in that mode routeBetweenStationsModels
     * may still be null, and the other way round.
     */
    private ArrayList<LocationDataEndtoEnd> locationDataEndtoEndList;
    private GetRouteDetailsListener getRouteDetailsListener;
	private Context mContext;

    // strType "1" holds SearchRouteBetweenStationsModel items, any other value LocationDataEndtoEnd items
    public SearchRouteBetweenStationsAdapter(Context c, String strType,
                                             ArrayList<?> betweenStationsModels, GetRouteDetailsListener getRouteDetailsListener) {
        this.mContext = c;
        // strType must be non-null, since equals is called on it; the casts are unchecked, so a
        // list whose elements don't match the mode fails only later, with a ClassCastException
        // when an item is read during binding or a click.
        if (strType.equals("1"))
            this.routeBetweenStationsModels = (ArrayList<SearchRouteBetweenStationsModel>) betweenStationsModels;
        else
            this.locationDataEndtoEndList = (ArrayList<LocationDataEndtoEnd>) betweenStationsModels;

        this.getRouteDetailsListener = getRouteDetailsListener;
        this.strType = strType;
    }

    /**
     * Replaces only the list for the given mode and leaves the other list field as it was; a full
     * refresh follows because the whole list, and possibly the mode, changed.
     */
    public void updateBusListing(ArrayList<?> betweenStationsModels, String strType) {
        if (strType.equals("1"))
            this.routeBetweenStationsModels = (ArrayList<SearchRouteBetweenStationsModel>) betweenStationsModels;
        else
            this.locationDataEndtoEndList = (ArrayList<LocationDataEndtoEnd>) betweenStationsModels;
        this.strType = strType;
        notifyDataSetChanged();
    }

    /**
     * Empties only routeBetweenStationsModels, and it does so in place, so the caller's own list
     * object is emptied as well.
     */
    public void clearList() {
        if (routeBetweenStationsModels != null) {
            routeBetweenStationsModels.clear();
        }
        notifyDataSetChanged();
    }

	@Override
	public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_search_route_between_stations, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each branch sets the visibility of every view it toggles, because a recycled holder may
        // still show the state left by a row bound in the other mode.
        if (strType.equals("1")) {
            SearchRouteBetweenStationsModel searchRouteBetweenStationsModel = routeBetweenStationsModels.get(position);
            holder.tv_SearchRouteBetweenStationsAdapter_routeNumber.setText(String.format(holder.itemView.getContext().getString(R.string.route_no), Utils.isNull(searchRouteBetweenStationsModel.getRouteNo())));
            holder.tv_SearchRouteBetweenStationsAdapter_RouteType.setText(searchRouteBetweenStationsModel.getBusServiceType());
            holder.tv_SearchRouteBetweenStationsAdapter_RouteName.setText(Utils.isNull(searchRouteBetweenStationsModel.getRouteName()));
            holder.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt.setText(Utils.isNull(searchRouteBetweenStationsModel.getDepartureAt()));
            holder.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt.setText(Utils.isNull(searchRouteBetweenStationsModel.getArrivalAt()));
            // Shows the depot line only in this mode; the other branch hides it, so it must be
            // made visible again here for holders reused from that mode.
            holder.tv_depot_name.setText(String.format(holder.itemView.getContext().getString(R.string.depot_name), searchRouteBetweenStationsModel.getDepotName()));
            holder.tv_depot_name.setVisibility(View.VISIBLE);
            holder.lnETAOne.setVisibility(View.GONE);
            holder.lnETATwo.setVisibility(View.GONE);
            holder.tv_origin_departure.setText(String.format(mContext.getString(R.string.origin_departure), searchRouteBetweenStationsModel.getFromstionName()));
            holder.tv_destination_arrival.setText(String.format(mContext.getString(R.string.destination_arrival), searchRouteBetweenStationsModel.getDestination()));
            holder.tv_SearchRouteBetweenStationsAdapter_ETA_At_Source.setText( routeBetweenStationsModels.get(position).getEtaSourceStation());
            holder.tv_SearchRouteBetweenStationsAdapter_ETA_At_Destination.setText(Utils.isNull(routeBetweenStationsModels.get(position).getEtaDestinationStation()));
            // Builds the title as the eta string followed by the station in parentheses; for
            // example, an eta string of "ETA" and the station "Central" give "ETA(Central)".
            holder.tv_SearchRouteBetweenStationsAdapter_ETAAtSource_Title.setText((holder.itemView.getContext().getString(R.string.eta) + "(" + Utils.isNull(searchRouteBetweenStationsModel.getFromstionName()) + ")"));
            holder.tv_SearchRouteBetweenStationsAdapter_ETAAtDest_Title.setText((holder.itemView.getContext().getString(R.string.eta) + "(" + Utils.isNull(searchRouteBetweenStationsModel.getDestination()) + ")"));
            // Stop rows are never filled in this mode, so the container is hidden, even if it
            // still holds rows from an earlier bind in the other mode.
            holder.ll_stop_layout.setVisibility(View.GONE);

        }else {

            // Assigning a LocationDataEndtoEnd element to this variable compiles only because it
            // is a subtype of SearchRouteBetweenStationsModel, which is also why the cast below
            // succeeds.
            SearchRouteBetweenStationsModel searchRouteBetweenStationsModel = locationDataEndtoEndList.get(position);
            holder.lnETAOne.setVisibility(View.GONE);
            holder.lnETATwo.setVisibility(View.GONE);
            holder.tv_depot_name.setVisibility(View.GONE);
            holder.tv_SearchRouteBetweenStationsAdapter_RouteType.setVisibility(View.VISIBLE);

            LocationDataEndtoEnd locationDataEndtoEnd = (LocationDataEndtoEnd) searchRouteBetweenStationsModel;


            locationDataEndtoEnd.getHalt();
            List<ScheduleInGeneralHalt> scheduledStopsModelList = locationDataEndtoEnd.provideHaltList();

            // Holders are reused, so rows from an earlier bind would otherwise pile up; clearing
            // comes before both branches, so the container is empty even when it ends up hidden.
            holder.ll_stop_layout.removeAllViews();

            // With an empty halt list, the route number and type are cleared and the name and
            // times come from the item itself.
            if (!scheduledStopsModelList.isEmpty()) {

                // Route number and trip status come from the first halt only, for example the
                // first leg of a connected trip.
                holder.tv_SearchRouteBetweenStationsAdapter_routeNumber.setText(String.format(holder.itemView.getContext().getString(R.string.route_no), Utils.isNull(scheduledStopsModelList.get(0).getRouteNo())));
                String tripStatus = scheduledStopsModelList.get(0).getTripStatus();
                // Only the exact value "1" shows the on-trip label; null or any other status shows
                // the scheduled label.
                if (tripStatus != null && tripStatus.equals("1")) {
                    holder.tv_SearchRouteBetweenStationsAdapter_RouteType.setText(mContext.getString(R.string.on_trip));
                } else {
                    holder.tv_SearchRouteBetweenStationsAdapter_RouteType.setText(mContext.getString(R.string.scheduled_label));
                }
                holder.tv_SearchRouteBetweenStationsAdapter_RouteName.setText(Utils.isNull(locationDataEndtoEndList.get(position).getFromStationName()) + " - " + Utils.isNull(locationDataEndtoEndList.get(position).getToStationName()));

                holder.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt.setText(Utils.isNull(locationDataEndtoEndList.get(position).getSourceTime()));
                holder.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt.setText(Utils.isNull(locationDataEndtoEndList.get(position).getDestinationTime()));


                holder.tv_origin_departure.setText(String.format(mContext.getString(R.string.origin_departure), locationDataEndtoEnd.getFromStationName()));
                holder.tv_destination_arrival.setText(String.format(mContext.getString(R.string.destination_arrival), locationDataEndtoEnd.getToStationName()));


                // The leg rows are shown only when the activity judges the halt list to be a
                // connected trip; otherwise the container is hidden and stays empty.
                if (SearchRouteBetweenStationsActivity.isConnectedTrip(scheduledStopsModelList)) {
                    holder.ll_stop_layout.setVisibility(View.VISIBLE);
                    // One row per leg of the connected trip
                    for (int i = 0; i < scheduledStopsModelList.size(); i++) {
                        // Inflating with the container as parent but without attaching gives each
                        // row the container's layout params; addView below then attaches it once.
                        View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.merge_sc_stop_layout, holder.ll_stop_layout, false);
                        ((TextView) view.findViewById(R.id.tv_sr_no_stop)).setText((i + 1) + " " + view.getContext().getString(R.string.stop));
                        ((TextView) view.findViewById(R.id.tv_stop_route_no)).setText(String.format(view.getContext().getString(R.string.route_no), scheduledStopsModelList.get(i).getRouteNo()));
                        ((TextView) view.findViewById(R.id.tv_stop_route_name)).setText(scheduledStopsModelList.get(i).getFromStationName() + "-" + scheduledStopsModelList.get(i).getHaltStationName());
                        holder.ll_stop_layout.addView(view);
                    }
                } else {
                    holder.ll_stop_layout.setVisibility(View.GONE);
                }
            } else {
                // Both labels are cleared because a recycled holder could still show the route
                // number and status of the last item it displayed.
                holder.tv_SearchRouteBetweenStationsAdapter_routeNumber.setText("");
                holder.tv_SearchRouteBetweenStationsAdapter_RouteType.setText("");
                holder.tv_SearchRouteBetweenStationsAdapter_RouteName.setText(Utils.isNull(locationDataEndtoEnd.getFromStationName()) + " - " + Utils.isNull(locationDataEndtoEnd.getToStationName()));
                holder.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt.setText(Utils.isNull(locationDataEndtoEnd.getSourceTime()));
                holder.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt.setText(Utils.isNull(locationDataEndtoEnd.getDestinationTime()));
                holder.tv_origin_departure.setText(String.format(mContext.getString(R.string.origin_departure), locationDataEndtoEnd.getFromStationName()));
                holder.tv_destination_arrival.setText(String.format(mContext.getString(R.string.destination_arrival), locationDataEndtoEnd.getToStationName()));
                holder.ll_stop_layout.setVisibility(View.GONE);
            }
        }

    // A new listener is set on every bind, replacing the old one; getAdapterPosition looks up the
    // holder's current position at click time, so a tap stays correct after items shift without a
    // rebind.
    holder.ll_SearchRouteBetweenStationsAdapter.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (strType.equals("1"))
            getRouteDetailsListener.getRouteDetails(routeBetweenStationsModels.get(holder.getAdapterPosition()), strType);
            else
            getRouteDetailsListener.getRouteDetails(locationDataEndtoEndList.get(holder.getAdapterPosition()), strType);

        }
    });


    }

	@Override
	public int getItemCount() {
        // Expects the list for the current mode to be non-null; only that list's size counts.
        if (strType.equals("1"))
            return routeBetweenStationsModels.size();
        else
            return locationDataEndtoEndList.size();
	}

	/**
	 * Looks up every view once per holder, so each bind reuses the stored references instead of
	 * searching the layout again.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView tv_SearchRouteBetweenStationsAdapter_routeNumber, tv_SearchRouteBetweenStationsAdapter_RouteType, tv_SearchRouteBetweenStationsAdapter_RouteName, tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt, tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt, tv_SearchRouteBetweenStationsAdapter_ETA_At_Source, tv_SearchRouteBetweenStationsAdapter_ETA_At_Destination, tv_SearchRouteBetweenStationsAdapter_ETAAtSource_Title, tv_SearchRouteBetweenStationsAdapter_ETAAtDest_Title;
        public TextView tv_origin_departure, tv_destination_arrival, tv_depot_name;

        private LinearLayout ll_SearchRouteBetweenStationsAdapter, lnETAOne, lnETATwo,ll_stop_layout;

		public MyViewHolder(View view) {
			super(view);
			tv_SearchRouteBetweenStationsAdapter_routeNumber = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_routeNumber);
			tv_SearchRouteBetweenStationsAdapter_RouteType = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_RouteType);
			tv_SearchRouteBetweenStationsAdapter_RouteName = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_RouteName);
			tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleDepartAt);
			tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ScheduleArriveAt);
			tv_SearchRouteBetweenStationsAdapter_ETA_At_Source = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETA_At_Source);
			tv_SearchRouteBetweenStationsAdapter_ETA_At_Destination = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETA_At_Destination);
			tv_SearchRouteBetweenStationsAdapter_ETAAtSource_Title = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETAAtSource_Title);
			tv_SearchRouteBetweenStationsAdapter_ETAAtDest_Title = (TextView) view.findViewById(R.id.tv_SearchRouteBetweenStationsAdapter_ETAAtDest_Title);
            tv_origin_departure = (TextView) view.findViewById(R.id.tv_origin_departure);
            tv_destination_arrival = (TextView) view.findViewById(R.id.tv_destination_arrival);
            ll_stop_layout = (LinearLayout) view.findViewById(R.id.ll_stop_layout);
            tv_depot_name = (TextView) view.findViewById(R.id.tv_depot_name);
			ll_SearchRouteBetweenStationsAdapter = (LinearLayout) view.findViewById(R.id.ll_SearchRouteBetweenStationsAdapter);
            lnETAOne = (LinearLayout) view.findViewById(R.id.lnETAOne);
            lnETATwo = (LinearLayout) view.findViewById(R.id.lnETATwo);
		}
	}

	/**
	 * Implementers receive the tapped item with the mode in effect at the tap, and must check
	 * strType before casting the item to LocationDataEndtoEnd.
	 */
	public interface GetRouteDetailsListener {
		public void getRouteDetails(SearchRouteBetweenStationsModel searchRouteBetweenStationsModel, String strType);
	}

}
