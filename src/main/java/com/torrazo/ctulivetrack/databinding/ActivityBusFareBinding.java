/*
 * Declares the typed handles of activity_bus_fare, which are the list and the empty-state text
 * view, plus the listener variable whose setter the generated subclass supplies. The static
 * inflate overloads build a new tree from the layout, and the bind overloads wrap an existing one.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones.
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
 * Binding for activity_bus_fare: the circular list, the "no data" text, and the click listener
 * that the back button gets.
 */
public abstract class ActivityBusFareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCircularList;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * The subclass reads this when it applies bindings; getListener returns it as stored, and it is
   * null until setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected ActivityBusFareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCircularList, TextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCircularList = rvCircularList;
    this.tvNoDataFound = tvNoDataFound;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind, so the view receives it
   * on the next binding pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityBusFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusFareBinding>inflateInternal(inflater, R.layout.activity_bus_fare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new tree has no parent and takes no layout parameters
    // from one.
    return ViewDataBinding.<ActivityBusFareBinding>inflateInternal(inflater, R.layout.activity_bus_fare, null, false, component);
  }

  public static ActivityBusFareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusFareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusFareBinding)bind(component, view, R.layout.activity_bus_fare);
  }
}
