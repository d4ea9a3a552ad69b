/*
 * Declares the binding for the new-card-application success dialog. It exposes the btnOk button
 * and two bindable strings, the application reference number and the total amount, whose setters a
 * subclass implements. The inflate overloads create the view tree for
 * R.layout.dialog_new_card_apply_succeed, and the bind overloads wrap an existing root from it.
 * Overloads without a component use DataBindingUtil's default. Setting either string only
 * schedules a rebind, after which the shown text is updated.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Dialog after a card application: its reference number and the amount to pay.
 */
public abstract class DialogNewCardApplySucceedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  /**
   * This is the raw value, not the shown text; the subclass formats it into a string resource
   * before display.
   */
  @Bindable
  protected String mApplicationReferenceNumber;

  /**
   * Also raw. Null is accepted, and getTotalAmount returns exactly what was last set.
   */
  @Bindable
  protected String mTotalAmount;

  protected DialogNewCardApplySucceedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the view right
   * away.
   */
  public abstract void setApplicationReferenceNumber(@Nullable String applicationReferenceNumber);

  @Nullable
  public String getApplicationReferenceNumber() {
    return mApplicationReferenceNumber;
  }

  public abstract void setTotalAmount(@Nullable String totalAmount);

  @Nullable
  public String getTotalAmount() {
    return mTotalAmount;
  }

  @NonNull
  public static DialogNewCardApplySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewCardApplySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewCardApplySucceedBinding>inflateInternal(inflater, R.layout.dialog_new_card_apply_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewCardApplySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewCardApplySucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<DialogNewCardApplySucceedBinding>inflateInternal(inflater, R.layout.dialog_new_card_apply_succeed, null, false, component);
  }

  /**
   * The view must be the root of R.layout.dialog_new_card_apply_succeed.
   */
  public static DialogNewCardApplySucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewCardApplySucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewCardApplySucceedBinding)bind(component, view, R.layout.dialog_new_card_apply_succeed);
  }
}
