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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CountryStateCityResponse;

/**
 * Base type for a country, state or city row. It holds the name text view and the entry bound to
 * it. The subclass updates the text whenever an entry is set.
 */
public abstract class RowCountryStateCityListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTypeName;

  /**
   * Holds the entry most recently passed to setCountryStateCityData. It may be null, and the
   * getter returns it as is.
   */
  @Bindable
  protected CountryStateCityResponse.CountryStateCityData mCountryStateCityData;

  protected RowCountryStateCityListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTypeName = txtTypeName;
  }

  /**
   * Implementations store the entry, mark it dirty and request a rebind, so the text changes on
   * the next pass rather than at once.
   */
  public abstract void setCountryStateCityData(@Nullable CountryStateCityResponse.CountryStateCityData CountryStateCityData);

  @Nullable
  public CountryStateCityResponse.CountryStateCityData getCountryStateCityData() {
    return mCountryStateCityData;
  }

  @NonNull
  public static RowCountryStateCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app's default binding component, so its adapters are used.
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
  public static RowCountryStateCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCountryStateCityListBinding>inflateInternal(inflater, R.layout.row_country_state_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowCountryStateCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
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
  public static RowCountryStateCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCountryStateCityListBinding>inflateInternal(inflater, R.layout.row_country_state_city_list, null, false, component);
  }

  /**
   * Expects the root view of row_country_state_city_list and casts the result to this type.
   */
  public static RowCountryStateCityListBinding bind(@NonNull View view) {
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
  public static RowCountryStateCityListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCountryStateCityListBinding)bind(component, view, R.layout.row_country_state_city_list);
  }
}
