/*
 * Abstract base of the binding for the row_type_list layout, holding its single TextView and the
 * bound TypeResponse.TypeData. Every inflate and bind factory forwards to ViewDataBinding using
 * DataBindingUtil's default component, with the layout id fixed. The concrete subclass implements
 * setTypeData and the rebind logic that pushes the data into the TextView.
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
import com.torrazo.ctulivetrack.api.bean.TypeResponse;

public abstract class RowTypeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTypeName;

  /**
   * Written by the subclass's setTypeData and read back unchanged by getTypeData; null until set.
   */
  @Bindable
  protected TypeResponse.TypeData mTypeData;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected RowTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTypeName = txtTypeName;
  }

  public abstract void setTypeData(@Nullable TypeResponse.TypeData TypeData);

  @Nullable
  public TypeResponse.TypeData getTypeData() {
    return mTypeData;
  }

  @NonNull
  public static RowTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
   @NonNull
  @Deprecated
  public static RowTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_type_list and builds the binding; when attachToRoot is true the view is added
    // to root.
    return ViewDataBinding.<RowTypeListBinding>inflateInternal(inflater, R.layout.row_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTypeListBinding>inflateInternal(inflater, R.layout.row_type_list, null, false, component);
  }

  /**
   * For a view already inflated from row_type_list; it binds with the default component.
   */
  public static RowTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; a view from another layout
    // cannot yield this type.
    return (RowTypeListBinding)bind(component, view, R.layout.row_type_list);
  }
}
