/*
 * Shows the logged-in user's registered complaints in an expandable list. When the fragment
 * becomes visible and the IS_LOGIN preference is set, it asks MyComplaintApi for the entries of
 * USER_ID and passes myFeedbackListioner as the callback. The success path keeps only entries with
 * status "1", groups them through addItem into subjects and deptList, and binds deptList to a
 * ComplaintsAdapter. The other callbacks and the logged-out branch replace the list with a message
 * in refreshTxt.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.ComplaintsAdapter;
import com.torrazo.ctulivetrack.api.MyComplaintApi;
import com.torrazo.ctulivetrack.api.bean.MyFeedbackInfo;
import com.torrazo.ctulivetrack.api.bean.TripHistoryHeaderInfo;
import com.torrazo.ctulivetrack.api.bean.TripHistoryItemDetail;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class MyComplaints_Fragment extends Fragment {
    ListView myComplaintBtnList;
    ExpandableListView lvExp;
    TextView refreshTxt;
    ComplaintsAdapter complaintsAdapter;
    /**
     * Maps each group key to its header so that a repeated key reuses one header instead of making
     * a second group; emptied at the start of every successful load.
     */
    private LinkedHashMap<String, TripHistoryHeaderInfo> subjects = new LinkedHashMap<String, TripHistoryHeaderInfo>();
    /**
     * Headers in first-seen order; this is the list handed to the adapter, so an index here is the
     * group position on screen.
     */
    private ArrayList<TripHistoryHeaderInfo> deptList = new ArrayList<TripHistoryHeaderInfo>();
    /**
     * Index of the group currently open, or -1 before any group has been expanded; the expand
     * listener uses it to collapse the old group when a new one opens.
     */
    private int lastExpandedPosition = -1;

    public MyComplaints_Fragment() {
        // Required empty public constructor
    }
    
    MyComplaintApi.MyFeedbackListioner myFeedbackListioner=new MyComplaintApi.MyFeedbackListioner() {
        @Override
        public void onMyFeedbackSuccess(ArrayList<MyFeedbackInfo> MyFeedbackInfos) {
            // Both collections are emptied first because a fetch runs on every visit, and without
            // this a repeat load would append duplicate groups to the previous result.
            subjects.clear();
            deptList.clear();
            myComplaintBtnList.setVisibility(View.GONE);
            lvExp.setVisibility(View.VISIBLE);
            refreshTxt.setVisibility(View.GONE);

            if (MyFeedbackInfos != null) {
                // Reverses the caller's list in place, so the last entry received becomes group 0
                // and is the one expanded below.
                Collections.reverse(MyFeedbackInfos);
            }
            // A null or empty list hides lvExp again and shows the not-registered message.
            if (MyFeedbackInfos != null && MyFeedbackInfos.size() > 0) {
                String status="0";
                for (int i = 0; i < MyFeedbackInfos.size(); i++) {
                    status=MyFeedbackInfos.get(i).getStatus();
                                       if (status.equalsIgnoreCase("1")){
                        // The whole date-time string is the group key, so entries with identical
                        // timestamps merge into one group holding several detail rows.
                        String strComplainID= ""+MyFeedbackInfos.get(i).getFeedbackDateTime();
                        String strComplainDate= MyFeedbackInfos.get(i).getFeedbackDateTime();
                        String strGrievanceType=MyFeedbackInfos.get(i).getFeedbackType();
                        String strFeedBackDes=MyFeedbackInfos.get(i).getFeedbackDes();
                        String mobileNo=MyFeedbackInfos.get(i).getMobileNo();
                        String serviceNo=MyFeedbackInfos.get(i).getServiceNo();

                        addItem(strComplainID, strComplainDate,strGrievanceType,strFeedBackDes,mobileNo,serviceNo);}

                }

                // The list is shown when at least one entry with status "1" was added
                if (!deptList.isEmpty()){
                    complaintsAdapter = new ComplaintsAdapter(getActivity(), deptList);
                    lvExp.setAdapter(complaintsAdapter);
                    // Reaching here means at least one entry was added, so group 0
                    // exists. Expanding it also fires the group-expand listener, which updates
                    // lastExpandedPosition.
                    lvExp.expandGroup(0);
                }else {
                    lvExp.setVisibility(View.GONE);
                    refreshTxt.setVisibility(View.VISIBLE);
                    refreshTxt.setText("Complaint not registered");
                }
            } else {
                lvExp.setVisibility(View.GONE);
                refreshTxt.setVisibility(View.VISIBLE);
                refreshTxt.setText("Complaint not registered");
            }
        }

        @Override
        public void onMyFeedbackFail(String error) {
            // The server_error text is shown whatever error string is passed in.
            lvExp.setVisibility(View.GONE);
            refreshTxt.setVisibility(View.VISIBLE);
            refreshTxt.setText(getActivity().getResources().getString(R.string.server_error));
        }

        @Override
        public void onMyFeedbackNotFound() {
            // Only the button list is hidden here; lvExp keeps whatever visibility it already had.
            myComplaintBtnList.setVisibility(View.GONE);
            refreshTxt.setVisibility(View.VISIBLE);
            refreshTxt.setText("Complaint not registered");
        }

        @Override
        public void ServerError(String serverErrorCode) {
            // Code "0500" is mapped to the generic server_error text, and any other code is shown
            // as received, both in a long toast centred on screen. The catch stops a failure while
            // building the toast, for example getActivity() returning null after the fragment is
            // detached, from escaping the callback.
            try {
                Toast toast = null;
                if (TextUtils.equals(serverErrorCode, "0500")) {
                    toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    toast = Toast.makeText(getActivity(), serverErrorCode, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_complaints, container, false);
        // Kept in fields because the API callbacks and setUserVisibleHint switch their visibility
        // after the view is created.
        myComplaintBtnList=view.findViewById(R.id.myComplaintBtnList);
        lvExp=view.findViewById(R.id.lvExp);
        refreshTxt=view.findViewById(R.id.refreshTxt);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment is reported visible, so complaints are fetched again on
        // every visit; when not logged in, no request is made.
        if (isVisibleToUser){
            if (PreferenceUtil.getPref(getActivity()).getBoolean("IS_LOGIN", false)) {
                // A missing USER_ID falls back to the empty string, and the request is still sent
                // with it.
                String userId = PreferenceUtil.getPref(getActivity()).getString("USER_ID", "");
                new MyComplaintApi(getActivity()).executeMyFeedback(userId, myFeedbackListioner);
            }else {
                myComplaintBtnList.setVisibility(View.GONE);
                lvExp.setVisibility(View.GONE);
                refreshTxt.setVisibility(View.VISIBLE);
                refreshTxt.setText("You are not logged in, please login first");
            }
            // Each visit installs a new listener that replaces the previous one. It gives
            // accordion behaviour: with group 0 open (lastExpandedPosition 0), expanding group 2
            // collapses group 0 and stores 2.
            lvExp.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        lvExp.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;
                }
            });
        }
    }

    /**
     * Adds one detail row under the header for strComplainID, creating the header and appending it
     * to deptList the first time that key is seen. For keys A, B, A the result is two groups, A
     * with two rows and B with one, and the three calls return 0, 1, 0.
     */
    private int addItem(String strComplainID, String strComplainDate, String strGrievanceType, String strFeedBackDes, String mobileNo, String serviceNo) {

        int groupPosition = 0;

        TripHistoryHeaderInfo headerInfo = subjects.get(strComplainID);
        if (headerInfo == null) {
            headerInfo = new TripHistoryHeaderInfo();
            headerInfo.setComplainID(strComplainID);
            subjects.put(strComplainID, headerInfo);
            deptList.add(headerInfo);
        }

        ArrayList<TripHistoryItemDetail> itemList = headerInfo.getItemList();
        int listSize = itemList.size();

        TripHistoryItemDetail detailInfo = new TripHistoryItemDetail();
        detailInfo.setComplainDate(strComplainDate);
        detailInfo.setGrievanceType(strGrievanceType);
        detailInfo.setFeedDesc(strFeedBackDes);
        detailInfo.setMobileNo(mobileNo);
        detailInfo.setServiceNo(serviceNo);
        itemList.add(detailInfo);
        headerInfo.setItemList(itemList);

        groupPosition = deptList.indexOf(headerInfo);
        return groupPosition;
    }
}
