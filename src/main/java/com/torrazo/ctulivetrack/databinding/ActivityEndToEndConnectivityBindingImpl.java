/*
 * Keeps the end-to-end connectivity screen's views in step with two station strings and a click
 * listener. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings then takes the bits and clears them under the object's lock. It rewrites only
 * the views whose own bit, or the full-rebind bit 0x20, is set. The included toolbar is a child
 * binding: invalidation, pending checks, the lifecycle owner and every binding pass are passed on
 * to it, and it also receives the listener.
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
 * Slots: 0 root LinearLayout, 1 toolbar include, 2 source name, 3 destination name, 4 leg list.
 * The names are set from their variables; the listener goes to the toolbar's back button.
 */
public class ActivityEndToEndConnectivityBindingImpl extends ActivityEndToEndConnectivityBinding  {

    /**
     * The include table has five slots. The include_smart_card_toolbar layout included in slot 0
     * becomes a child binding stored in slot 1, not a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_smart_card_toolbar});
        // The leg list is not written by executeBindings, so only its id places it, at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_connected_trip, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEndToEndConnectivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-entry array indexed by slot; the
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEndToEndConnectivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local field slots. Slot 0 is the toolbar binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings.
        this.mboundView0.setTag(null);
        this.tvSourceStation.setTag(null);
        this.tvDestinationStation.setTag(null);
        setContainedBinding(this.includeSmartCardToolbar);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by the single full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask in executeBindings contains it, so both
                // texts and the listener are all written again.
                mDirtyFlags = 0x20L;
        }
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
        // This check runs outside the lock. A pass still pending in the toolbar counts as pending
        // here too.
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sourceStation == variableId) {
            setSourceStation((java.lang.String) variable);
        }
        else if (BR.destinationStation == variableId) {
            setDestinationStation((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id returns false. A known id whose value has the wrong type throws
            // ClassCastException from the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSourceStation(@Nullable java.lang.String SourceStation) {
        this.mSourceStation = SourceStation;
        synchronized(this) {
            // Example: with no other bit pending, the flags become 0x2. In executeBindings, 0x2 &
            // 0x22 is nonzero and 0x2 & 0x24 is zero, so only the source text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sourceStation);
        super.requestRebind();
    }

    public void setDestinationStation(@Nullable java.lang.String DestinationStation) {
        this.mDestinationStation = DestinationStation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.destinationStation);
        super.requestRebind();
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding is given the same owner as this one.
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeIncludeSmartCardToolbar((com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSmartCardToolbar(com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding IncludeSmartCardToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // leaves the flags alone and returns false.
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter running during this pass
            // sets bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value stored now is still drawn by the
        // next pass at the latest, because its setter also sets a bit.
        java.lang.String sourceStation = mSourceStation;
        java.lang.String destinationStation = mDestinationStation;
        android.view.View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSourceStation, sourceStation);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationStation, destinationStation);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The listener is handed to the toolbar binding rather than being set on a view here.
            this.includeSmartCardToolbar.setListener(listener);
        }
        // Runs the toolbar's own pending bindings after its listener is updated. This happens on
        // every pass, whatever the flags are.
        executeBindingsOn(includeSmartCardToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSmartCardToolbar
        flag 1 (0x2L): sourceStation
        flag 2 (0x4L): destinationStation
        flag 3 (0x8L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
