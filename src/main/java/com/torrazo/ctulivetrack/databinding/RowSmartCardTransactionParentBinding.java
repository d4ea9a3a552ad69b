/*
 * Declares the typed view holder for the collapsed transaction row, with public final fields for
 * the expand arrow, the amount and date texts and two plain views. It holds two bindable strings,
 * the transaction date and the amount. Static inflate and bind methods create or attach the
 * binding for row_smart_card_transaction_parent through ViewDataBinding; the setters are abstract
 * and left to a subclass.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class RowSmartCardTransactionParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSeparator;

  /**
   * Plain strings, so callers format the date and amount before setting them; writing these fields
   * directly does not refresh the views.
   */
  @Bindable
  protected String mTransactionDate;

  @Bindable
  protected String mTransactionAmt;

  /**
   * The three views from the layout are passed in a fixed order; swapping the two TextView
   * arguments would compile but show values in the wrong places.
   */
  protected RowSmartCardTransactionParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExpandArrow, TextView tvAmount, TextView tvTransactionDate,
      View view, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpandArrow = ivExpandArrow;
    this.tvAmount = tvAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.view = view;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Abstract, so the refresh behaviour comes from the subclass; null is accepted.
   */
  public abstract void setTransactionDate(@Nullable String transactionDate);

  @Nullable
  public String getTransactionDate() {
    return mTransactionDate;
  }

  public abstract void setTransactionAmt(@Nullable String transactionAmt);

  @Nullable
  public String getTransactionAmt() {
    return mTransactionAmt;
  }

  /**
   * Pass the list parent with false so the row gets layout parameters without being added to the
   * parent here.
   */
  @NonNull
  public static RowSmartCardTransactionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSmartCardTransactionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSmartCardTransactionParentBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RowSmartCardTransactionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSmartCardTransactionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSmartCardTransactionParentBinding>inflateInternal(inflater, R.layout.row_smart_card_transaction_parent, null, false, component);
  }

  /**
   * The view passed in must come from row_smart_card_transaction_parent, or the lookup by layout
   * id will not match.
   */
  public static RowSmartCardTransactionParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSmartCardTransactionParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowSmartCardTransactionParentBinding)bind(component, view, R.layout.row_smart_card_transaction_parent);
  }
}
