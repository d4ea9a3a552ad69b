/*
 * Fills the end-to-end connectivity row from a ScheduleInGeneralHalt. The constructor locates the
 * views and calls invalidateAll, and setScheduleGeneralHalt records the object and marks it dirty.
 * executeBindings later copies the start time, end time, station names, route number, vehicle
 * number and halt text into the text views. Pending work is a bit mask in mDirtyFlags guarded by
 * this object's monitor: each setter or invalidation sets a bit and asks the base class to
 * schedule a rebind, and executeBindings takes and clears the mask in one locked step before
 * touching any view. No observable fields are tracked, so changes inside the bound object show
 * only after the setter or invalidateAll runs again.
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

public class RowEndToEndConnectivityBindingImpl extends RowEndToEndConnectivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no expressions go to fixed slots 8 to 12 of the bindings array.
        // The root and the seven bound text views occupy slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_circle, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.img_halt_circle, 10);
        sViewsWithIds.put(R.id.view_halt_dotted_line, 11);
        sViewsWithIds.put(R.id.img_last_circle, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowEndToEndConnectivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: one slot for the root, seven for the bound text views and five for
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowEndToEndConnectivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, so a layout whose views
        // differ in type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and the bound text views served only to locate them during mapping.
        // They are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvHaltStationName.setTag(null);
        this.tvRouteNo.setTag(null);
        this.tvScheduleArrivalLabel.setTag(null);
        this.tvScheduleDepartureLabel.setTag(null);
        this.tvStationName.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view, which lets a later bind on the same view find it
        // again.
        setRootTag(root);
        // Forces a first full bind, so the row shows empty halt text even before any schedule is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones starting value with
                // only the invalidate-all bit, which executeBindings treats like a variable
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the gap between a setter call and the
            // scheduled rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.scheduleGeneralHalt is this variable's id, the same one passed to
        // notifyPropertyChanged below. Any other id returns false and leaves the binding untouched.
        if (BR.scheduleGeneralHalt == variableId) {
            setScheduleGeneralHalt((com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleGeneralHalt(@Nullable com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt ScheduleGeneralHalt) {
        // The field is written before the dirty bit is set, so the rebind that consumes that bit
        // reads the new object.
        this.mScheduleGeneralHalt = ScheduleGeneralHalt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners for BR.scheduleGeneralHalt before the view update is
        // scheduled.
        notifyPropertyChanged(BR.scheduleGeneralHalt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs while views are
            // being updated therefore sets a fresh bit and schedules another pass, and its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvScheduleArrivalLabelAndroidStringHaltLabel = null;
        java.lang.String scheduleGeneralHaltHaltStationName = null;
        java.lang.String scheduleGeneralHaltEndTime = null;
        java.lang.String scheduleGeneralHaltHaltTime = null;
        java.lang.String tvScheduleArrivalLabelAndroidStringHaltLabelTvScheduleArrivalLabelAndroidStringHaltLabel1 = null;
        java.lang.String scheduleGeneralHaltVehicleNo = null;
        // Reads the field once into a local, so every getter call below uses the same object even
        // if the field is replaced mid-pass.
        com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt scheduleGeneralHalt = mScheduleGeneralHalt;
        boolean ScheduleGeneralHaltHaltTimeNotNull = false;
        java.lang.String scheduleGeneralHaltRouteNo = null;
        java.lang.String scheduleGeneralHaltFromStationName = null;
        java.lang.String scheduleGeneralHaltStartTime = null;

        // 0x3 covers both the variable bit and the invalidate-all bit. With neither set, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null schedule leaves every string null. The text views are then set to null,
                // and the halt label falls to the empty branch.
                if (scheduleGeneralHalt != null) {
                    // read scheduleGeneralHalt.haltStationName
                    scheduleGeneralHaltHaltStationName = scheduleGeneralHalt.getHaltStationName();
                    // read scheduleGeneralHalt.endTime
                    scheduleGeneralHaltEndTime = scheduleGeneralHalt.getEndTime();
                    // read scheduleGeneralHalt.haltTime
                    scheduleGeneralHaltHaltTime = scheduleGeneralHalt.getHaltTime();
                    // read scheduleGeneralHalt.routeNo
                    scheduleGeneralHaltRouteNo = scheduleGeneralHalt.getRouteNo();
                    // read scheduleGeneralHalt.vehicleNo
                    scheduleGeneralHaltVehicleNo = scheduleGeneralHalt.getVehicleNo();
                    // read scheduleGeneralHalt.fromStationName
                    scheduleGeneralHaltFromStationName = scheduleGeneralHalt.getFromStationName();
                    // read scheduleGeneralHalt.startTime
                    scheduleGeneralHaltStartTime = scheduleGeneralHalt.getStartTime();
                }


                // read scheduleGeneralHalt.haltTime != null
                ScheduleGeneralHaltHaltTimeNotNull = (scheduleGeneralHaltHaltTime) != (null);
            // Bits 0x8 and 0x4 are set only in the local copy, to record which branch of the
            // halt-label expression applies. They never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(ScheduleGeneralHaltHaltTimeNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // The resource string is fetched only when a halt time exists. For example, a halt
            // time of "5 min" gives "5 min " followed by the halt_label text.
            if ((dirtyFlags & 0x8L) != 0) {
                // read tvScheduleArrivalLabel.getResources().getString(R.string.halt_label)
                tvScheduleArrivalLabelAndroidStringHaltLabel = tvScheduleArrivalLabel.getResources().getString(R.string.halt_label);
                // read (scheduleGeneralHalt.haltTime + " ") + (tvScheduleArrivalLabel.getResources().getString(R.string.halt_label))
                tvScheduleArrivalLabelAndroidStringHaltLabelTvScheduleArrivalLabelAndroidStringHaltLabel1 = (scheduleGeneralHaltHaltTime + " ") + tvScheduleArrivalLabelAndroidStringHaltLabel;
            }
        }

        // Reuses the first variable for the final label. It holds the built halt text when
        // haltTime is non-null, otherwise the empty string, and is never null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read scheduleGeneralHalt.haltTime != null ? (scheduleGeneralHalt.haltTime + " ") + tvScheduleArrivalLabel.getResources().getString(R.string.halt_label) : ""
                tvScheduleArrivalLabelAndroidStringHaltLabel = ((ScheduleGeneralHaltHaltTimeNotNull) ? (tvScheduleArrivalLabelAndroidStringHaltLabelTvScheduleArrivalLabelAndroidStringHaltLabel1) : ("")
            );
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvArrivalTime shows endTime and tvTime shows startTime. tvScheduleDepartureLabel
            // receives vehicleNo, and tvStationName receives the from-station name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, scheduleGeneralHaltEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHaltStationName, scheduleGeneralHaltHaltStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteNo, scheduleGeneralHaltRouteNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScheduleArrivalLabel, tvScheduleArrivalLabelAndroidStringHaltLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScheduleDepartureLabel, scheduleGeneralHaltVehicleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStationName, scheduleGeneralHaltFromStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, scheduleGeneralHaltStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleGeneralHalt
        flag 1 (0x2L): null
        flag 2 (0x4L): scheduleGeneralHalt.haltTime != null ? ... : "" (haltTime is null)
        flag 3 (0x8L): scheduleGeneralHalt.haltTime != null ? ... : "" (haltTime is not null)
    flag mapping end*/
}
