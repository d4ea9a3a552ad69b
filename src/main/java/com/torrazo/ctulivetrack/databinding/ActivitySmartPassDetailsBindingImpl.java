/*
 * Fills the smart pass details screen from a renewal pass response. executeBindings reads nine
 * values and writes ten text views, three of them through format strings: the total amount appears
 * twice as a rupee figure and the pass reference number appears as an order id. setApplicationData
 * and setClick each set their own dirty bit and request a rebind, while invalidateAll sets a
 * separate bit that every mask includes. The included toolbar binding receives the click listener
 * and a title, and it is invalidated, queried and given the lifecycle owner together with this
 * binding.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrazo.ctulivetrack.BR;
import com.torrazo.ctulivetrack.R;

public class ActivitySmartPassDetailsBindingImpl extends ActivitySmartPassDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 35 is the size of the bindings array: slot 0 is the root, slots 1 to 10 are
        // the text views written here, slot 11 is the toolbar and slots 12 to 34 are views found
        // only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The toolbar layout is included under the root at index 0, and its binding goes into slot
        // 11.
        sIncludes.setIncludes(0, 
            new String[] {"include_smart_card_toolbar"},
            new int[] {11},
            new int[] {com.torrazo.ctulivetrack.R.layout.include_smart_card_toolbar});
        // The 23 views mapped by id take slots 12 to 34. The class passes them to the superclass
        // and writes nothing to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_application_details_label, 12);
        sViewsWithIds.put(R.id.lnActivationDate, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.tv_card_type, 15);
        sViewsWithIds.put(R.id.tv_card_request, 16);
        sViewsWithIds.put(R.id.tv_remark, 17);
        sViewsWithIds.put(R.id.tv_remark_value, 18);
        sViewsWithIds.put(R.id.tv_payment_details, 19);
        sViewsWithIds.put(R.id.tv_card_application_fees_label, 20);
        sViewsWithIds.put(R.id.befDetails, 21);
        sViewsWithIds.put(R.id.tvChargeDetails, 22);
        sViewsWithIds.put(R.id.rv_bifc_list, 23);
        sViewsWithIds.put(R.id.tvTotal, 24);
        sViewsWithIds.put(R.id.tvTotalRS, 25);
        sViewsWithIds.put(R.id.tvFinalAmount, 26);
        sViewsWithIds.put(R.id.tvFinalAmountValue, 27);
        sViewsWithIds.put(R.id.tvSubTotalRS, 28);
        sViewsWithIds.put(R.id.tv_ReAttemptCount, 29);
        sViewsWithIds.put(R.id.tv_renewal_pass, 30);
        sViewsWithIds.put(R.id.tv_payment_mode_label, 31);
        sViewsWithIds.put(R.id.tv_payment_mode, 32);
        sViewsWithIds.put(R.id.start_guideline, 33);
        sViewsWithIds.put(R.id.end_guideline, 34);
    }
    // views
    private final com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;

    public ActivitySmartPassDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 passed here must match the size used for sIncludes, because the private
        // constructor reads slots up to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySmartPassDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, befDetails
        // comes from slot 21 and tvOrderIdLabel from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 11 holds the toolbar binding, which is registered as contained so that each pass
        // can end with executeBindingsOn.
        this.mboundView0 = (com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBinding) bindings[11];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Tags are cleared only on the ten text views that executeBindings writes, because those
        // were found by their binding tags rather than by id.
        this.tvActivationDate.setTag(null);
        this.tvApplicantName.setTag(null);
        this.tvCardFees.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvMobileNumber.setTag(null);
        this.tvOrderIdLabel.setTag(null);
        this.tvPassFrequecy.setTag(null);
        this.tvPassType.setTag(null);
        this.tvTotalValue.setTag(null);
        setRootTag(root);
        // The first pass, triggered here, writes every text view and the toolbar listener even
        // though no variable has been set yet. The texts therefore start from null data with a
        // total of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces the starting all-ones value with the single 0x8
                // bit. This is enough, because the masks 0xa and 0xc and the 0x8 test all include
                // it, so a full rebind touches every view.
                mDirtyFlags = 0x8L;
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
        // Pending work in the toolbar counts as pending here, even when this binding's flags are
        // zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are BR.visibiliity, BR.applicationData and BR.click, and other ids return false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.visibiliity == variableId) {
            // Each branch casts the value to the setter's type, so null passes through to the
            // setter unchanged.
            setVisibiliity((com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassDetailsActivity) variable);
        }
        else if (BR.applicationData == variableId) {
            setApplicationData((com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibiliity(@Nullable com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassDetailsActivity Visibiliity) {
        // Unlike the other two setters, this one only stores the value: no dirty bit, notification
        // or rebind request follows.
        this.mVisibiliity = Visibiliity;
    }
    @Override
    public void setApplicationData(@Nullable com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse ApplicationData) {
        this.mApplicationData = ApplicationData;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild and rewrite all ten text views. The toolbar is
            // left alone unless another bit is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.applicationData);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 drives only the toolbar listener; this screen's own views receive no click
            // handler from this class.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        // requestRebind schedules the pass instead of running it, so several setter calls in a row
        // lead to one pass with their bits or-ed together.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means that a setter running
            // during the pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String applicationDataStrPassType = null;
        // This stays 0 when applicationData is null, so both amount views still receive a
        // formatted string. For example, a total of 250 becomes the only argument to each of the
        // two rupee format calls.
        int applicationDataIntTotalAmount = 0;
        java.lang.String stringFormatTvCardFeesResourcesGetStringRupeesSymbolWithDigitApplicationDataIntTotalAmount = null;
        java.lang.String stringFormatTvTotalValueResourcesGetStringRupeesSymbolWithDigitApplicationDataIntTotalAmount = null;
        java.lang.String applicationDataStrFullName = null;
        // The response is read into a local once, so the pass works on one object. A setter that
        // runs later sets a fresh dirty bit and gets its own pass.
        com.torrazo.ctulivetrack.api.bean.smart_card_recharge.RenewalPassListResponse applicationData = mApplicationData;
        java.lang.String stringFormatTvOrderIdLabelResourcesGetStringOrderIdApplicationDataStrPassReferenceNo = null;
        java.lang.String applicationDataStrPassReferenceNo = null;
        java.lang.String applicationDataDteCurrentActivationDate = null;
        java.lang.String applicationDataStrFrequencyName = null;
        java.lang.String applicationDataCardno = null;
        java.lang.String applicationDataStrMobileNo = null;
        // The listener is captured in the same snapshot as the flags and is used only for the
        // toolbar.
        android.view.View.OnClickListener click = mClick;
        java.lang.String applicationDataPassActivationDate = null;


        // 0xa combines applicationData (0x2) with invalidation (0x8). For example, setClick alone
        // leaves 0x4, and 0x4 & 0xa is 0, so no text is read, formatted or written.
        if ((dirtyFlags & 0xaL) != 0) {



                // When the response is null, every string stays null and the total stays 0. The
                // three format calls below still run: two reuse the same rupee format with the
                // total, and one uses the order id format with the reference number.
                if (applicationData != null) {
                    // read applicationData.strFullName
                    applicationDataStrFullName = applicationData.getStrFullName();
                    // read applicationData.dteCurrentActivationDate
                    applicationDataDteCurrentActivationDate = applicationData.getDteCurrentActivationDate();
                    // read applicationData.strFrequencyName
                    applicationDataStrFrequencyName = applicationData.getStrFrequencyName();
                    // read applicationData.cardno
                    applicationDataCardno = applicationData.getCardno();
                    // read applicationData.strMobileNo
                    applicationDataStrMobileNo = applicationData.getStrMobileNo();
                    // read applicationData.passActivationDate
                    applicationDataPassActivationDate = applicationData.getPassActivationDate();
                    // read applicationData.intTotalAmount
                    applicationDataIntTotalAmount = applicationData.getIntTotalAmount();
                    // read applicationData.strPassReferenceNo
                    applicationDataStrPassReferenceNo = applicationData.getStrPassReferenceNo();
                    // read applicationData.strPassType
                    applicationDataStrPassType = applicationData.getStrPassType();
                }
            // read String.format(@string/rupees_symbol_with_digit, applicationData.intTotalAmount)
            stringFormatTvCardFeesResourcesGetStringRupeesSymbolWithDigitApplicationDataIntTotalAmount = java.lang.String.format(tvCardFees.getResources().getString(R.string.rupees_symbol_with_digit), applicationDataIntTotalAmount);
            // read String.format(@string/rupees_symbol_with_digit, applicationData.intTotalAmount)
            stringFormatTvTotalValueResourcesGetStringRupeesSymbolWithDigitApplicationDataIntTotalAmount = java.lang.String.format(tvTotalValue.getResources().getString(R.string.rupees_symbol_with_digit), applicationDataIntTotalAmount);
            // read String.format(@string/order_id, applicationData.strPassReferenceNo)
            stringFormatTvOrderIdLabelResourcesGetStringOrderIdApplicationDataStrPassReferenceNo = java.lang.String.format(tvOrderIdLabel.getResources().getString(R.string.order_id), applicationDataStrPassReferenceNo);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc combines click (0x4) with invalidation (0x8), so the toolbar receives the raw
            // listener, which may be null, whenever either bit is set.
            this.mboundView0.setListener(click);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidation sets 0x8, so the title is reloaded from resources on the first
            // pass and after invalidateAll, and not on data or click changes.
            mboundView0.setTitle(getRoot().getResources().getString(R.string.ren_req_detail_screen));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the view's current text
            // and skips the write when they are equal, so unchanged fields are not reset on each
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivationDate, applicationDataPassActivationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicantName, applicationDataStrFullName);
            // tvCardFees and tvTotalValue show the same total, but each was formatted separately
            // using the format string read from its own view's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardFees, stringFormatTvCardFeesResourcesGetStringRupeesSymbolWithDigitApplicationDataIntTotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, applicationDataCardno);
            // tvDateTime shows dteCurrentActivationDate, while tvActivationDate, written above,
            // shows passActivationDate; the two values come from different getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, applicationDataDteCurrentActivationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNumber, applicationDataStrMobileNo);
            // The order id line is the formatted reference number, not the raw value, so this
            // view's text depends on the order_id format string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderIdLabel, stringFormatTvOrderIdLabelResourcesGetStringOrderIdApplicationDataStrPassReferenceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassFrequecy, applicationDataStrFrequencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassType, applicationDataStrPassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalValue, stringFormatTvTotalValueResourcesGetStringRupeesSymbolWithDigitApplicationDataIntTotalAmount);
        }
        // This runs after the toolbar has received its listener and title, so the toolbar applies
        // them in this same pass.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // react to.
        return false;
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
