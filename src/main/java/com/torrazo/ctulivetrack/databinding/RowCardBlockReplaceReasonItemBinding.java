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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.ReplaceCardReason;

/**
 * Base type for a replace-reason row: one text view plus the reason bound to it. The subclass does
 * the binding work and marks the binding dirty on each set.
 */
public abstract class RowCardBlockReplaceReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTopupName;

  /**
   * Holds whatever setReasonData last received, null included. getReasonData returns it unchanged.
   */
  @Bindable
  protected ReplaceCardReason mReasonData;

  protected RowCardBlockReplaceReasonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtTopupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTopupName = txtTopupName;
  }

  public abstract void setReasonData(@Nullable ReplaceCardReason ReasonData);

  @Nullable
  public ReplaceCardReason getReasonData() {
    return mReasonData;
  }

  @NonNull
  public static RowCardBlockReplaceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, so any adapters supplied there apply to this row.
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
  public static RowCardBlockReplaceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCardBlockReplaceReasonItemBinding>inflateInternal(inflater, R.layout.row_card_block_replace_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowCardBlockReplaceReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout parameters are not resolved and the view is
    // not attached.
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
  public static RowCardBlockReplaceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCardBlockReplaceReasonItemBinding>inflateInternal(inflater, R.layout.row_card_block_replace_reason_item, null, false, component);
  }

  /**
   * The view must be the root of row_card_block_replace_reason_item, and the result is cast to
   * this type.
   */
  public static RowCardBlockReplaceReasonItemBinding bind(@NonNull View view) {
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
  public static RowCardBlockReplaceReasonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCardBlockReplaceReasonItemBinding)bind(component, view, R.layout.row_card_block_replace_reason_item);
  }
}
