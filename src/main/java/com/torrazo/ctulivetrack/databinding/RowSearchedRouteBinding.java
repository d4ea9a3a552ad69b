/*
 * Declares the searched-route row binding: five text views and the searchedRouteData variable that
 * a concrete subclass fills, with static factories that inflate row_searched_route or bind an
 * already inflated view. The overloads without a component pass DataBindingUtil's default
 * component; the deprecated ones forward the given component to ViewDataBinding.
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

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.SearchedRouteData;

/**
 * Binding for row_searched_route: one trip of a route, bound from the variable searchedRouteData.
 */
public abstract class RowSearchedRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchedDestination;

  @NonNull
  public final TextView tvSearchedFare;

  @NonNull
  public final TextView tvSearchedRouteNo;

  @NonNull
  public final TextView tvSearchedSource;

  @NonNull
  public final TextView tvSearchedVehicleNo;

  /**
   * Change this only through setSearchedRouteData, which marks the row for a rebind.
   */
  @Bindable
  protected SearchedRouteData mSearchedRouteData;

  /**
   * The subclass supplies views from its mapped slot array; this parameter order fixes which slot
   * feeds which field, so both must change together.
   */
  protected RowSearchedRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSearchedDestination, TextView tvSearchedFare, TextView tvSearchedRouteNo,
      TextView tvSearchedSource, TextView tvSearchedVehicleNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchedDestination = tvSearchedDestination;
    this.tvSearchedFare = tvSearchedFare;
    this.tvSearchedRouteNo = tvSearchedRouteNo;
    this.tvSearchedSource = tvSearchedSource;
    this.tvSearchedVehicleNo = tvSearchedVehicleNo;
  }

  /**
   * The implementation stores the value and schedules a rebind; null is accepted and blanks all
   * five texts.
   */
  public abstract void setSearchedRouteData(@Nullable SearchedRouteData searchedRouteData);

  @Nullable
  public SearchedRouteData getSearchedRouteData() {
    return mSearchedRouteData;
  }

  /**
   * With attachToRoot true the inflated root is added to the given parent before the binding is
   * returned.
   */
  @NonNull
  public static RowSearchedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSearchedRouteBinding>inflateInternal(inflater, R.layout.row_searched_route, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static RowSearchedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSearchedRouteBinding>inflateInternal(inflater, R.layout.row_searched_route, null, false, component);
  }

  /**
   * Only works on a view that is the root of row_searched_route; the result of bind is cast to
   * this type.
   */
  public static RowSearchedRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSearchedRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSearchedRouteBinding)bind(component, view, R.layout.row_searched_route);
  }
}
