/*
 * Shows the logged-in user's submitted feedback as an expandable list, one group per generated id.
 * Becoming visible while IS_LOGIN is set starts MyFeedbackApi for USER_ID, with
 * myFeedbackListioner as the callback. The success path derives an id and a reordered date from
 * each entry's date-time string, groups the entries through addItem into subjects and deptList,
 * and binds deptList to a FeedbackAdapter. Failure callbacks and the logged-out branch replace the
 * list with a message in refreshTxt. MyFeedbackAdapter is a separate flat-list adapter over the
 * raw entries that renders the first row in full and every later row by id alone.
 */
package com.torrazo.ctulivetrack.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FeedbackAdapter;
import com.torrazo.ctulivetrack.api.MyFeedbackApi;
import com.torrazo.ctulivetrack.api.bean.MyFeedbackInfo;
import com.torrazo.ctulivetrack.api.bean.TripHistoryHeaderInfo;
import com.torrazo.ctulivetrack.api.bean.TripHistoryItemDetail;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class MyFeedback_Fragment extends Fragment {

    FeedbackAdapter feedbackAdapter;
    MyFeedbackAdapter myFeedbackAdapter;
    ListView myFeedbackList;
    ExpandableListView lvExp;

    TextView refreshTxt;
    /**
     * Maps each generated id to its header so that entries with the same id land in one group;
     * emptied at the start of every successful load.
     */
    private LinkedHashMap<String, TripHistoryHeaderInfo> subjects = new LinkedHashMap<String, TripHistoryHeaderInfo>();
    /**
     * Headers in first-seen order; the adapter shows this list, so an index here is the group
     * position.
     */
    private ArrayList<TripHistoryHeaderInfo> deptList = new ArrayList<TripHistoryHeaderInfo>();
    /**
     * Index of the open group, or -1 before any expand; read by the expand listener to collapse
     * the previous group.
     */
    private int lastExpandedPosition = -1;
    public MyFeedback_Fragment() {
        // Required empty public constructor
    }

    MyFeedbackApi.MyFeedbackListioner myFeedbackListioner = new MyFeedbackApi.MyFeedbackListioner() {
        @Override
        public void onMyFeedbackSuccess(ArrayList<MyFeedbackInfo> MyFeedbackInfos) {
            // Emptied first because a fetch runs on every visit, and without this a repeat load
            // would append to the old groups.
            subjects.clear();
            deptList.clear();
            myFeedbackList.setVisibility(View.GONE);
            lvExp.setVisibility(View.VISIBLE);
            refreshTxt.setVisibility(View.GONE);

            // There is no null check here, so the callback needs a non-null list. Reversing it in
            // place puts the last entry received at group 0. An empty list leaves lvExp visible
            // with whatever adapter it already had and refreshTxt hidden.
            Collections.reverse(MyFeedbackInfos);
            if (MyFeedbackInfos.size() > 0) {
                // Every entry is added because there is no status filter, so a non-empty list
                // always yields at least one group and expandGroup(0) below has a group to open.
                for (int i = 0; i < MyFeedbackInfos.size(); i++) {
                    // The id joins the second and third dash-separated fields of the date part
                    // with the serial number, so a date-time of A-B-C T with SrNo 7 gives "Id :
                    // B-C-7". The date part needs at least three dash-separated fields, otherwise
                    // the array indexing throws. Entries that produce the same id share one group.
                    String strComplainID = "Id : " + MyFeedbackInfos.get(i).getFeedbackDateTime().split(" ")[0].split("-")[1] + "-" + MyFeedbackInfos.get(i).getFeedbackDateTime().split(" ")[0].split("-")[2] + "-" + MyFeedbackInfos.get(i).getSrNo();
                    System.out.println("MM_strComplainID :" + strComplainID);
                    String[] dateTimeParts = MyFeedbackInfos.get(i).getFeedbackDateTime().split(" ");
                    String[] dateParts = dateTimeParts[0].split("-");
                    // Swaps the first two date fields and drops the time, so A-B-C T becomes
                    // B-A-C.
                    String strComplainDate = dateParts[1] + "-" + dateParts[0] + "-" + dateParts[2];
                    String strGrievanceType = MyFeedbackInfos.get(i).getFeedbackType();
                    String strFeedBackDes = MyFeedbackInfos.get(i).getFeedbackDes();
                    String mobileNo = MyFeedbackInfos.get(i).getMobileNo();
                    String serviceNo = MyFeedbackInfos.get(i).getServiceNo();

                    addItem(strComplainID, strComplainDate, strGrievanceType, strFeedBackDes, mobileNo, serviceNo);
                }

                feedbackAdapter = new FeedbackAdapter(getActivity(), deptList);
                lvExp.setAdapter(feedbackAdapter);
                lvExp.expandGroup(0);

            }
        }

        @Override
        public void onMyFeedbackFail(String error) {
            // Double quotes are stripped first, so both 201 and "201" with quotes mean no feedback
            // is registered; any other text shows the server_error string.
            if (TextUtils.equals(error.replaceAll("\"",""), "201")) {
                lvExp.setVisibility(View.GONE);
                refreshTxt.setVisibility(View.VISIBLE);
                refreshTxt.setText(R.string.no_feedback_register);
            } else {
                lvExp.setVisibility(View.GONE);
                refreshTxt.setVisibility(View.VISIBLE);
                refreshTxt.setText(getActivity().getResources().getString(R.string.server_error));
            }
        }

        @Override
        public void onMyFeedbackNotFound() {
            // Only the list view is hidden here; lvExp keeps whatever visibility it already had.
            myFeedbackList.setVisibility(View.GONE);
            refreshTxt.setVisibility(View.VISIBLE);
            refreshTxt.setText("Feedback not registered");
        }

        @Override
        public void ServerError(String serverErrorCode) {
            // Code "0500" is mapped to the generic server_error text, and any other code is shown
            // as received, both in a long toast centred on screen. The catch keeps a failure while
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
        View view = inflater.inflate(R.layout.fragment_my_feedback_, container, false);
        // Stored in fields because the API callbacks and setUserVisibleHint change their
        // visibility after creation.
        myFeedbackList = (ListView) view.findViewById(R.id.myFeedbackList);
        lvExp = (ExpandableListView) view.findViewById(R.id.lvExp);
        refreshTxt =  view.findViewById(R.id.refreshTxt);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment is reported visible, so the feedback is fetched again on
        // every visit; when not logged in, no request is made and only the message is shown.
        if (isVisibleToUser){
            if (PreferenceUtil.getPref(getActivity()).getBoolean("IS_LOGIN", false)) {
                // A missing USER_ID falls back to the empty string, and the request is still sent
                // with it.
                String userId = PreferenceUtil.getPref(getActivity()).getString("USER_ID", "");
                new MyFeedbackApi(getActivity()).executeMyFeedback(userId, myFeedbackListioner);
            }else {
                myFeedbackList.setVisibility(View.GONE);
                lvExp.setVisibility(View.GONE);
                refreshTxt.setVisibility(View.VISIBLE);
                refreshTxt.setText("You are not logged in, please login first");
            }

            // Each visit installs a new listener that replaces the previous one, giving accordion
            // behaviour: with group 0 open, expanding group 3 collapses group 0 and stores 3. It
            // also prints a marker line to standard output on every expand.
            lvExp.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    System.out.println("======MM=========PastTrip");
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
     * Flat adapter over the raw MyFeedbackInfo list. Position 0 uses view type 0, the full
     * my_feedback_parent row with every field. Every later position uses type 1, the
     * my_feedback_child_raw row, which is filled with the id alone.
     */
    public class MyFeedbackAdapter extends BaseAdapter {
        ArrayList<MyFeedbackInfo> mMyFeedbackInfos;

        public MyFeedbackAdapter(ArrayList<MyFeedbackInfo> myFeedbackInfos) {
            mMyFeedbackInfos = myFeedbackInfos;
        }

        @Override
        public int getCount() {
            return mMyFeedbackInfos.size();
        }

        @Override
        public Object getItem(int i) {
            return mMyFeedbackInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0 ? 0 : 1);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The type is computed before inflating so that the layout chosen here and the fields
            // filled below always agree.
            int type = getItemViewType(i);
            ViewHolder holder;
            // A view is inflated only when none is recycled. Because getViewTypeCount returns 2,
            // the list hands back a recycled view of the same type, so its holder has the fields
            // the branch below uses.
            if (view == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (type == 0) {
                    view = inflater.inflate(R.layout.my_feedback_parent, viewGroup, false);
                    holder.compIdTxt = (TextView) view.findViewById(R.id.compIdTxt);
                    holder.compDateTxt = (TextView) view.findViewById(R.id.compDateTxt);
                    holder.grvieceTypeTxt = (TextView) view.findViewById(R.id.grvieceTypeTxt);
                    holder.feedbackDescTxt = (TextView) view.findViewById(R.id.feedbackDescTxt);
                    holder.feedbackMobileNoTxt = (TextView) view.findViewById(R.id.feedbackMobileNoTxt);
                    holder.feedbackserviceNoTxt = (TextView) view.findViewById(R.id.feedbackserviceNoTxt);
                } else if (type == 1) {
                    view = inflater.inflate(R.layout.my_feedback_child_raw, viewGroup, false);
                    holder.compIdTxt = (TextView) view.findViewById(R.id.compIdTxt);
                    // hiddenLayout is looked up only for type 1 rows and is not used again in
                    // getView.
                    holder.hiddenLayout = (LinearLayout) view.findViewById(R.id.hiddenLayout);
                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            MyFeedbackInfo myFeedbackInfo = mMyFeedbackInfos.get(i);
            if (type == 0) {
                // Uses the same id rule as the success callback but with the prefix "Id: ", and
                // the date line shows the date part as received rather than reordered. A date part
                // with fewer than three dash-separated fields makes the indexing throw.
                holder.compIdTxt.setText("Id: " + myFeedbackInfo.getFeedbackDateTime().split(" ")[0].split("-")[1] + "-" + myFeedbackInfo.getFeedbackDateTime().split(" ")[0].split("-")[2] + "-" + myFeedbackInfo.getSrNo());
                holder.compDateTxt.setText(myFeedbackInfo.getFeedbackDateTime().split(" ")[0]);
                holder.grvieceTypeTxt.setText(myFeedbackInfo.getFeedbackType());
                holder.feedbackDescTxt.setText(myFeedbackInfo.getFeedbackDes());
                holder.feedbackMobileNoTxt.setText(myFeedbackInfo.getMobileNo());
                holder.feedbackserviceNoTxt.setText(myFeedbackInfo.getServiceNo());
            } else if (type == 1) {
                holder.compIdTxt.setText("Id: " + myFeedbackInfo.getFeedbackDateTime().split(" ")[0].split("-")[1] + "-" + myFeedbackInfo.getFeedbackDateTime().split(" ")[0].split("-")[2] + "-" + myFeedbackInfo.getSrNo());
            }
            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Caches the row's child views in the row's tag so that a recycled row skips the
         * findViewById lookups; which fields are filled depends on the row type.
         */
        class ViewHolder {
            TextView compIdTxt, compDateTxt, grvieceTypeTxt, feedbackDescTxt, feedbackMobileNoTxt, feedbackserviceNoTxt;
            LinearLayout hiddenLayout;
        }
    }

    /**
     * Adds one detail row under the header for strComplainID, creating the header and appending it
     * to deptList the first time that id is seen. For ids X, Y, X the result is two groups, X with
     * two rows and Y with one, and the three calls return 0, 1, 0.
     */
    private int addItem(String strComplainID, String strComplainDate, String strGrievanceType, String strFeedBackDes, String strMobileNo, String strServiceNo) {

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
        detailInfo.setMobileNo(strMobileNo);
        detailInfo.setServiceNo(strServiceNo);
        itemList.add(detailInfo);
        headerInfo.setItemList(itemList);

        groupPosition = deptList.indexOf(headerInfo);
        return groupPosition;
    }
}
