/*
 * Concrete binding for a route row: it maps the five views of row_route_data, keeps the
 * AllRouteData from setRouteData, and on each executeBindings pass writes route number, name,
 * service type and a formatted trips text into the four text views. Setters only mark dirty bits
 * and request a rebind; the view writes happen later in executeBindings, which the binding
 * framework runs.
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

/**
 * Layout row_route_data: slot 0 the root, slots 1..4 the bound text views (binding_1..4).
 * Dirty bits: 0x1 routeData, 0x2 full rebind.
 */
public class RowRouteDataBindingImpl extends RowRouteDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; every view this binding uses is located through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowRouteDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowRouteDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tvRouteTrips and slot 1 to tvRouteNo, so slot order differs from the
        // parameter order of RowRouteDataBinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRouteTrips.setTag(null);
        this.tvRouteName.setTag(null);
        this.tvRouteNo.setTag(null);
        this.tvRouteServiceType.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass writes all four views even if setRouteData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.routeData == variableId) {
            setRouteData((com.torrazo.ctulivetrack.api.bean.AllRouteData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteData(@Nullable com.torrazo.ctulivetrack.api.bean.AllRouteData RouteData) {
        this.mRouteData = RouteData;
        synchronized(this) {
            // OR keeps a pending full rebind: construction followed by setRouteData leaves the
            // flags at 0x3, and either bit alone passes the check in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.routeData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String routeDataRouteNo = null;
        java.lang.String routeDataRouteName = null;
        java.lang.String routeDataServiceType = null;
        java.lang.String routeDataTrips = null;
        com.torrazo.ctulivetrack.api.bean.AllRouteData routeData = mRouteData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null routeData leaves all four strings null, so the texts are cleared rather
                // than kept from the previous item.
                if (routeData != null) {
                    // read routeData.routeNo
                    routeDataRouteNo = routeData.getRouteNo();
                    // read routeData.routeName
                    routeDataRouteName = routeData.getRouteName();
                    // read routeData.serviceType
                    routeDataServiceType = routeData.getServiceType();
                    // read @string/tbr_route_trips(routeData.firstTrip, routeData.lastTrip)
                    routeDataTrips = tvRouteTrips.getResources().getString(R.string.tbr_route_trips, routeData.getFirstTrip(), routeData.getLastTrip());
                }
        }
        // Values are computed in the block above and written here under the same mask; the trips
        // text is the tbr_route_trips format resource with first and last trip as its two
        // arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteTrips, routeDataTrips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteName, routeDataRouteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteNo, routeDataRouteNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteServiceType, routeDataServiceType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeData
        flag 1 (0x2L): null
    flag mapping end*/
}
