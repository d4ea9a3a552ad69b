/*
 * Concrete binding for a searched-route row: setSearchedRouteData stores a SearchedRouteData,
 * marks bit 0x1 and requests a rebind, and executeBindings later builds five display strings and
 * writes them into the text views. Route number and name, and each time and stop name, are joined
 * into single strings, and the fare is formatted through a string resource. The constructor maps
 * six view slots, clears their lookup tags and forces a first full pass through invalidateAll.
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
 * Layout row_searched_route: slot 0 the root, slots 1..5 the bound text views (binding_1..5).
 * Dirty bits: 0x1 searchedRouteData, 0x2 full rebind.
 */
public class RowSearchedRouteBindingImpl extends RowSearchedRouteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view this binding uses is located by binding tag; none is added by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowSearchedRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSearchedRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to tvSearchedRouteNo, slot 2 to tvSearchedVehicleNo, slot 3 to the source
        // text, slot 4 to the destination and slot 5 to the fare.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearchedDestination.setTag(null);
        this.tvSearchedFare.setTag(null);
        this.tvSearchedRouteNo.setTag(null);
        this.tvSearchedSource.setTag(null);
        this.tvSearchedVehicleNo.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first executeBindings write every view even without data.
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
        // Other ids return false, so the caller knows the variable is not part of this layout; a
        // value of another type fails the cast.
        if (BR.searchedRouteData == variableId) {
            setSearchedRouteData((com.torrazo.ctulivetrack.api.bean.SearchedRouteData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchedRouteData(@Nullable com.torrazo.ctulivetrack.api.bean.SearchedRouteData SearchedRouteData) {
        this.mSearchedRouteData = SearchedRouteData;
        synchronized(this) {
            // OR-ing keeps a pending full rebind in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchedRouteData);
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
            // Flags are copied and cleared together under the lock, so a setter running during
            // this pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String searchedRouteDataRouteNo = null;
        java.lang.String searchedRouteDataVehicleNo = null;
        java.lang.String searchedRouteDataSource = null;
        java.lang.String searchedRouteDataDestination = null;
        java.lang.String searchedRouteDataFare = null;
        com.torrazo.ctulivetrack.api.bean.SearchedRouteData searchedRouteData = mSearchedRouteData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null object leaves all five strings null and clears the texts. Otherwise Java
                // concatenation turns a null part into the text null: routeno 12 with routename A
                // gives "12 A", but with routename null it gives "12 null". Source and destination
                // use two spaces, so sourcetime 09:15 and sourcename B give "09:15  B".
                if (searchedRouteData != null) {
                    // read (searchedRouteData.routeno + " ") + searchedRouteData.routename
                    searchedRouteDataRouteNo = (searchedRouteData.getRouteno() + " ") + searchedRouteData.getRoutename();
                    // read searchedRouteData.vehicleno
                    searchedRouteDataVehicleNo = searchedRouteData.getVehicleno();
                    // read (searchedRouteData.sourcetime + "  ") + searchedRouteData.sourcename
                    searchedRouteDataSource = (searchedRouteData.getSourcetime() + "  ") + searchedRouteData.getSourcename();
                    // read (searchedRouteData.destinationtime + "  ") + searchedRouteData.destinationname
                    searchedRouteDataDestination = (searchedRouteData.getDestinationtime() + "  ") + searchedRouteData.getDestinationname();
                    // read @string/tbr_fare(searchedRouteData.fare)
                    searchedRouteDataFare = tvSearchedFare.getResources().getString(R.string.tbr_fare, searchedRouteData.getFare());
                }
        }
        // Views are written only when a dirty bit was set; the fare text is the tbr_fare format
        // resource with the fare as its single argument.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchedDestination, searchedRouteDataDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchedFare, searchedRouteDataFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchedRouteNo, searchedRouteDataRouteNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchedSource, searchedRouteDataSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchedVehicleNo, searchedRouteDataVehicleNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchedRouteData
        flag 1 (0x2L): null
    flag mapping end*/
}
