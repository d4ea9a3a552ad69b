/*
 * Typed view holder for the activity_my_grievance layout. Every static inflate and bind method
 * ends in ViewDataBinding, which builds the concrete subclass and hands it the toolbar binding,
 * the list and the empty-state text view as final fields. The click listener is kept in the
 * protected mListener field. setListener is abstract so the subclass can store the listener and
 * also mark it for rebinding, while getListener only reads the field back. A listener set after
 * inflating reaches the views on the next binding pass, not inside the setter.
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

public abstract class ActivityMyGrievanceBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNoDataFound;

  @Bindable
  protected View.OnClickListener mListener;

  protected ActivityMyGrievanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSmartCardToolbarBinding includeSmartCardToolbar, RecyclerView rvList,
      TextView tvNoDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSmartCardToolbar = includeSmartCardToolbar;
    this.rvList = rvList;
    this.tvNoDataFound = tvNoDataFound;
  }

  /**
   * The subclass must store the value in mListener, or getListener will not return it.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityMyGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one; root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGrievanceBinding>inflateInternal(inflater, R.layout.activity_my_grievance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityMyGrievanceBinding>inflateInternal(inflater, R.layout.activity_my_grievance, null, false, component);
  }

  public static ActivityMyGrievanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGrievanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated; the activity_my_grievance layout id decides
    // which binding class is built.
    return (ActivityMyGrievanceBinding)bind(component, view, R.layout.activity_my_grievance);
  }
}
