/*
 * Backs an expandable list of trip history complaints: group rows come from deptList and child
 * rows from each header's getItemList. Both kinds of row reuse convertView when one is given,
 * inflate their layout otherwise, and then fill their text fields by id. Child rows show the
 * complaint date, grievance type, description, mobile number and service number, and only the
 * grievance type passes through checkResponce. Group rows show the trimmed complaint ID, and ids
 * are plain positions with hasStableIds false.
 */
package com.torrazo.ctulivetrack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.TripHistoryHeaderInfo;
import com.torrazo.ctulivetrack.api.bean.TripHistoryItemDetail;

import java.util.ArrayList;

/**
 * Expandable list in which each group is a trip history header showing its complaint ID. Its
 * children are the TripHistoryItemDetail entries from that header's item list.
 */
public class FeedbackAdapter extends BaseExpandableListAdapter {
    private Context _context;
    /**
     * Headers are kept as passed and every count and lookup reads them directly, so a header with
     * an empty item list shows no children.
     */
    private ArrayList<TripHistoryHeaderInfo> deptList;

    public FeedbackAdapter(Context context, ArrayList<TripHistoryHeaderInfo> deptList) {
        this._context = context;
        this.deptList = deptList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Both indexes must be in range: the group index in deptList and the child index in that
        // group's item list.
        return deptList.get(groupPosition).getItemList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only indexes within their group, so the same id appears in every group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        TripHistoryItemDetail detailInfo = (TripHistoryItemDetail) getChild(groupPosition, childPosition);


        String compDate = detailInfo.getComplainDate();
        String grvType = detailInfo.getGrievanceType();
        String feedDesc = detailInfo.getFeedDesc();
        String mobileNo = detailInfo.getMobileNo();
        String serviceNo = detailInfo.getServiceNo();

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent, so nothing is attached here; the returned view is what
            // the list shows.
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView tv_compDate = (TextView) convertView.findViewById(R.id.compDateTxt);
        tv_compDate.setText(compDate);

        TextView tv_gevType = (TextView) convertView.findViewById(R.id.grvieceTypeTxt);
        // Only the grievance type is cleaned by checkResponce; the other four fields are shown
        // exactly as returned.
        tv_gevType.setText(checkResponce(grvType));

        TextView tv_desc = (TextView) convertView.findViewById(R.id.feedbackDescTxt);
        tv_desc.setText(feedDesc);

        TextView tv_mobileNo = (TextView) convertView.findViewById(R.id.feedbackMobileNoTxt);
        tv_mobileNo.setText(mobileNo);

        TextView tv_serviceNo = (TextView) convertView.findViewById(R.id.feedbackserviceNoTxt);
        tv_serviceNo.setText(serviceNo);


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return deptList.get(groupPosition).getItemList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return deptList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return deptList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TripHistoryHeaderInfo headerInfo = (TripHistoryHeaderInfo) getGroup(groupPosition);


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.compIdTxt);
        System.out.println("MMM_compIdTxt :" + headerInfo.getComplainID().trim());
        // getComplainID must not return null, since trim is called on it here and in the log line
        // above.
        tv.setText(headerInfo.getComplainID().trim());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }


    /**
     * Returns N/A for null, for an empty string or for the text null in any letter case, and
     * otherwise returns the input unchanged; for example NULL gives N/A and Bus late gives Bus
     * late.
     */
    public String checkResponce(String service) {
        String res = "N/A";
        try {

            if (service != null) {
                if (service.equalsIgnoreCase("") || service.equalsIgnoreCase("null") || service.equalsIgnoreCase("Null")) {
                    res = "N/A";
                } else {
                    res = service;
                }
            } else {
                res = "N/A";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }

}
