/*
 * Exposes the single TextView of the top-up info row layout and one bindable SmartCardTopUpInfo
 * input. Instances come from the static inflate methods, or from bind on a view already inflated
 * from that layout; all of them use the same layout resource. The setter is abstract and left to a
 * subclass, while the getter returns the stored value.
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardTopUpInfo;

public abstract class RowTopUpInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTopupName;

  /**
   * Last value passed to setSmartCardInfo, or null until then; getSmartCardInfo returns it as is.
   */
  @Bindable
  protected SmartCardTopUpInfo mSmartCardInfo;

  /**
   * Only one view is passed in, so the constructor just stores txtTopupName after the superclass
   * setup.
   */
  protected RowTopUpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTopupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTopupName = txtTopupName;
  }

  public abstract void setSmartCardInfo(@Nullable SmartCardTopUpInfo smartCardInfo);

  @Nullable
  public SmartCardTopUpInfo getSmartCardInfo() {
    return mSmartCardInfo;
  }

  /**
   * Delegates to the deprecated overload with the default binding component.
   */
  @NonNull
  public static RowTopUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTopUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTopUpInfoBinding>inflateInternal(inflater, R.layout.row_top_up_info, root, attachToRoot, component);
  }

  @NonNull
  public static RowTopUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTopUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTopUpInfoBinding>inflateInternal(inflater, R.layout.row_top_up_info, null, false, component);
  }

  /**
   * Wraps an existing view inflated from row_top_up_info instead of inflating a new one.
   */
  public static RowTopUpInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTopUpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTopUpInfoBinding)bind(component, view, R.layout.row_top_up_info);
  }
}
