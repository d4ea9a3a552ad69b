/*
 * Declares the typed handles of activity_end_to_end_connectivity: the included toolbar binding, a
 * list and two text views. It also declares three variables, two station strings and a click
 * listener. This class only stores the values in protected fields and returns them from getters;
 * the generated subclass implements the setters and decides where each value is applied. The
 * static inflate overloads create a new tree from the layout, and the bind overloads wrap an
 * existing one, both through ViewDataBinding.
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
 * Binding for activity_end_to_end_connectivity: the toolbar include, the two stop names of the
 * journey and the list of its legs. Variables: sourceStation, destinationStation and the click
 * listener handed to the toolbar.
 */
public abstract class ActivityEndToEndConnectivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

  @NonNull
  public final RecyclerView rvConnectedTrip;

  @NonNull
  public final TextView tvSourceStation;

  @NonNull
  public final TextView tvDestinationStation;

  /**
   * Null until setSourceStation runs; the getter returns the stored reference as is.
   */
  @Bindable
  protected String mSourceStation;

  @Bindable
  protected String mDestinationStation;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameter order is the order in which the fields are assigned, so the subclass must pass its
   * mapped views in the same order.
   */
  protected ActivityEndToEndConnectivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSmartCardToolbarBinding includeSmartCardToolbar,
      RecyclerView rvConnectedTrip, TextView tvSourceStation, TextView tvDestinationStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSmartCardToolbar = includeSmartCardToolbar;
    this.rvConnectedTrip = rvConnectedTrip;
    this.tvSourceStation = tvSourceStation;
    this.tvDestinationStation = tvDestinationStation;
  }

  /**
   * Abstract, so each concrete subclass supplies how a new value reaches the views.
   */
  public abstract void setSourceStation(@Nullable String SourceStation);

  @Nullable
  public String getSourceStation() {
    return mSourceStation;
  }

  public abstract void setDestinationStation(@Nullable String DestinationStation);

  @Nullable
  public String getDestinationStation() {
    return mDestinationStation;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. When attachToRoot is true the tree is added to root; when it
    // is false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEndToEndConnectivityBinding>inflateInternal(inflater, R.layout.activity_end_to_end_connectivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndToEndConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityEndToEndConnectivityBinding>inflateInternal(inflater, R.layout.activity_end_to_end_connectivity, null, false, component);
  }

  public static ActivityEndToEndConnectivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndToEndConnectivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must be the root of this layout.
    return (ActivityEndToEndConnectivityBinding)bind(component, view, R.layout.activity_end_to_end_connectivity);
  }
}
