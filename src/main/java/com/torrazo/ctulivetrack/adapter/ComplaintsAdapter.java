/*
 * Shows a two-level list of complaints. Each complaint header is a group whose row shows its
 * trimmed complaint ID, and each entry in that header's item list is a child row showing date,
 * grievance type, description, mobile number and service number. The widget asks for counts, items
 * and views by position, and every answer comes straight from the list given to the constructor.
 * Only the grievance type goes through checkResponce, which turns missing or "null" text into
 * "N/A"; the other child fields are shown exactly as stored.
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
 * Expandable list of complaints: each group row shows one complaint ID, and its children are that
 * header's item list entries, each shown as one detail row.
 */
public class ComplaintsAdapter extends BaseExpandableListAdapter {
    private Context _context;

    /**
     * The constructor keeps the caller's list reference, so groups and children always reflect the
     * list's contents at the moment the widget asks.
     */
    private ArrayList<TripHistoryHeaderInfo> deptList;

    public ComplaintsAdapter(Context context, ArrayList<TripHistoryHeaderInfo> deptList) {
        this._context = context;
        this.deptList = deptList;
    }

    @Override
    public int getGroupCount() {
        return deptList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count comes straight from the header's item list, so it changes as soon as
        // that list changes.
        return deptList.get(i).getItemList().size();
    }

    @Override
    public Object getGroup(int i) {
        return deptList.get(i);
    }

    @Override
    public Object getChild(int i, int childPosititon) {
        return deptList.get(i).getItemList().get(childPosititon);
    }

    @Override
    public long getGroupId(int i) {
        // IDs are plain positions, which is why hasStableIds returns false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child ID is its index within its group, so two groups can return the same child ID.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Positional IDs move when items are inserted or removed, so they cannot be declared
        // stable.
        return false;
    }

    // This Function used to inflate parent rows view
    @Override

    public View getGroupView(int groupPosition, boolean isLastChild, View view, ViewGroup parent) {

        TripHistoryHeaderInfo headerInfo = (TripHistoryHeaderInfo) getGroup(groupPosition);


        // The widget passes a recycled row when one is free, and a new one is inflated only when
        // none is given.
        if (view == null) {

            LayoutInflater inf = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with a null parent means the layout's root parameters are not applied; the
            // list view supplies its own.
            view = inf.inflate(R.layout.list_group_complaints, null);

        }


        TextView heading = view.findViewById(R.id.compIdTxt);


        // trim removes leading and trailing whitespace from the ID before it is shown.
        heading.setText(headerInfo.getComplainID().trim());


        return view;

    }

    // This Function used to inflate child rows view
    @Override

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        TripHistoryItemDetail detailInfo = (TripHistoryItemDetail) getChild(groupPosition, childPosition);


        String complainDate = detailInfo.getComplainDate();
        String grievanceType = detailInfo.getGrievanceType();
        String feedDesc = detailInfo.getFeedDesc();
        String mobileNo = detailInfo.getMobileNo();
        String serviceNo = detailInfo.getServiceNo();


        // Recycled child rows are reused as they are, and every field is set again below so no
        // text is left over from an earlier complaint.
        if (convertView == null) {

            LayoutInflater inf = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inf.inflate(R.layout.list_item_complaints, null);
        }

        TextView compdate = convertView.findViewById(R.id.compDateTxt);
        compdate.setText(complainDate);

        TextView grvec = convertView.findViewById(R.id.grvieceTypeTxt);
        // This is the only child field that goes through checkResponce, so an empty or missing
        // grievance type shows "N/A" while the other fields show exactly what is stored.
        grvec.setText(checkResponce(grievanceType));

        TextView compplaintdesc = convertView.findViewById(R.id.complaintDescTxt);
        compplaintdesc.setText(feedDesc);

        TextView mobileNum = convertView.findViewById(R.id.complaintmobileNoTxt);
        mobileNum.setText(mobileNo);

        TextView compservicenum = convertView.findViewById(R.id.complaintserviceNoTxt);
        compservicenum.setText(serviceNo);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Returns "N/A" when the input is null, empty, or the word null in any letter case, and
     * otherwise returns the input unchanged. For example, "NULL" gives "N/A" because of
     * equalsIgnoreCase, while a single space is returned as it is because it is not empty.
     */
    public String checkResponce(String strValue) {
        // This preset result is what gets returned if the block below throws before the
        // assignment.
        String strResult = "N/A";
        try {
            if (strValue != null) {

                if (strValue.equalsIgnoreCase("")) {
                    strValue = "N/A";
                } else {
                    if (strValue.equalsIgnoreCase("null")) {
                        strValue = "N/A";
                    } else {
                        if (strValue.equalsIgnoreCase("Null")) {
                            strValue = "N/A";
                        }
                    }
                }
            } else {
                strValue = "N/A";
            }
            strResult = strValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

}
