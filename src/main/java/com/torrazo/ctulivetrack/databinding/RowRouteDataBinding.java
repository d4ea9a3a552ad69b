/*
 * Declares the route-row binding: the four text views and the routeData variable that a concrete
 * subclass fills, plus static factories that inflate row_route_data or attach to an already
 * inflated view. The overloads without a component use DataBindingUtil's default component; the
 * deprecated ones pass the given component straight to ViewDataBinding.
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
import com.torrazo.ctulivetrack.api.bean.AllRouteData;

/**
 * Binding for row_route_data: one route of the route list, bound from the variable routeData.
 */
public abstract class RowRouteDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRouteTrips;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvRouteNo;

  @NonNull
  public final TextView tvRouteServiceType;

  /**
   * Change this only through setRouteData, which marks the row for a rebind.
   */
  @Bindable
  protected AllRouteData mRouteData;

  /**
   * The subclass passes views picked out of its mapped slot array, so the order of these
   * parameters must match the order it casts them in.
   */
  protected RowRouteDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRouteTrips, TextView tvRouteName, TextView tvRouteNo,
      TextView tvRouteServiceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRouteTrips = tvRouteTrips;
    this.tvRouteName = tvRouteName;
    this.tvRouteNo = tvRouteNo;
    this.tvRouteServiceType = tvRouteServiceType;
  }

  /**
   * The implementation stores the value in mRouteData and schedules a rebind; null is accepted and
   * clears the row's four texts.
   */
  public abstract void setRouteData(@Nullable AllRouteData routeData);

  @Nullable
  public AllRouteData getRouteData() {
    return mRouteData;
  }

  @NonNull
  public static RowRouteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRouteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRouteDataBinding>inflateInternal(inflater, R.layout.row_route_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static RowRouteDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRouteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRouteDataBinding>inflateInternal(inflater, R.layout.row_route_data, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_route_data layout; the result of bind is cast to
   * this type.
   */
  public static RowRouteDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRouteDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowRouteDataBinding)bind(component, view, R.layout.row_route_data);
  }
}
