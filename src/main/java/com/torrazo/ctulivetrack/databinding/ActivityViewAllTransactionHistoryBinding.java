/*
 * Exposes the all-transactions screen's list and its empty-state text, plus one bindable click
 * listener, for R.layout.activity_view_all_transaction_history. Callers get an instance through
 * the inflate or bind overloads, which pass that layout id to the data binding library. They
 * supply the listener with setClick, which the subclass implements by storing it and scheduling a
 * binding pass. The included toolbar has no field here because the subclass holds it privately.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;

/**
 * Views of the all-transactions list; click goes to the toolbar.
 */
public abstract class ActivityViewAllTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Last listener given to setClick; the subclass passes it on to the toolbar.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Only the two views with ids are passed in, and the toolbar binding is kept by the subclass.
   */
  protected ActivityViewAllTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTransactionHistory, TextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvNoDataFound = tvNoDataFound;
  }

  /**
   * Stores the listener and schedules a pass that hands it to the toolbar; a null value is handed
   * on as null.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * As with LayoutInflater.inflate, root supplies the layout params, and attachToRoot decides
   * whether the tree is added to it.
   */
  @NonNull
  public static ActivityViewAllTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllTransactionHistoryBinding>inflateInternal(inflater, R.layout.activity_view_all_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewAllTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityViewAllTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllTransactionHistoryBinding>inflateInternal(inflater, R.layout.activity_view_all_transaction_history, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_view_all_transaction_history.
   */
  public static ActivityViewAllTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewAllTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout id, which tells the library which
    // binding to build.
    return (ActivityViewAllTransactionHistoryBinding)bind(component, view, R.layout.activity_view_all_transaction_history);
  }
}
