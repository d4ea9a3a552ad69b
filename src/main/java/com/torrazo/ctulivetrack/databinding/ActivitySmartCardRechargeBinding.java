/*
 * Declares the views of the smart-card recharge layout and its two bound variables: a click
 * listener and a card details response. Two of the fields are included layouts and are exposed as
 * their own bindings rather than as views. Static factories inflate or bind
 * R.layout.activity_smart_card_recharge, using the default DataBindingComponent unless one is
 * given. A concrete subclass implements both setters and pushes the values into the views on its
 * next binding pass.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

/**
 * Views of the recharge screen. cardData fills the card face and the balance; click goes to the
 * toolbar, the amount field and both buttons.
 */
public abstract class ActivitySmartCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnTransaction;

  /**
   * An included layout, so this field is that layout's binding and not a view. Its inner views are
   * reached through the binding. llViewBalance below works the same way.
   */
  @NonNull
  public final MergeAvailableBalanceBinding llBalance;

  @NonNull
  public final LinearLayout llBifercation;

  @NonNull
  public final ClickViewBalanceBinding llViewBalance;

  @NonNull
  public final RecyclerView rvBifcList;

  @NonNull
  public final TextInputEditText tieEnterAmount;

  @NonNull
  public final TextInputEditText tieExtendedSmartCardWarranty;

  @NonNull
  public final TextInputLayout tilEnterAmount;

  @NonNull
  public final TextView tvFinalAmountValue;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Stored by setClick. The subclass gives it to the toolbar as is, but wraps it before putting it
   * on the buttons and the amount field.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Null until setCardData is called. While it is null, the subclass binds a balance of 0 and
   * passes null on to the card face.
   */
  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * The views and include bindings arrive in field order, already located in the inflated tree by
   * the subclass.
   */
  protected ActivitySmartCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, Button btnTransaction, MergeAvailableBalanceBinding llBalance, LinearLayout llBifercation, ClickViewBalanceBinding llViewBalance, RecyclerView rvBifcList, TextInputEditText tieEnterAmount, TextInputEditText tieExtendedSmartCardWarranty, TextInputLayout tilEnterAmount, TextView tvFinalAmountValue, TextView tvTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.btnTransaction = btnTransaction;
    this.llBalance = llBalance;
    this.llBifercation = llBifercation;
    this.llViewBalance = llViewBalance;
    this.rvBifcList = rvBifcList;
    this.tieEnterAmount = tieEnterAmount;
    this.tieExtendedSmartCardWarranty = tieExtendedSmartCardWarranty;
    this.tilEnterAmount = tilEnterAmount;
    this.tvFinalAmountValue = tvFinalAmountValue;
    this.tvTotalValue = tvTotalValue;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * A change here marks only the card-data bit. The next pass updates the balance and the card
   * face, and leaves the listeners as they are.
   */
  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    return mCardData;
  }

  @NonNull
  public static ActivitySmartCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartCardRechargeBinding>inflateInternal(inflater, R.layout.activity_smart_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartCardRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout params of the root element are ignored and the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<ActivitySmartCardRechargeBinding>inflateInternal(inflater, R.layout.activity_smart_card_recharge, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_smart_card_recharge.
   */
  public static ActivitySmartCardRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind and casts the result to this type.
    return (ActivitySmartCardRechargeBinding)bind(component, view, R.layout.activity_smart_card_recharge);
  }
}
