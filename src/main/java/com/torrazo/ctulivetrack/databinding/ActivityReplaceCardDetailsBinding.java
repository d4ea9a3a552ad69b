/*
 * Declares the views, included bindings and variables of the replace-card details screen, and
 * provides the ways to inflate the layout or bind an existing view. The screen has three
 * variables: a title string, a click listener and a CardDetailsResponse. Their setters are
 * abstract here, and the concrete subclass both stores the values and pushes them into the views.
 * Getters return the stored fields as last set, which are null until then. Every inflate and bind
 * overload goes through the library with the activity_replace_card_details layout id.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

public abstract class ActivityReplaceCardDetailsBinding extends ViewDataBinding {
    /**
     * Plain views taken from the layout by id, each set once by the constructor.
     */
    @NonNull
    public final Button btnReplaceCard;

    /**
     * Bindings of included layouts rather than views: the card details, the toolbar, the balance
     * line and the view-balance control. The subclass feeds them through their own setters.
     */
    @NonNull
    public final IncludeCardDetailsBinding includeCardDetails;

    @NonNull
    public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

    @NonNull
    public final MergeAvailableBalanceBinding llBalance;

    @NonNull
    public final LinearLayout llBifercation;

    @NonNull
    public final ClickViewBalanceBinding llViewBalance;

    @NonNull
    public final RecyclerView rvBifcList;

    @NonNull
    public final TextView tvFinalAmountValue;

    @NonNull
    public final TextView tvTotalValue;

    /**
     * Title text for the toolbar; null until setTitle is called.
     */
    @Bindable
    protected String mTitle;

    /**
     * One listener shared by the replace button and the toolbar in the subclass.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Card data source; the subclass passes it to the card details include and reads its current
     * balance.
     */
    @Bindable
    protected CardDetailsResponse mCardData;

    /**
     * The subclass passes the slot array entries in this parameter order, which differs from slot
     * order.
     */
    protected ActivityReplaceCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnReplaceCard,
            IncludeCardDetailsBinding includeCardDetails,
            IncludeSmartCardToolbarBinding includeSmartCardToolbar,
            MergeAvailableBalanceBinding llBalance,
            LinearLayout llBifercation,
            ClickViewBalanceBinding llViewBalance,
            RecyclerView rvBifcList,
            TextView tvFinalAmountValue,
            TextView tvTotalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReplaceCard = btnReplaceCard;
        this.includeCardDetails = includeCardDetails;
        this.includeSmartCardToolbar = includeSmartCardToolbar;
        this.llBalance = llBalance;
        this.llBifercation = llBifercation;
        this.llViewBalance = llViewBalance;
        this.rvBifcList = rvBifcList;
        this.tvFinalAmountValue = tvFinalAmountValue;
        this.tvTotalValue = tvTotalValue;
    }

    /**
     * Each abstract setter is expected to store the value in its protected field and schedule a
     * rebind; getters only read that field.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setCardData(@Nullable CardDetailsResponse cardData);

    @Nullable
    public CardDetailsResponse getCardData() {
        return mCardData;
    }

    @NonNull
    public static ActivityReplaceCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set app-wide, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplaceCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent is used only to build layout parameters.
        return ViewDataBinding.<ActivityReplaceCardDetailsBinding>inflateInternal(inflater, R.layout.activity_replace_card_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReplaceCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplaceCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the root is inflated detached and without container layout parameters.
        return ViewDataBinding.<ActivityReplaceCardDetailsBinding>inflateInternal(inflater, R.layout.activity_replace_card_details, null, false, component);
    }

    public static ActivityReplaceCardDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReplaceCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_replace_card_details layout for the result to be
        // this binding type.
        return (ActivityReplaceCardDetailsBinding)bind(component, view, R.layout.activity_replace_card_details);
    }
}
