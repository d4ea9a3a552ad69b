/*
 * Binds the replace-card details screen. The title, the click listener and the card data flow into
 * the replace button and four included bindings. Setters store a value, set its dirty bit under
 * the lock and schedule a rebind. The included bindings report whole-object changes through
 * onFieldChange slots 0 to 3. executeBindings snapshots and clears the bits, writes only the
 * values whose bits (or the full-rebind bit 0x80) are set, then flushes each include in turn.
 * invalidateAll in the constructor guarantees that the first pass writes every value, including
 * the balance label.
 */
package com.torrazo.ctulivetrack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Layout activity_replace_card_details: slot 0 is the root. Dirty bits: 0x1 includeSmartCardToolbar, 0x2 includeCardDetails, 0x4 llViewBalance, 0x8 llBalance, 0x10 title, 0x20 click, 0x40 cardData, 0x80 full rebind.
 */
public class ActivityReplaceCardDetailsBindingImpl extends ActivityReplaceCardDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. The root (0) includes the toolbar at slot 3. The inner layout at slot 1
        // includes card details, view balance and available balance at slots 4, 5 and 6. The
        // button is at slot 2, and the id-only views are at slots 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_smart_card_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"include_card_details", "click_view_balance", "merge_available_balance"},
            new int[] {4, 5, 6},
            new int[] {R.layout.include_card_details, R.layout.click_view_balance, R.layout.merge_available_balance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bifercation, 7);
        sViewsWithIds.put(R.id.rv_bifc_list, 8);
        sViewsWithIds.put(R.id.tvTotalValue, 9);
        sViewsWithIds.put(R.id.tvFinalAmountValue, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityReplaceCardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReplaceCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observable slot per include, matching cases 0 to 3 in
        // onFieldChange. Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (IncludeCardDetailsBinding) bindings[4]
            , (IncludeSmartCardToolbarBinding) bindings[3]
            , (MergeAvailableBalanceBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (ClickViewBalanceBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The button's tag is cleared along with the two layouts because an expression sets its
        // listener.
        this.btnReplaceCard.setTag(null);
        // Each include is linked as a contained binding so its rebind requests pass through this
        // one.
        setContainedBinding(this.includeSmartCardToolbar);
        setContainedBinding(this.includeCardDetails);
        setContainedBinding(this.llViewBalance);
        setContainedBinding(this.llBalance);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone replaces the all-ones start value; each include is invalidated too
                // because it keeps its own flags.
                mDirtyFlags = 0x80L;
        }
        includeSmartCardToolbar.invalidateAll();
        includeCardDetails.invalidateAll();
        llViewBalance.invalidateAll();
        llBalance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding first, then each include in the order they are flushed; any pending
        // work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSmartCardToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeCardDetails.hasPendingBindings()) {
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
        boolean variableSet = true;
        // Dispatches the three known variable ids to their setters and returns false for any other
        // id; a value of the wrong type throws on the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Each setter sets one bit (title 0x10, click 0x20, card data 0x40), notifies
            // listeners of that property and schedules one shared rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setCardData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse CardData) {
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to all four includes so they follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeSmartCardToolbar.setLifecycleOwner(lifecycleOwner);
        includeCardDetails.setLifecycleOwner(lifecycleOwner);
        llViewBalance.setLifecycleOwner(lifecycleOwner);
        llBalance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n: 0 toolbar 0x1, 1 card details 0x2, 2 view balance 0x4, 3
        // balance 0x8. Only a whole-object change (BR._all) sets the bit and is handled.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a setter called during this pass
        // schedules the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener click = mClick;
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;

        // 0xa0 is click (0x20) or full rebind (0x80), so the button and the toolbar always get the
        // same listener.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.btnReplaceCard.setOnClickListener(click);
            this.includeSmartCardToolbar.setListener(click);
        }

        // 0x90 is title (0x10) or full rebind; for example, setTitle alone gives flags 0x10, which
        // reaches only this block.
        if ((dirtyFlags & 0x90L) != 0) {
            this.includeSmartCardToolbar.setTitle(title);
        }

        // 0xc0 is card data (0x40) or full rebind. The details include and the balance are updated
        // together, so they always show the same card.
        if ((dirtyFlags & 0xc0L) != 0) {
            int cardDataCurrentBalance = 0;
            // read cardData.currentBalance
            if (cardData != null) {
                cardDataCurrentBalance = cardData.getCurrentBalance();
            }
            this.includeCardDetails.setCardData(cardData);
            this.llBalance.setCurrentBalance(cardDataCurrentBalance);
        }

        // The label is a fixed resource string, so only a full rebind writes it.
        if ((dirtyFlags & 0x80L) != 0) {
            this.llBalance.setLabel(getRoot().getResources().getString(R.string.available_balance_label));
        }
        // Includes are flushed after their inputs were set above, so new values reach their views
        // in this same pass.
        executeBindingsOn(includeSmartCardToolbar);
        executeBindingsOn(includeCardDetails);
        executeBindingsOn(llViewBalance);
        executeBindingsOn(llBalance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
