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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CSPCenterResponse;

/**
 * Base type for a CSP centre row. It holds the centre name view and the centre bound to it. The
 * subclass applies the name on each rebind.
 */
public abstract class RowCspCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCspName;

  /**
   * Set only through setCspCenter. The getter returns the last value, which may be null.
   */
  @Bindable
  protected CSPCenterResponse mCspCenter;

  protected RowCspCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCspName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCspName = txtCspName;
  }

  /**
   * Implementations mark the centre dirty and request a rebind, so the name view updates on the
   * next binding pass.
   */
  public abstract void setCspCenter(@Nullable CSPCenterResponse CspCenter);

  @Nullable
  public CSPCenterResponse getCspCenter() {
    return mCspCenter;
  }

  @NonNull
  public static RowCspCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, so adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with earlier version of Data Binding
   * Library where DataBindingComponent is not a public class. Normally, you should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static RowCspCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCspCenterBinding>inflateInternal(inflater, R.layout.row_csp_center, root, attachToRoot, component);
  }

  @NonNull
  public static RowCspCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the layout's root parameters are not applied and the row is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with earlier version of Data Binding
   * Library where DataBindingComponent is not a public class. Normally, you should use
   * {@link #inflate(LayoutInflater)}.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static RowCspCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCspCenterBinding>inflateInternal(inflater, R.layout.row_csp_center, null, false, component);
  }

  /**
   * The view must be the root of row_csp_center, and the result is cast to this type.
   */
  public static RowCspCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with earlier version of Data Binding
   * Library where DataBindingComponent is not a public class. Normally, you should use
   * {@link #bind(View)}.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static RowCspCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCspCenterBinding)bind(component, view, R.layout.row_csp_center);
  }
}
