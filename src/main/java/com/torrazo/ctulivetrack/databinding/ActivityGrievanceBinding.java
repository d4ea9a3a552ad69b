/*
 * Declares the grievance screen's binding. It holds public fields for the toolbar binding, the
 * notice banner, the banner's text and the two entries, plus the bindable listener and the
 * factories. The listener is stored in mListener here, but only a subclass can set it, because
 * setListener is abstract. getListener returns the stored value, which is null until it is set.
 * The inflate and bind overloads all pass R.layout.activity_grievance to ViewDataBinding, with the
 * default component unless one is given.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Binding for R.layout.activity_grievance: the toolbar include, the notice banner and the two
 * entries, which the listener variable handles.
 */
public abstract class ActivityGrievanceBinding extends ViewDataBinding {
  /**
   * Child binding for the included toolbar. The subclass passes lifecycle, invalidation and
   * binding passes on to it.
   */
  @NonNull
  public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

  @NonNull
  public final LinearLayout llTrackBusServiceNoActivityAnnoucement;

  @NonNull
  public final TextView tvMyGrievance;

  @NonNull
  public final TextView tvSubmitGrivance;

  @NonNull
  public final TextView tvTrackBusServiceNoActivityAnnoucement;

  @Bindable
  protected View.OnClickListener mListener;

  protected ActivityGrievanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSmartCardToolbarBinding includeSmartCardToolbar,
      LinearLayout llTrackBusServiceNoActivityAnnoucement, TextView tvMyGrievance,
      TextView tvSubmitGrivance, TextView tvTrackBusServiceNoActivityAnnoucement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSmartCardToolbar = includeSmartCardToolbar;
    this.llTrackBusServiceNoActivityAnnoucement = llTrackBusServiceNoActivityAnnoucement;
    this.tvMyGrievance = tvMyGrievance;
    this.tvSubmitGrivance = tvSubmitGrivance;
    this.tvTrackBusServiceNoActivityAnnoucement = tvTrackBusServiceNoActivityAnnoucement;
  }

  /**
   * The subclass stores the value here and also marks the views for rebinding.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGrievanceBinding>inflateInternal(inflater, R.layout.activity_grievance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static ActivityGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGrievanceBinding>inflateInternal(inflater, R.layout.activity_grievance, null, false, component);
  }

  /**
   * The view must be the root of activity_grievance, because the cast in the overload below
   * assumes it.
   */
  public static ActivityGrievanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrievanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrievanceBinding)bind(component, view, R.layout.activity_grievance);
  }
}
