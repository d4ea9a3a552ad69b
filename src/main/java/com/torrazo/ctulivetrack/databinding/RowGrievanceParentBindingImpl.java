/*
 * Binds one grievance row. setRaiseTicketGroup stores the ticket data and marks it dirty, and
 * executeBindings later copies its string fields into the row's text views. Flags are read and
 * cleared under this object's lock, so a setter that runs during a pass marks work for the next
 * pass. No fields are observed, so only the setter or invalidateAll can cause a rebind.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Writes six fields of the ticket group into text views: ticket code (slot 1), category name (2),
 * sub-category name (3), status name (4), open date (5) and close date (6). Slot 7 is the status
 * row, kept as a reference only.
 */
public class RowGrievanceParentBindingImpl extends RowGrievanceParentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status row is found by id. Slots 1 to 6 come from layout tags, which gives the
        // 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_status_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowGrievanceParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowGrievanceParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.grievanceSubCategoryTitle.setTag(null);
        this.grievanceTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGrievanceDate.setTag(null);
        this.tvGrievanceStatus.setTag(null);
        this.tvGrievanceTicketNumber.setTag(null);
        this.tvGrievanceUpdatedDate.setTag(null);
        setRootTag(root);
        // The first pass runs even with no group set, and then writes null to all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1. Both bits pass the 0x3 test, so no work is
                // dropped.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, so a caller binding by id can tell that the variable is not
        // part of this layout.
        if (BR.raiseTicketGroup == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setRaiseTicketGroup((com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse.RaiseTicketData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRaiseTicketGroup(@Nullable com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse.RaiseTicketData RaiseTicketGroup) {
        this.mRaiseTicketGroup = RaiseTicketGroup;
        synchronized(this) {
            // requestRebind schedules executeBindings instead of running it at once, so several
            // setter calls before the next frame give one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.raiseTicketGroup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse.RaiseTicketData raiseTicketGroup = mRaiseTicketGroup;
        java.lang.String raiseTicketGroupTicketcode = null;
        java.lang.String raiseTicketGroupCategoryname = null;
        java.lang.String raiseTicketGroupItemname = null;
        java.lang.String raiseTicketGroupStatusname = null;
        java.lang.String raiseTicketGroupOpendate = null;
        java.lang.String raiseTicketGroupClosedate = null;

        // Either bit, 0x1 for the group or 0x2 for a full rebind, rewrites all six texts together;
        // no field has a bit of its own.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null group leaves all six locals null, so every text view is cleared.
            if (raiseTicketGroup != null) {
                // read raiseTicketGroup.ticketcode
                raiseTicketGroupTicketcode = raiseTicketGroup.getTicketcode();
                // read raiseTicketGroup.categoryname
                raiseTicketGroupCategoryname = raiseTicketGroup.getCategoryname();
                // read raiseTicketGroup.itemname
                raiseTicketGroupItemname = raiseTicketGroup.getItemname();
                // read raiseTicketGroup.statusname
                raiseTicketGroupStatusname = raiseTicketGroup.getStatusname();
                // read raiseTicketGroup.opendate
                raiseTicketGroupOpendate = raiseTicketGroup.getOpendate();
                // read raiseTicketGroup.closedate
                raiseTicketGroupClosedate = raiseTicketGroup.getClosedate();
            }

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding a row with the same data leaves its views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrievanceTicketNumber, raiseTicketGroupTicketcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grievanceTitle, raiseTicketGroupCategoryname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grievanceSubCategoryTitle, raiseTicketGroupItemname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrievanceStatus, raiseTicketGroupStatusname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrievanceDate, raiseTicketGroupOpendate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrievanceUpdatedDate, raiseTicketGroupClosedate);
        }
    }
    // dirty flag: bit 0 raiseTicketGroup, bit 1 full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
