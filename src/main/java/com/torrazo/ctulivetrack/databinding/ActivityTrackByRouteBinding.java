/*
 * Gives typed access to the views of R.layout.activity_track_by_route and to one bindable click
 * listener. Callers get an instance from an inflate overload or from bind, which hand the layout
 * id to the data binding library; the constructor only stores the views that the subclass located.
 * A listener passed to setClick is written to the views only when the subclass runs its next
 * binding pass.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;

/**
 * Typed handles for R.layout.activity_track_by_route (route list of TrackBusByRoutesActivity).
 * Views with ids are exposed as final fields; the click listener, bound to the home and clear
 * icons, is the one bindable variable.
 */
public abstract class ActivityTrackByRouteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRoute;

  @NonNull
  public final ImageView ivFilterStopsFromListActivityCloseBtn;

  @NonNull
  public final ImageView ivFilterStopsFromListActivityHomeBtn;

  @NonNull
  public final LinearLayout llTrackBusServiceNoActivityAnnoucement;

  @NonNull
  public final ProgressBar pbFilterStopsFromListActivity;

  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvTrackBusServiceNoActivityAnnoucement;

  /**
   * Last value passed to setClick, null until one is set; getClick returns it and the subclass's
   * binding pass reads it from here.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the route screen
   * passes 0 because its one variable is a plain listener.
   */
  protected ActivityTrackByRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRoute, ImageView ivFilterStopsFromListActivityCloseBtn,
      ImageView ivFilterStopsFromListActivityHomeBtn,
      LinearLayout llTrackBusServiceNoActivityAnnoucement,
      ProgressBar pbFilterStopsFromListActivity, RecyclerView rvRoutes, TextView tvNoDataFound,
      TextView tvTrackBusServiceNoActivityAnnoucement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRoute = etRoute;
    this.ivFilterStopsFromListActivityCloseBtn = ivFilterStopsFromListActivityCloseBtn;
    this.ivFilterStopsFromListActivityHomeBtn = ivFilterStopsFromListActivityHomeBtn;
    this.llTrackBusServiceNoActivityAnnoucement = llTrackBusServiceNoActivityAnnoucement;
    this.pbFilterStopsFromListActivity = pbFilterStopsFromListActivity;
    this.rvRoutes = rvRoutes;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTrackBusServiceNoActivityAnnoucement = tvTrackBusServiceNoActivityAnnoucement;
  }

  /**
   * Stores the listener and schedules a rebind; both icons get it on the next binding pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * As with LayoutInflater.inflate, root supplies the layout params, and attachToRoot decides
   * whether the new tree is also added to root.
   */
  @NonNull
  public static ActivityTrackByRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component; the overload above passes
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityTrackByRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackByRouteBinding>inflateInternal(inflater, R.layout.activity_track_by_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackByRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackByRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackByRouteBinding>inflateInternal(inflater, R.layout.activity_track_by_route, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one.
   */
  public static ActivityTrackByRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackByRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the cast relies on the
    // view coming from that layout.
    return (ActivityTrackByRouteBinding)bind(component, view, R.layout.activity_track_by_route);
  }
}
