/*
 * Exposes the download icon and title view of the row_fare_circular layout and holds one bindable
 * View.OnClickListener for the row. Callers get an instance from an inflate overload, which builds
 * the row from the layout, or from bind on a view already inflated from it. They then hand in the
 * listener with setItemClick, whose body lives in a concrete subclass, and getItemClick returns
 * the last listener set.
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

public abstract class RowFareCircularBinding extends ViewDataBinding {
  /**
   * The views are public and final so callers can use them directly. The subclass constructor
   * supplies them once.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvFareCircularTitle;

  @Bindable
  protected View.OnClickListener mItemClick;

  /**
   * Stores the two views the subclass located and passes _localFieldCount on to the base class
   * unchanged.
   */
  protected RowFareCircularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload, TextView tvFareCircularTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.tvFareCircularTitle = tvFareCircularTitle;
  }

  public abstract void setItemClick(@Nullable View.OnClickListener ItemClick);

  @Nullable
  public View.OnClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static RowFareCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFareCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<RowFareCircularBinding>inflateInternal(inflater, R.layout.row_fare_circular, root, attachToRoot, component);
  }

  @NonNull
  public static RowFareCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFareCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row is returned unattached.
    return ViewDataBinding.<RowFareCircularBinding>inflateInternal(inflater, R.layout.row_fare_circular, null, false, component);
  }

  public static RowFareCircularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFareCircularBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_fare_circular for this cast to hold.
    return (RowFareCircularBinding)bind(component, view, R.layout.row_fare_circular);
  }
}
