/*
 * Fills the row_grievance_child views from two variables: a RaiseticketdetailsmodelItem supplies a
 * date and a status name, and a RaiseTicketData supplies nine text fields. Each setter stores its
 * value, sets its own dirty bit (0x1 details, 0x2 data) and requests a rebind, while invalidateAll
 * sets 0x4. executeBindings takes and clears the flags under the object lock, reads getters only
 * for the groups whose bits are set, and pushes the strings into the TextViews through
 * TextViewBindingAdapter.setText. A null variable leaves its strings null, and those nulls are
 * passed to the matching views.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class RowGrievanceChildBindingImpl extends RowGrievanceChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_complainer_data, 12);
        sViewsWithIds.put(R.id.view_separator, 13);
        sViewsWithIds.put(R.id.tv_complainer_name_label, 14);
        sViewsWithIds.put(R.id.tv_complainer_mobile_label, 15);
        sViewsWithIds.put(R.id.tv_complainer_email_label, 16);
        sViewsWithIds.put(R.id.view_separator_1, 17);
        sViewsWithIds.put(R.id.tv_bus_stop_label, 18);
        sViewsWithIds.put(R.id.tv_bus_label, 19);
        sViewsWithIds.put(R.id.tv_route_label, 20);
        sViewsWithIds.put(R.id.tv_incident_date_time_label, 21);
        sViewsWithIds.put(R.id.tv_complainer_attachment_label, 22);
        sViewsWithIds.put(R.id.tv_description_label, 23);
        sViewsWithIds.put(R.id.iv_circle, 24);
        sViewsWithIds.put(R.id.view_connected_line, 25);
        sViewsWithIds.put(R.id.rl_grievance_data_parent, 26);
        sViewsWithIds.put(R.id.tv_grievance_description, 27);
        sViewsWithIds.put(R.id.tv_attachment_name, 28);
        sViewsWithIds.put(R.id.ll_ticket_action, 29);
        sViewsWithIds.put(R.id.btn_reopen, 30);
        sViewsWithIds.put(R.id.btn_accept, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowGrievanceChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots in all: 0 for the root, 1 to 11 for the bound text views, 12 to 31 for the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private RowGrievanceChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, slot 31 is
        // btnAccept, 5 is tvBusData and 1 is tvComplainerName, so reordering them would put views
        // in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[30]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the eleven bound views had their tags cleared; the id-only views are
        // found by id, not by tag.
        this.mboundView0.setTag(null);
        this.tvBusData.setTag(null);
        this.tvBusStop.setTag(null);
        this.tvComplainerAttachmentName.setTag(null);
        this.tvComplainerEmail.setTag(null);
        this.tvComplainerMobile.setTag(null);
        this.tvComplainerName.setTag(null);
        this.tvDescription.setTag(null);
        this.tvGrievanceDate.setTag(null);
        this.tvGrievanceStatusText.setTag(null);
        this.tvIncidentDateTime.setTag(null);
        this.tvRouteData.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings refreshes all eleven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks in executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4,
                // so both groups of views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known ids; the cast throws if the object does not match
        // the id's type.
        boolean variableSet = true;
        // BR.raiseTicketDetails maps to the history entry and BR.raiseTicketData to the ticket
        // data. These are the same ids passed to notifyPropertyChanged below. An unknown id returns
        // false.
        if (BR.raiseTicketDetails == variableId) {
            setRaiseTicketDetails((com.torrazo.ctulivetrack.api.bean.RaiseticketdetailsmodelItem) variable);
        }
        else if (BR.raiseTicketData == variableId) {
            setRaiseTicketData((com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse.RaiseTicketData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaiseTicketDetails(@Nullable com.torrazo.ctulivetrack.api.bean.RaiseticketdetailsmodelItem RaiseTicketDetails) {
        this.mRaiseTicketDetails = RaiseTicketDetails;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x5 checks. For example, flags 0x1 give 0x1 & 0x5 = 1, so
            // date and status are updated, but 0x1 & 0x6 = 0, so the nine ticket-data views are
            // left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.raiseTicketDetails);
        super.requestRebind();
    }
    @Override
    public void setRaiseTicketData(@Nullable com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse.RaiseTicketData RaiseTicketData) {
        this.mRaiseTicketData = RaiseTicketData;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x6 checks, so the nine ticket-data views are updated and the
            // date and status views are not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.raiseTicketData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields (local field count 0); changes
        // arrive only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together, so a setter running during binding sets bits for
        // the next pass instead of having them cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String raiseTicketDetailsStatusname = null;
        java.lang.String raiseTicketDetailsTicketchangedate = null;
        // Each variable is read once into a local, so both the read and write blocks use the same
        // object even if a setter runs meanwhile.
        com.torrazo.ctulivetrack.api.bean.RaiseticketdetailsmodelItem raiseTicketDetails = mRaiseTicketDetails;
        com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse.RaiseTicketData raiseTicketData = mRaiseTicketData;
        java.lang.String objectRaiseTicketDataFilenames = null;
        java.lang.String objectRaiseTicketDataRouteName = null;
        java.lang.String objectRaiseTicketDataStationName = null;
        java.lang.String objectRaiseTicketDataBusNo = null;
        java.lang.String objectRaiseTicketDataComplainername = null;
        java.lang.String objectRaiseTicketDataComplaineremailid = null;
        java.lang.String objectRaiseTicketDataIncidentDate = null;
        java.lang.String objectRaiseTicketDataComplainermobileno = null;
        java.lang.String objectRaiseTicketDataProblemdescription = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // With null details the two strings stay null and that null is written to the date and
            // status views.
            if (raiseTicketDetails != null) {
                // read RaiseTicketDetails.ticketchangedate
                raiseTicketDetailsTicketchangedate = raiseTicketDetails.getTicketchangedate();
                // read RaiseTicketDetails.statusname
                raiseTicketDetailsStatusname = raiseTicketDetails.getStatusname();
            }
        }
        // The getters are called only when this group is dirty; otherwise the locals stay null and
        // are not used.
        if ((dirtyFlags & 0x6L) != 0) {

            if (raiseTicketData != null) {
                // read RaiseTicketData.filenames
                objectRaiseTicketDataFilenames = raiseTicketData.getFilenames();
                // read RaiseTicketData.routeName
                objectRaiseTicketDataRouteName = raiseTicketData.getRouteName();
                // read RaiseTicketData.stationName
                objectRaiseTicketDataStationName = raiseTicketData.getStationName();
                // read RaiseTicketData.busNo
                objectRaiseTicketDataBusNo = raiseTicketData.getBusNo();
                // read RaiseTicketData.complainername
                objectRaiseTicketDataComplainername = raiseTicketData.getComplainername();
                // read RaiseTicketData.complaineremailid
                objectRaiseTicketDataComplaineremailid = raiseTicketData.getComplaineremailid();
                // read RaiseTicketData.incidentDate
                objectRaiseTicketDataIncidentDate = raiseTicketData.getIncidentDate();
                // read RaiseTicketData.complainermobileno
                objectRaiseTicketDataComplainermobileno = raiseTicketData.getComplainermobileno();
                // read RaiseTicketData.problemdescription
                objectRaiseTicketDataProblemdescription = raiseTicketData.getProblemdescription();
            }
        }
        // Same 0x6 mask as the read block, so the values written here are always the ones just
        // read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusData, objectRaiseTicketDataBusNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusStop, objectRaiseTicketDataStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplainerAttachmentName, objectRaiseTicketDataFilenames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplainerEmail, objectRaiseTicketDataComplaineremailid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplainerMobile, objectRaiseTicketDataComplainermobileno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplainerName, objectRaiseTicketDataComplainername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, objectRaiseTicketDataProblemdescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncidentDateTime, objectRaiseTicketDataIncidentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteData, objectRaiseTicketDataRouteName);
        }
        // Same 0x5 mask as the details read block, pairing each write with its read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrievanceDate, raiseTicketDetailsTicketchangedate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrievanceStatusText, raiseTicketDetailsStatusname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
