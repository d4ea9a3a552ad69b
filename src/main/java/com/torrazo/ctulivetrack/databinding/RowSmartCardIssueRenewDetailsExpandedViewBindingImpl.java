/*
 * Implements the row binding. It finds the row's views once, tracks which inputs changed in a bit
 * mask, and on each binding pass writes text into thirteen value TextViews. Setting an input
 * records its bit, announces the property change and requests a rebind. executeBindings later
 * takes and clears the bits under the object lock, then updates only the views fed by the inputs
 * that changed: pass issue/renew details feed eleven views, card details feed the balance and the
 * holder name. The constructor marks everything dirty, so the first pass fills every value view
 * even if no input was set.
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
import com.torrazo.ctulivetrack.api.bean.PassIssueRenewDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

public class RowSmartCardIssueRenewDetailsExpandedViewBindingImpl extends RowSmartCardIssueRenewDetailsExpandedViewBinding {

  /**
   * This layout has no included layouts, so nothing is passed for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Puts views that have ids but no binding expression into fixed slots 14 to 33 of the bindings
    // array; the thirteen bound value views take slots 1 to 13 and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.initial_separator, 14);
    sViewsWithIds.put(R.id.tv_transaction_number_label, 15);
    sViewsWithIds.put(R.id.tv_pass_type_label, 16);
    sViewsWithIds.put(R.id.tv_pass_status_label, 17);
    sViewsWithIds.put(R.id.tv_pass_service_type_label, 18);
    sViewsWithIds.put(R.id.tv_smart_card_details_label, 19);
    sViewsWithIds.put(R.id.tv_smart_card_number_label, 20);
    sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 21);
    sViewsWithIds.put(R.id.tv_current_balance_label, 22);
    sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 23);
    sViewsWithIds.put(R.id.tv_pass_frequency_lable, 24);
    sViewsWithIds.put(R.id.tv_total_amount_label, 25);
    sViewsWithIds.put(R.id.tv_from_station_label, 26);
    sViewsWithIds.put(R.id.tv_to_station_label, 27);
    sViewsWithIds.put(R.id.tv_valid_from_label, 28);
    sViewsWithIds.put(R.id.tv_valid_to_label, 29);
    sViewsWithIds.put(R.id.start_guideline, 30);
    sViewsWithIds.put(R.id.end_guideline, 31);
    sViewsWithIds.put(R.id.middle_guideline, 32);
    sViewsWithIds.put(R.id.bottom_barrier, 33);
  }
  /**
   * Root ConstraintLayout from slot 0, kept so that its tag can be cleared in the constructor.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * 34 is the size of the bindings array, one slot for the root plus 33 views; it must stay one
   * above the highest slot used in sViewsWithIds and in the casts below.
   */
  public RowSmartCardIssueRenewDetailsExpandedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private RowSmartCardIssueRenewDetailsExpandedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast and passed in the parent constructor's parameter order; for example, slot
    // 33 becomes bottomBarrier and slot 1 becomes tvTransactionNumber. The 0 means no observable
    // fields are tracked, which matches onFieldChange.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[33]
        , (androidx.constraintlayout.widget.Guideline) bindings[31]
        , (android.view.View) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[32]
        , (androidx.constraintlayout.widget.Guideline) bindings[30]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[29]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags of the root and the bound value views, which were used while mapping the
    // views into slots.
    this.mboundView0.setTag(null);
    this.tvCurrentBalance.setTag(null);
    this.tvFromStation.setTag(null);
    this.tvPassFrequency.setTag(null);
    this.tvPassServiceType.setTag(null);
    this.tvPassStatus.setTag(null);
    this.tvPassType.setTag(null);
    this.tvSmartCardHolderName.setTag(null);
    this.tvSmartCardNumber.setTag(null);
    this.tvToStation.setTag(null);
    this.tvTotalAmount.setTag(null);
    this.tvTransactionNumber.setTag(null);
    this.tvValidFrom.setTag(null);
    this.tvValidTo.setTag(null);
    // Stores this binding on the root view, so that a later lookup of the binding for that view
    // finds this instance.
    setRootTag(root);
    // Sets bit 0x4, so the first executeBindings passes both the 0x5 and the 0x6 checks and fills
    // all thirteen value views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, because 0x4 alone already selects every update branch and any older
    // bits are covered by it.
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including one left by a setter whose rebind has not run yet.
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
    // BR.cardIssueRenewData and BR.cardData are the variable ids for the two inputs. They must
    // match the ids passed to notifyPropertyChanged in the setters. Returning false tells the
    // caller the id belongs to no variable in this layout.
    if (BR.cardIssueRenewData == variableId) {
      setCardIssueRenewData((com.torrazo.ctulivetrack.api.bean.PassIssueRenewDetails) variable);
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
  public void setCardIssueRenewData(@Nullable PassIssueRenewDetails CardIssueRenewData) {
    // The value is stored before bit 0x1 is set under the lock, so a pass that sees the bit also
    // reads this value or a newer one.
    this.mCardIssueRenewData = CardIssueRenewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear about BR.cardIssueRenewData first; requestRebind then schedules
    // executeBindings instead of running it at once, so several setter calls in a row can share
    // one pass.
    notifyPropertyChanged(BR.cardIssueRenewData);
    super.requestRebind();
  }
  @Override
  public void setCardData(@Nullable CardDetailsResponse CardData) {
    this.mCardData = CardData;
    synchronized(this) {
      // Bit 0x2 selects only the balance and holder-name updates; the eleven pass views are left
      // alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cardData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step. A setter that runs during this pass
    // sets its bit again and gets another pass, so its update is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each input is read into a local once, so every view written in this pass uses the same
    // snapshot.
    com.torrazo.ctulivetrack.api.bean.PassIssueRenewDetails cardIssueRenewData = mCardIssueRenewData;
    com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse cardData = mCardData;
    java.lang.String cardDataGetStrCardHolderName = null;
    java.lang.String cardIssueRenewDataStrFrequency = null;
    java.lang.String cardDataCurrentBalanceJavaLangStringStringCardDataCurrentBalance = null;
    java.lang.String cardIssueRenewDataStrServiceType = null;
    java.lang.String cardIssueRenewDataToStation = null;
    java.lang.String cardIssueRenewDataStrStatus = null;
    java.lang.String cardIssueRenewDataFromStation = null;
    java.lang.String cardIssueRenewDataIntTotalAmount = null;
    int cardDataCurrentBalance = 0;
    boolean cardIssueRenewDataFromStationIsEmpty = false;
    java.lang.String cardIssueRenewDataIntTotalAmountJavaLangStringInt = null;
    java.lang.String cardIssueRenewDataStrPassType = null;
    java.lang.String cardIssueRenewDataDteValidityStart = null;
    boolean cardIssueRenewDataToStationIsEmpty = false;
    java.lang.String cardIssueRenewDataDteValidityEnd = null;
    java.lang.String cardIssueRenewDataStrPassReferenceNo = null;
    java.lang.String cardIssueRenewDataStrCardNo = null;
    java.lang.String cardIssueRenewDataFromStationOrNa = null;
    java.lang.String cardIssueRenewDataToStationOrNa = null;

    // 0x5 means the pass data changed or everything was invalidated. With null cardIssueRenewData
    // every pass string stays null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (cardIssueRenewData != null) {
            // read cardIssueRenewData.strServiceType
            cardIssueRenewDataStrServiceType = cardIssueRenewData.getStrServiceType();
            // read cardIssueRenewData.dteValidityEnd
            cardIssueRenewDataDteValidityEnd = cardIssueRenewData.getDteValidityEnd();
            // read cardIssueRenewData.strPassReferenceNo
            cardIssueRenewDataStrPassReferenceNo = cardIssueRenewData.getStrPassReferenceNo();
            // read cardIssueRenewData.strFrequency
            cardIssueRenewDataStrFrequency = cardIssueRenewData.getStrFrequency();
            // read cardIssueRenewData.strPassType
            cardIssueRenewDataStrPassType = cardIssueRenewData.getStrPassType();
            // read cardIssueRenewData.toStation
            cardIssueRenewDataToStation = cardIssueRenewData.getToStation();
            // read cardIssueRenewData.strCardNo
            cardIssueRenewDataStrCardNo = cardIssueRenewData.getStrCardNo();
            // read cardIssueRenewData.dteValidityStart
            cardIssueRenewDataDteValidityStart = cardIssueRenewData.getDteValidityStart();
            // read cardIssueRenewData.fromStation
            cardIssueRenewDataFromStation = cardIssueRenewData.getFromStation();
            // read cardIssueRenewData.intTotalAmount
            cardIssueRenewDataIntTotalAmount = cardIssueRenewData.getIntTotalAmount();
            // read cardIssueRenewData.strStatus
            cardIssueRenewDataStrStatus = cardIssueRenewData.getStrStatus();
        }


        // read TextUtils.isEmpty(cardIssueRenewData.toStation)
        cardIssueRenewDataToStationIsEmpty = android.text.TextUtils.isEmpty(cardIssueRenewDataToStation);
        // read TextUtils.isEmpty(cardIssueRenewData.fromStation)
        cardIssueRenewDataFromStationIsEmpty = android.text.TextUtils.isEmpty(cardIssueRenewDataFromStation);
        // read ("₹ ") + (String.valueOf(cardIssueRenewData.intTotalAmount))
        cardIssueRenewDataIntTotalAmountJavaLangStringInt = ("₹ ") + (java.lang.String.valueOf(cardIssueRenewDataIntTotalAmount));
        if((dirtyFlags & 0x5L) != 0) {
            if(cardIssueRenewDataToStationIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(cardIssueRenewDataFromStationIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {



        // With null cardData the balance stays 0, so the view reads "₹ 0"; a balance of 250 reads
        // "₹ 250".
        if (cardData != null) {
            // read cardData.currentBalance
            cardDataCurrentBalance = cardData.getCurrentBalance();
            // read cardData.strCardHolderName
            cardDataGetStrCardHolderName = cardData.getStrCardHolderName();
        }


        // read String.valueOf(cardData.currentBalance)
        cardDataCurrentBalanceJavaLangStringStringCardDataCurrentBalance = java.lang.String.valueOf(cardDataCurrentBalance);


        // read ("₹ ") + (String.valueOf(cardData.currentBalance))
        cardDataCurrentBalanceJavaLangStringStringCardDataCurrentBalance = ("₹ ") + (cardDataCurrentBalanceJavaLangStringStringCardDataCurrentBalance);
    }
    // TextUtils.isEmpty treats null and "" alike, so a missing station and an empty one both show
    // NA, while any non-empty station name is shown unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
        // empty stations are shown as "NA"
        cardIssueRenewDataFromStationOrNa = cardIssueRenewDataFromStationIsEmpty ? "NA" : cardIssueRenewDataFromStation;
        cardIssueRenewDataToStationOrNa = cardIssueRenewDataToStationIsEmpty ? "NA" : cardIssueRenewDataToStation;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text, so an unchanged value does not reset the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalance, cardDataCurrentBalanceJavaLangStringStringCardDataCurrentBalance);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardHolderName, cardDataGetStrCardHolderName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromStation, cardIssueRenewDataFromStationOrNa);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassFrequency, cardIssueRenewDataStrFrequency);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassServiceType, cardIssueRenewDataStrServiceType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassStatus, cardIssueRenewDataStrStatus);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassType, cardIssueRenewDataStrPassType);
        // The card number comes from the pass data, so it refreshes under 0x5 even though it sits
        // in the smart card section.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartCardNumber, cardIssueRenewDataStrCardNo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToStation, cardIssueRenewDataToStationOrNa);
        // The prefix "₹ " is added to String.valueOf of the amount string; for example, "120"
        // becomes "₹ 120".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, cardIssueRenewDataIntTotalAmountJavaLangStringInt);
        // The transaction number goes through AppDataBindingAdapter.displayTextIfEmpty instead of
        // setText, so its display rule is defined by that adapter, not here.
        com.torrazo.ctulivetrack.adapter.AppDataBindingAdapter.displayTextIfEmpty(this.tvTransactionNumber, cardIssueRenewDataStrPassReferenceNo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidFrom, cardIssueRenewDataDteValidityStart);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidTo, cardIssueRenewDataDteValidityEnd);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
   * any pass runs. After construction, every read and write of it happens under
   * synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cardIssueRenewData
      flag 1 (0x2L): cardData
      flag 2 (0x4L): null
      flag 3 (0x8L): TextUtils.isEmpty(cardIssueRenewData.toStation) ? "NA" : cardIssueRenewData.toStation
      flag 4 (0x10L): TextUtils.isEmpty(cardIssueRenewData.toStation) ? "NA" : cardIssueRenewData.toStation
      flag 5 (0x20L): TextUtils.isEmpty(cardIssueRenewData.fromStation) ? "NA" : cardIssueRenewData.fromStation
      flag 6 (0x40L): TextUtils.isEmpty(cardIssueRenewData.fromStation) ? "NA" : cardIssueRenewData.fromStation
    flag mapping end*/
}
