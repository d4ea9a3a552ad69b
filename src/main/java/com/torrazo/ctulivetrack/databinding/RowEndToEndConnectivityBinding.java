/*
 * Exposes typed references to the views of the row_end_to_end_connectivity layout and holds one
 * bindable ScheduleInGeneralHalt that a concrete subclass writes into those views. Callers get an
 * instance in one of two ways. An inflate overload builds the view tree from the layout. A bind
 * overload wraps a view already inflated from it. Both paths end in the base ViewDataBinding,
 * which supplies the concrete class. After that, setScheduleGeneralHalt supplies the data and
 * getScheduleGeneralHalt reads back whatever was last set.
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
import com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt;

public abstract class RowEndToEndConnectivityBinding extends ViewDataBinding {
  /**
   * The circle, halt and line views are exposed for direct use by callers. Only the text views
   * below receive values from the bound schedule.
   */
  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgHaltCircle;

  @NonNull
  public final ImageView imgLastCircle;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvHaltStationName;

  @NonNull
  public final TextView tvRouteNo;

  @NonNull
  public final TextView tvScheduleArrivalLabel;

  @NonNull
  public final TextView tvScheduleDepartureLabel;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewHaltDottedLine;

  @NonNull
  public final View viewLine;

  @Bindable
  protected ScheduleInGeneralHalt mScheduleGeneralHalt;

  protected RowEndToEndConnectivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCircle, ImageView imgHaltCircle, ImageView imgLastCircle,
      TextView tvArrivalTime, TextView tvHaltStationName, TextView tvRouteNo,
      TextView tvScheduleArrivalLabel, TextView tvScheduleDepartureLabel, TextView tvStationName,
      TextView tvTime, View viewHaltDottedLine, View viewLine) {
    // The views arrive already located by the subclass, so this constructor only stores them.
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCircle = imgCircle;
    this.imgHaltCircle = imgHaltCircle;
    this.imgLastCircle = imgLastCircle;
    this.tvArrivalTime = tvArrivalTime;
    this.tvHaltStationName = tvHaltStationName;
    this.tvRouteNo = tvRouteNo;
    this.tvScheduleArrivalLabel = tvScheduleArrivalLabel;
    this.tvScheduleDepartureLabel = tvScheduleDepartureLabel;
    this.tvStationName = tvStationName;
    this.tvTime = tvTime;
    this.viewHaltDottedLine = viewHaltDottedLine;
    this.viewLine = viewLine;
  }

  public abstract void setScheduleGeneralHalt(@Nullable ScheduleInGeneralHalt ScheduleGeneralHalt);

  @Nullable
  public ScheduleInGeneralHalt getScheduleGeneralHalt() {
    return mScheduleGeneralHalt;
  }

  @NonNull
  public static RowEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the row is not added to root, and root then only supplies layout
    // parameters.
    return ViewDataBinding.<RowEndToEndConnectivityBinding>inflateInternal(inflater, R.layout.row_end_to_end_connectivity, root, attachToRoot, component);
  }

  @NonNull
  public static RowEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<RowEndToEndConnectivityBinding>inflateInternal(inflater, R.layout.row_end_to_end_connectivity, null, false, component);
  }

  public static RowEndToEndConnectivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEndToEndConnectivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_end_to_end_connectivity for this cast to hold.
    return (RowEndToEndConnectivityBinding)bind(component, view, R.layout.row_end_to_end_connectivity);
  }
}
