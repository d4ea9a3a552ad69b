/*
 * Declares the binding for the recharge success dialog. It exposes btnOk, tvMsg and a bindable
 * amount string whose setter a subclass implements. The inflate overloads create the view tree for
 * R.layout.dialog_recharge_successful, and the bind overloads wrap a root already inflated from
 * it. Overloads without a component use DataBindingUtil's default. Setting the amount only
 * schedules a rebind, after which the shown text is updated.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Payment success dialog; amount is shown with the rupee sign, tvMsg is set by the caller.
 */
public abstract class DialogRechargeSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMsg;

  /**
   * Raw amount without the sign. getAmount returns it exactly as last set, null included.
   */
  @Bindable
  protected String mAmount;

  /**
   * The subclass takes btnOk and tvMsg from slots 3 and 2, in that argument order.
   */
  protected DialogRechargeSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
  }

  /**
   * Implementations store the value and schedule a rebind instead of writing to the view at once.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @NonNull
  public static DialogRechargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogRechargeSuccessfulBinding>inflateInternal(inflater, R.layout.dialog_recharge_successful, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeSuccessfulBinding>inflateInternal(inflater, R.layout.dialog_recharge_successful, null, false, component);
  }

  /**
   * The view must be the root of R.layout.dialog_recharge_successful.
   */
  public static DialogRechargeSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRechargeSuccessfulBinding)bind(component, view, R.layout.dialog_recharge_successful);
  }
}
