/*
 * Connects the raise-ticket form to a single variable, listener. It maps the inflated tree into
 * thirty slots and sets that listener on the submit button, eight text fields and the included
 * toolbar. The toolbar binding is observed as local field 0, invalidated and given the lifecycle
 * owner along with this one, and flushed at the end of each executeBindings. setListener raises a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and writes the listener or the toolbar's fixed title as the bits require.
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
 * Slots: 0 root, 1 toolbar include, 2 to 10 the submit button and the list fields
 * (android:onClick="@{listener}"), 11 to 29 the views with an id only.
 */
public class ActivityRaiseTicketBindingImpl extends ActivityRaiseTicketBinding  {

    /**
     * Puts the toolbar include into slot 1, so mapBindings builds its own binding there instead of
     * storing a view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the views that have only an id to slots 11 to 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.tie_complainer_address, 12);
        sViewsWithIds.put(R.id.tie_complainer_email, 13);
        sViewsWithIds.put(R.id.tie_complainer_mobile_number, 14);
        sViewsWithIds.put(R.id.tie_complainer_name, 15);
        sViewsWithIds.put(R.id.tie_problem_descriptions, 16);
        sViewsWithIds.put(R.id.til_bus, 17);
        sViewsWithIds.put(R.id.til_bus_stops, 18);
        sViewsWithIds.put(R.id.til_category, 19);
        sViewsWithIds.put(R.id.til_complainer_address, 20);
        sViewsWithIds.put(R.id.til_complainer_email, 21);
        sViewsWithIds.put(R.id.til_complainer_mobile_number, 22);
        sViewsWithIds.put(R.id.til_complainer_name, 23);
        sViewsWithIds.put(R.id.til_incident_date, 24);
        sViewsWithIds.put(R.id.til_problem_descriptions, 25);
        sViewsWithIds.put(R.id.til_route, 26);
        sViewsWithIds.put(R.id.til_sub_priority, 27);
        sViewsWithIds.put(R.id.til_subcategory, 28);
        sViewsWithIds.put(R.id.til_supporting_doc, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRaiseTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots, numbered 0 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRaiseTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included toolbar binding tracked as field 0. The casts follow the
        // parent's parameter order, not slot order: slot 11, the cancel button, comes first and
        // slot 2, submit, second.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[2]
            , (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and on each view whose listener is bound here, once
        // mapBindings no longer needs them.
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so its rebinding is driven from this one.
        setContainedBinding(this.includeSmartCardToolbar);
        this.btnSubmit.setTag(null);
        this.tieBus.setTag(null);
        this.tieBusStops.setTag(null);
        this.tieCategory.setTag(null);
        this.tieIncidentDate.setTag(null);
        this.tieRoute.setTag(null);
        this.tieSubPriority.setTag(null);
        this.tieSubcategory.setTag(null);
        this.tieSupportingDoc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which matches both the listener mask 0x6 and the
                // title mask 0x4.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its next pass rewrites all of its own values.
        includeSmartCardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // listener is the only variable; any other id returns false.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener alone; the toolbar title is not reset by this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner.
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Field 0 is the toolbar binding; any other id yields false, meaning no rebind.
            case 0 :
                return onChangeIncludeSmartCardToolbar((com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSmartCardToolbar(com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding IncludeSmartCardToolbar, int fieldId) {
        // Only a change to the whole toolbar binding (BR._all) counts. It sets bit 0x1 and returns
        // true, which makes the base class request a rebind; a single-property change returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a listener set during this pass
        // raises fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Mask 0x6 matches a listener change or a full rebind. The same listener object, null
        // included, goes to all ten targets, so they always share one handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSmartCardToolbar.setListener(listener);
            this.btnSubmit.setOnClickListener(listener);
            this.tieBus.setOnClickListener(listener);
            this.tieBusStops.setOnClickListener(listener);
            this.tieCategory.setOnClickListener(listener);
            this.tieIncidentDate.setOnClickListener(listener);
            this.tieRoute.setOnClickListener(listener);
            this.tieSubPriority.setOnClickListener(listener);
            this.tieSubcategory.setOnClickListener(listener);
            this.tieSupportingDoc.setOnClickListener(listener);
        }
        // The title is written only on a full rebind, read from the string resource through the
        // root's resources. For example, setListener alone (0x2) leaves it unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeSmartCardToolbar.setTitle(getRoot().getResources().getString(R.string.submit_grievance));
        }
        // Flushes the toolbar last, after its listener and title were set above. A lone bit 0x1
        // matches neither mask, so such a pass only reaches this call.
        executeBindingsOn(includeSmartCardToolbar);
    }
    // dirty flag: bit 0 included toolbar, bit 1 listener, bit 2 static title
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
