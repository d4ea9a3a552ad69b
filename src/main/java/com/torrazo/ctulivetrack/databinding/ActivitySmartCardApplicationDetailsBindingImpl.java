/*
 * Implements the application details binding on top of its abstract parent. At construction it
 * maps the inflated layout into a 31-slot array, keeps the views, and wraps the included toolbar
 * as a nested binding. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under a lock, reads the applied card record,
 * formats the fee, card type and order id strings from resources, and writes texts, toolbar title
 * and toolbar listener only for the groups whose bits are set. Invalidation, pending checks and
 * the lifecycle owner are forwarded to the toolbar binding, and each pass ends by running that
 * binding's own work.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

/**
 * Supplies the three setters and the executeBindings pass that the abstract parent leaves open.
 */
public class ActivitySmartCardApplicationDetailsBindingImpl extends ActivitySmartCardApplicationDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 slots are laid out as follows: slot 0 is the root, slots 1 to 9 are the views
        // that the text expressions write into, slot 10 is the included toolbar, and slots 11 to
        // 30 are views that only carry ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Records that the root in slot 0 includes the toolbar layout and that its binding goes
        // into slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {10},
            new int[] {R.layout.include_smart_card_toolbar});
        // Maps each view id to its slot. These indexes must match the casts in the private
        // constructor, or a view of the wrong type lands in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_application_details_label, 11);
        sViewsWithIds.put(R.id.tv_card_request, 12);
        sViewsWithIds.put(R.id.tv_remark, 13);
        sViewsWithIds.put(R.id.tv_remark_value, 14);
        sViewsWithIds.put(R.id.tv_payment_details, 15);
        sViewsWithIds.put(R.id.tv_card_application_fees_label, 16);
        sViewsWithIds.put(R.id.befDetails, 17);
        sViewsWithIds.put(R.id.tvChargeDetails, 18);
        sViewsWithIds.put(R.id.rv_bifc_list, 19);
        sViewsWithIds.put(R.id.tvTotal, 20);
        sViewsWithIds.put(R.id.tvTotalValue, 21);
        sViewsWithIds.put(R.id.tvTotalRS, 22);
        sViewsWithIds.put(R.id.tvFinalAmount, 23);
        sViewsWithIds.put(R.id.tvFinalAmountValue, 24);
        sViewsWithIds.put(R.id.tvSubTotalRS, 25);
        sViewsWithIds.put(R.id.tv_ReAttemptCount, 26);
        sViewsWithIds.put(R.id.tv_re_apply, 27);
        sViewsWithIds.put(R.id.tv_payment_mode_label, 28);
        sViewsWithIds.put(R.id.start_guideline, 29);
        sViewsWithIds.put(R.id.end_guideline, 30);
    }
    /**
     * Receives the title and the click listener, and must be invalidated and executed together
     * with this binding.
     */
    @NonNull
    private final IncludeSmartCardToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * This is the slot 1 text view, which has no id and therefore no public field. It shows the
     * record's complain status.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySmartCardApplicationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the inflated layout using the two static tables, before
        // the private constructor reads the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySmartCardApplicationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never has anything to
        // handle. Each cast relies on the slot numbering above, so a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (IncludeSmartCardToolbarBinding) bindings[10];
        // Marks the toolbar binding as contained in this one, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag the layout left on each bound view once the view has been found.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvApplicantName.setTag(null);
        this.tvCardFees.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvCardType.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvMobileNumber.setTag(null);
        this.tvOrderIdLabel.setTag(null);
        this.tvPaymentMode.setTag(null);
        // Stores this binding on the root view so that later bind calls on that view can find it.
        setRootTag(root);
        // The first pass runs with only flag 3 set, and that still runs every branch, because each
        // mask tested in executeBindings includes 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x8, and one bit is enough: the masks 0xa, 0xc and 0x8 all
        // contain it, so texts, listener and title are all refreshed on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar must be invalidated as well, otherwise its own title and listener bindings
        // would not run again.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The check takes the same lock the setters
            // use when they write bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, because executeBindings finishes
        // by running it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. A wrong object type for a known id throws
        // ClassCastException at the cast, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.visibiliity == variableId) {
            setVisibiliity((com.torrazo.ctulivetrack.activity.smart_card.register_application.SmartCardApplicationDetailsActivity) variable);
        }
        else if (BR.applicationData == variableId) {
            setApplicationData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibiliity(@Nullable com.torrazo.ctulivetrack.activity.smart_card.register_application.SmartCardApplicationDetailsActivity Visibiliity) {

        // Sets no flag and requests no rebind, because executeBindings never reads this value.
        this.mVisibiliity = Visibiliity;
    }
    /**
     * Example: setting a record ORs in 0x2. On the next pass 0x2 & 0xa is non-zero, so all texts
     * are rewritten, while 0x2 & 0xc and 0x2 & 0x8 are zero, so the listener and title are left
     * alone.
     */
    public void setApplicationData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse ApplicationData) {
        this.mApplicationData = ApplicationData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.applicationData);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which only the 0xc test checks, so assigning a listener leaves every text
     * untouched.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar binding follows the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by a setter after this point
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once, so the whole pass works from one record and one
        // listener.
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardListResponse applicationData = mApplicationData;
        android.view.View.OnClickListener click = mClick;
        java.lang.String applicationDataStrFullName = null;
        int applicationDataIntTransactionAmount = 0;
        java.lang.String applicationDataStrComplainStatus = null;
        java.lang.String stringFormatRupeesSymbolWithDigit = null;
        java.lang.String rupeesSymbolWithDigit = null;
        java.lang.String tvCardNumberApplicationDataCardno = null;
        java.lang.String stringFormatTvCardTypeResourcesGetStringCardTyp = null;
        java.lang.String applicationDataStrCardIssuanceType = null;
        java.lang.String applicationDataStrPaymentMode = null;
        java.lang.String applicationDataStrRequestRefNo = null;
        java.lang.String stringFormatTvOrderIdLabelResourcesGetStringOrd = null;
        java.lang.String tvDateTimeApplicationDataDteRequestedOn = null;
        java.lang.String tvMobileNumberApplicationDataStrMobileNo = null;

        // 0xa is true for a new record (0x2) or for full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null record every string stays null and the amount stays 0. The resource
                // formats still run with those values, so fee, card type and order id are always
                // formatted.
                if (applicationData != null) {
                    // read applicationData.strFullName
                    applicationDataStrFullName = applicationData.getStrFullName();
                    // read applicationData.intTransactionAmount
                    applicationDataIntTransactionAmount = applicationData.getIntTransactionAmount();
                    // read applicationData.strComplainStatus
                    applicationDataStrComplainStatus = applicationData.getStrComplainStatus();
                    // read applicationData.strPaymentMode
                    applicationDataStrPaymentMode = applicationData.getStrPaymentMode();
                    // read applicationData.cardno
                    tvCardNumberApplicationDataCardno = applicationData.getCardno();
                    // read applicationData.strMobileNo
                    tvMobileNumberApplicationDataStrMobileNo = applicationData.getStrMobileNo();
                    // read applicationData.strCardIssuanceType
                    applicationDataStrCardIssuanceType = applicationData.getStrCardIssuanceType();
                    // read applicationData.dteRequestedOn
                    tvDateTimeApplicationDataDteRequestedOn = applicationData.getDteRequestedOn();
                    // read applicationData.strRequestRefNo
                    applicationDataStrRequestRefNo = applicationData.getStrRequestRefNo();
                }


                // read tvCardFees.getResources().getString(R.string.rupees_symbol_with_digit)
                rupeesSymbolWithDigit = tvCardFees.getResources().getString(R.string.rupees_symbol_with_digit);
                // read String.format(rupeesSymbolWithDigit, applicationDataIntTransactionAmount)
                stringFormatRupeesSymbolWithDigit = java.lang.String.format(rupeesSymbolWithDigit, applicationDataIntTransactionAmount);
                // read tvCardType.getResources().getString(R.string.card_type_value)
                stringFormatTvCardTypeResourcesGetStringCardTyp = tvCardType.getResources().getString(R.string.card_type_value);
                // read String.format(tvOrderIdLabel.getResources().getString(R.string.order_id), applicationDataStrRequestRefNo)
                stringFormatTvOrderIdLabelResourcesGetStringOrd = java.lang.String.format(tvOrderIdLabel.getResources().getString(R.string.order_id), applicationDataStrRequestRefNo);
                // read String.format(stringFormatTvCardTypeResourcesGetStringCardTyp, applicationDataStrCardIssuanceType)
                applicationDataStrCardIssuanceType = java.lang.String.format(stringFormatTvCardTypeResourcesGetStringCardTyp, applicationDataStrCardIssuanceType);
        }
        // 0xc is true for a new listener (0x4) or full invalidation, and the listener is handed to
        // the toolbar, not to any view here.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setListener(click);
        }
        // Only full invalidation sets the title, since no variable feeds it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.smart_card));
        }
        // Uses the same mask as the read block, so the locals written here were always computed in
        // this same pass and never stay at their null defaults by mistake.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, applicationDataStrComplainStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicantName, applicationDataStrFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardFees, stringFormatRupeesSymbolWithDigit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, tvCardNumberApplicationDataCardno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardType, applicationDataStrCardIssuanceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, tvDateTimeApplicationDataDteRequestedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNumber, tvMobileNumberApplicationDataStrMobileNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderIdLabel, stringFormatTvOrderIdLabelResourcesGetStringOrd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMode, applicationDataStrPaymentMode);
        }
        // Runs the toolbar's pending bindings after its title and listener were set above, so
        // those values show in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibiliity
        flag 1 (0x2L): applicationData
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
