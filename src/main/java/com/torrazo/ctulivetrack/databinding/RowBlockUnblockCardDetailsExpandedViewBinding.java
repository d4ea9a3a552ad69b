/*
 * Declares the typed binding for the expanded block/unblock card details row: final references to
 * its barrier, guidelines, separator and text views, plus three bindable values for block details,
 * card details and a blocked flag. The subclass implements the three setters, while the getters
 * return the stored fields unchanged. Static inflate overloads inflate
 * row_block_unblock_card_details_expanded_view through ViewDataBinding, and bind overloads attach
 * to an existing view. Each overload without a component argument passes DataBindingUtil's default
 * component.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.CardBlockUnblockDetails;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

public abstract class RowBlockUnblockCardDetailsExpandedViewBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout barrier; the superclass only keeps the reference and sets no constraints
     * on it.
     */
    @NonNull
    public final Barrier bottomBarrier;
    /**
     * The start, middle and end guidelines are held as Guideline references like any other view.
     */
    @NonNull
    public final Guideline endGuideline;
    /**
     * Typed as a plain View rather than a TextView.
     */
    @NonNull
    public final View initialSeparator;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final Guideline startGuideline;
    /**
     * Label and value text views come in pairs, for example tvCurrentBalanceLabel with
     * tvCurrentBalance.
     */
    @NonNull
    public final TextView tvBalanceAndAmountDetailsLabel;
    @NonNull
    public final TextView tvBlockCard;
    @NonNull
    public final TextView tvBlockCardLabel;
    @NonNull
    public final TextView tvCurrentBalance;
    @NonNull
    public final TextView tvCurrentBalanceLabel;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvReasonLable;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkLabel;
    @NonNull
    public final TextView tvRequestedDate;
    @NonNull
    public final TextView tvRequestedDateLabel;
    @NonNull
    public final TextView tvSmartCardDetailsLabel;
    @NonNull
    public final TextView tvSmartCardHolderName;
    @NonNull
    public final TextView tvSmartCardHolderNameLabel;
    @NonNull
    public final TextView tvSmartCardNumber;
    @NonNull
    public final TextView tvSmartCardNumberLabel;
    @NonNull
    public final TextView tvSmartCardStatus;
    @NonNull
    public final TextView tvSmartCardStatusLabel;
    /**
     * Last value passed to setCardBlockData; null until one is set.
     */
    @Bindable
    protected CardBlockUnblockDetails mCardBlockData;
    /**
     * Last value passed to setCardData; null until one is set.
     */
    @Bindable
    protected CardDetailsResponse mCardData;
    /**
     * Boxed Boolean, so null stands apart from true and false.
     */
    @Bindable
    protected Boolean mBBlocked;

    /**
     * Every view is assigned once, in the same order as these parameters, which the subclass must
     * follow when it passes views from its bindings array.
     */
    protected RowBlockUnblockCardDetailsExpandedViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier bottomBarrier, Guideline endGuideline, View initialSeparator,
            Guideline middleGuideline, Guideline startGuideline, TextView tvBalanceAndAmountDetailsLabel,
            TextView tvBlockCard, TextView tvBlockCardLabel, TextView tvCurrentBalance,
            TextView tvCurrentBalanceLabel, TextView tvReason, TextView tvReasonLable, TextView tvRemark,
            TextView tvRemarkLabel, TextView tvRequestedDate, TextView tvRequestedDateLabel,
            TextView tvSmartCardDetailsLabel, TextView tvSmartCardHolderName,
            TextView tvSmartCardHolderNameLabel, TextView tvSmartCardNumber, TextView tvSmartCardNumberLabel,
            TextView tvSmartCardStatus, TextView tvSmartCardStatusLabel) {
        // The local field count tells the superclass how many observable fields it may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.endGuideline = endGuideline;
        this.initialSeparator = initialSeparator;
        this.middleGuideline = middleGuideline;
        this.startGuideline = startGuideline;
        this.tvBalanceAndAmountDetailsLabel = tvBalanceAndAmountDetailsLabel;
        this.tvBlockCard = tvBlockCard;
        this.tvBlockCardLabel = tvBlockCardLabel;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvCurrentBalanceLabel = tvCurrentBalanceLabel;
        this.tvReason = tvReason;
        this.tvReasonLable = tvReasonLable;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvRequestedDate = tvRequestedDate;
        this.tvRequestedDateLabel = tvRequestedDateLabel;
        this.tvSmartCardDetailsLabel = tvSmartCardDetailsLabel;
        this.tvSmartCardHolderName = tvSmartCardHolderName;
        this.tvSmartCardHolderNameLabel = tvSmartCardHolderNameLabel;
        this.tvSmartCardNumber = tvSmartCardNumber;
        this.tvSmartCardNumberLabel = tvSmartCardNumberLabel;
        this.tvSmartCardStatus = tvSmartCardStatus;
        this.tvSmartCardStatusLabel = tvSmartCardStatusLabel;
    }

    /**
     * The implementing subclass controls the dirty bit and rebind for this variable.
     */
    public abstract void setCardBlockData(@Nullable CardBlockUnblockDetails CardBlockData);

    /**
     * Returns the stored reference as is; it may be null.
     */
    @Nullable
    public CardBlockUnblockDetails getCardBlockData() {
        return mCardBlockData;
    }

    public abstract void setCardData(@Nullable CardDetailsResponse CardData);

    @Nullable
    public CardDetailsResponse getCardData() {
        return mCardData;
    }

    /**
     * Accepts null, which the subclass stores like any other value.
     */
    public abstract void setBBlocked(@Nullable Boolean BBlocked);

    /**
     * May return null even after earlier true or false values if null was set last.
     */
    @Nullable
    public Boolean getBBlocked() {
        return mBBlocked;
    }

    @NonNull
    public static RowBlockUnblockCardDetailsExpandedViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBlockUnblockCardDetailsExpandedViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true and returns the
        // binding created for it; the cast assumes that binding is of this type.
        return (RowBlockUnblockCardDetailsExpandedViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_block_unblock_card_details_expanded_view, root, attachToRoot, component);
    }

    @NonNull
    public static RowBlockUnblockCardDetailsExpandedViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Forwards to the component overload with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowBlockUnblockCardDetailsExpandedViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the layout parameters from the XML root are not applied by a parent.
        return (RowBlockUnblockCardDetailsExpandedViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_block_unblock_card_details_expanded_view, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static RowBlockUnblockCardDetailsExpandedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowBlockUnblockCardDetailsExpandedViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from this layout for the cast to succeed.
        return (RowBlockUnblockCardDetailsExpandedViewBinding)bind(component, view, R.layout.row_block_unblock_card_details_expanded_view);
    }
}
