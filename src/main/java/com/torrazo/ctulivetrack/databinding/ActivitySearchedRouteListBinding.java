/*
 * Exposes the views of the searched route list screen (a progress bar, a route list, a toolbar
 * view and a no-data text) and provides the ways to inflate the layout or bind an existing view.
 * No variables are declared, so the screen drives these views directly through the fields. Every
 * inflate and bind overload goes through the library with the activity_searched_route_list layout
 * id.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;

/**
 * Binding for activity_searched_route_list (the trips of one route). It has no variables; the
 * toolbar holds tv_toolbar_title and img_back.
 */
public abstract class ActivitySearchedRouteListBinding extends ViewDataBinding {
  /**
   * Views taken from the layout by id, each final and set once by the subclass constructor.
   */
  @NonNull
  public final ProgressBar pbFilterStopsFromListActivity;

  @NonNull
  public final RecyclerView rvRoutes;

  /**
   * Typed as a plain View, so callers must look up anything inside the toolbar on their own.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * The subclass passes a local field count of 0, since nothing here is observed.
   */
  protected ActivitySearchedRouteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbFilterStopsFromListActivity, RecyclerView rvRoutes,
      View toolbar, TextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbFilterStopsFromListActivity = pbFilterStopsFromListActivity;
    this.rvRoutes = rvRoutes;
    this.toolbar = toolbar;
    this.tvNoDataFound = tvNoDataFound;
  }

  @NonNull
  public static ActivitySearchedRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set app-wide, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchedRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<ActivitySearchedRouteListBinding>inflateInternal(inflater, R.layout.activity_searched_route_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchedRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchedRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivitySearchedRouteListBinding>inflateInternal(inflater, R.layout.activity_searched_route_list, null, false, component);
  }

  public static ActivitySearchedRouteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchedRouteListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_searched_route_list layout for the result to be this
    // binding type.
    return (ActivitySearchedRouteListBinding)bind(component, view, R.layout.activity_searched_route_list);
  }
}
