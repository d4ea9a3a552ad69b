/*
 * Wires up the recharge screen. The setters for the click listener and the card details response
 * each set a dirty bit and request a rebind. executeBindings takes and clears the bits under the
 * object lock and updates only the views whose inputs changed. Listeners follow click, the balance
 * and card face follow cardData, and the fixed title and balance label are set only on a full
 * refresh. The four included bindings are invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this one, so they stay in step.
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
 * cardData fills the included card face and the balance; click goes to the toolbar, the amount
 * field and both buttons. The view-balance include gets its own listener from the activity.
 */
public class ActivitySmartCardRechargeBindingImpl extends ActivitySmartCardRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar sits directly under the root (slot 0); the card face and both balance
        // includes sit under the scrolling content (slot 4), in this document order.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"include_smart_card_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_smart_card_toolbar});
        sIncludes.setIncludes(4,
            new String[] {"include_card_details", "click_view_balance", "merge_available_balance"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_card_details,
                R.layout.click_view_balance,
                R.layout.merge_available_balance});
        // Slots 1 to 4 are not listed here because those views are found through their binding
        // tags. Slots 9 to 14 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_enter_amount, 9);
        sViewsWithIds.put(R.id.tie_extended_smart_card_warranty, 10);
        sViewsWithIds.put(R.id.ll_bifercation, 11);
        sViewsWithIds.put(R.id.rv_bifc_list, 12);
        sViewsWithIds.put(R.id.tvTotalValue, 13);
        sViewsWithIds.put(R.id.tvFinalAmountValue, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView01;
    @Nullable
    private final com.torrazo.ctulivetrack.databinding.IncludeCardDetailsBinding mboundView41;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;

    public ActivitySmartCardRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, the same size as the IncludedLayouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySmartCardRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.torrazo.ctulivetrack.databinding.MergeAvailableBalanceBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torrazo.ctulivetrack.databinding.ClickViewBalanceBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that were used to locate the tagged slots.
        this.btnRecharge.setTag(null);
        this.btnTransaction.setTag(null);
        // Registering each include as contained sends its rebind requests through this binding.
        setContainedBinding(this.llBalance);
        setContainedBinding(this.llViewBalance);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView01 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView41 = (com.torrazo.ctulivetrack.databinding.IncludeCardDetailsBinding) bindings[6];
        setContainedBinding(this.mboundView41);
        this.tieEnterAmount.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit 0x4. The first pass then sets every view, with null
        // listeners and a balance of 0 if neither setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // All four includes are invalidated, llViewBalance among them, even though this class
        // never pushes values into it.
        mboundView01.invalidateAll();
        mboundView41.invalidateAll();
        llViewBalance.invalidateAll();
        llBalance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include makes this binding pending too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (llViewBalance.hasPendingBindings()) {
            return true;
        }
        if (llBalance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type for click or cardData throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.cardData == variableId) {
            setCardData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        llViewBalance.setLifecycleOwner(lifecycleOwner);
        llBalance.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        OnClickListenerImpl clickAndroidViewViewOnClickListener = null;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;
        // Stays 0 when cardData is null, so the balance view shows 0 instead of keeping an old
        // amount.
        int cardDataCurrentBalance = 0;

        // The mask 0x5 means click or full refresh. The wrapper is created on first use and reused
        // on later passes with the current listener. When click is null, no wrapper is made, the
        // variable stays null, and the views' listeners are cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                if (click != null) {
                    // read click::onClick
                    clickAndroidViewViewOnClickListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setValue(click));
                }
        }
        // The mask 0x6 means cardData or full refresh. Example: after setCardData alone the flags
        // are 0x2. Since 0x2 & 0x5 is 0, the listeners are not touched. Since 0x2 & 0x6 is 0x2,
        // the balance is read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cardData != null) {
                    // read cardData.currentBalance
                    cardDataCurrentBalance = cardData.getCurrentBalance();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnRecharge.setOnClickListener(clickAndroidViewViewOnClickListener);
            this.btnTransaction.setOnClickListener(clickAndroidViewViewOnClickListener);
            // The toolbar gets the raw listener. Only the two buttons and the amount field get the
            // wrapper.
            this.mboundView01.setListener(click);
            this.tieEnterAmount.setOnClickListener(clickAndroidViewViewOnClickListener);
        }
        // The label and the title depend on no variable, so only a full refresh sets them, reading
        // both strings from resources each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llBalance.setLabel(getRoot().getResources().getString(R.string.scr_available_balance));
            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.smart_card_recharge_label));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llBalance.setCurrentBalance(cardDataCurrentBalance);
            // The card-face include receives the whole response, null included.
            this.mboundView41.setCardData(cardData);
        }
        // Runs each include's bindings after its inputs were pushed above, so the new values reach
        // its views in this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView41);
        executeBindingsOn(llViewBalance);
        executeBindingsOn(llBalance);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The target that every click is forwarded to. It is replaced by setValue on each pass, so
         * the views call whichever listener was current at the latest pass.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so a wrapper with no target is never handed out to a
            // view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): cardData
        flag 2 (0x4L): null
    flag mapping end*/
}
