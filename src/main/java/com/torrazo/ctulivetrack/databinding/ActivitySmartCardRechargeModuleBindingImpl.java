/*
 * Binds the smart card menu screen so that one click listener reaches eight card views and an
 * included toolbar, and the toolbar gets its title from the smart_card string. setClick stores the
 * listener, sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the object lock and pushes the listener out, wrapping it in one reusable
 * OnClickListenerImpl for the cards. The toolbar binding is contained in this one, so
 * invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to it.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class ActivitySmartCardRechargeModuleBindingImpl extends ActivitySmartCardRechargeModuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 12 is the size of the bindings array that mapBindings fills: slot 0 is the
        // root, slots 1 to 8 are the cards, slot 9 is the included toolbar and slots 10 and 11 are
        // views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar layout is included under the root at index 0, and its binding goes into slot
        // 9, which is later read as mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {9},
            new int[] {com.torrazo.ctulivetrack.R.layout.include_smart_card_toolbar});
        // The two views mapped here by id take slots 10 and 11. They are handed to the superclass
        // but receive no values in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_TrackBusServiceNoActivity_annoucement, 10);
        sViewsWithIds.put(R.id.tv_TrackBusServiceNoActivity_annoucement, 11);
    }
    // views
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    // listeners
    private com.torrazo.ctulivetrack.databinding.ActivitySmartCardRechargeModuleBindingImpl.OnClickListenerImpl mClickListenerImpl;

    public ActivitySmartCardRechargeModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once to fill the 12-slot array, and the private
        // constructor then casts each entry by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySmartCardRechargeModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts follow the superclass parameter order, not slot order; for example,
        // cvBlockCard comes from slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers that mapBindings used to find the eight cards.
        this.cvBlockCard.setTag(null);
        this.cvCardApplicationForm.setTag(null);
        this.cvCardFaq.setTag(null);
        this.cvCardHistory.setTag(null);
        this.cvRegistration.setTag(null);
        this.cvRenewalScard.setTag(null);
        this.cvReplaceCard.setTag(null);
        this.cvSmartCardRecharge.setTag(null);
        this.mboundView0 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[9];
        // Registering the toolbar as a contained binding ties it to this binding.
        // executeBindingsOn at the end of each pass then runs its own pending work.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first pass sets the toolbar title and, through the
        // 0x3 mask, also writes the card listeners, which are null until setClick runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value, rather than or-ing it in, replaces the starting all-ones
                // value with the single 0x2 bit. Because 0x3 includes 0x2, a full rebind still
                // refreshes both the listeners and the title.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.click is left unset and reported with false.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the flag is set, so a pass that sees the 0x1 bit reads the
        // new listener from mClick.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.click are told of the change, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is given the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a setter running during the
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        com.torrazo.ctulivetrack.databinding.ActivitySmartCardRechargeModuleBindingImpl.OnClickListenerImpl clickAndroidViewViewOnClickListener = null;

        // 0x3 covers click (0x1) and invalidation (0x2). For example, setClick alone leaves 0x1,
        // and 0x1 & 0x3 is nonzero, so the listeners are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // When click is null, the wrapper stays null, so every card and the toolbar
                // receive null and any earlier listener is removed.
                if (click != null) {
                    // read click::onClick
                    clickAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(click));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight cards share one wrapper, so the listener has to tell the cards apart from
            // the view passed to onClick.
            this.cvBlockCard.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvCardApplicationForm.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvCardFaq.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvCardHistory.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvRegistration.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvRenewalScard.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvReplaceCard.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.cvSmartCardRecharge.setOnClickListener(clickAndroidViewViewOnClickListener);
            // The toolbar receives the raw listener, not the wrapper.
            this.mboundView0.setListener(click);
        }
        // Only invalidation sets 0x2, so the title is read from resources on the first pass and
        // after invalidateAll, not when the click listener changes.
        if ((dirtyFlags & 0x2L) != 0) {

            mboundView0.setTitle(getRoot().getResources().getString(R.string.smart_card));
        }
        // This runs after the toolbar's title and listener are set, so the toolbar applies them in
        // the same pass.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * This is the delegate. It is replaced on each pass in which the listener changed, because
         * the same wrapper instance is reused.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass null to setOnClickListener
            // instead of a wrapper with nothing inside it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged, so the delegate sees which card was tapped.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
