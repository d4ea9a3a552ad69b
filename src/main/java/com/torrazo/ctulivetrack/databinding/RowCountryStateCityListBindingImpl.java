/*
 * Puts the strName of a CountryStateCityData value into the row's only TextView, which is also its
 * root. setCountryStateCityData stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and, when either bit is set, writes the
 * name or null text. invalidateAll, called from the constructor, sets bit 0x2 so the first pass
 * always writes the view.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.BR;

public class RowCountryStateCityListBindingImpl extends RowCountryStateCityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowCountryStateCityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for a single slot, since index 0 holds the root TextView and no other view is
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowCountryStateCityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The binding tag is cleared after the view is found, then setRootTag links the root to
        // this binding before the first bind is scheduled.
        this.txtTypeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which matches the 0x3 mask and forces a full
                // refresh.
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
        // Any id other than countryStateCityData leaves the value unapplied and returns false.
        boolean variableSet = true;
        // BR.countryStateCityData must equal the id that setCountryStateCityData passes to
        // notifyPropertyChanged.
        if (BR.countryStateCityData == variableId) {
            setCountryStateCityData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse.CountryStateCityData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryStateCityData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse.CountryStateCityData CountryStateCityData) {
        // The field is written before the bit is set, so the pass that reads bit 0x1 sees this
        // value.
        this.mCountryStateCityData = CountryStateCityData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countryStateCityData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a value set during this pass triggers
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // countryStateCityData
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse.CountryStateCityData countryStateCityData = mCountryStateCityData;
        // countryStateCityData.strName
        java.lang.String countryStateCityDataStrName = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null value the name stays null, so the view gets null text in place of
                // its earlier name.
                if (countryStateCityData != null) {
                    // read countryStateCityData.strName
                    countryStateCityDataStrName = countryStateCityData.getStrName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeName, countryStateCityDataStrName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryStateCityData
        flag 1 (0x2L): null
    flag mapping end*/
}
