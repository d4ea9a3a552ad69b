/*
 * Holds one bindable FaqsResponse.Faqs for the row_faqs_child layout, and a concrete subclass
 * writes it into the row's views. Instances come from an inflate overload, which builds the row
 * from the layout, or from bind, which wraps a view already inflated from it. setFaqModel supplies
 * the entry, and getFaqModel returns the last one set.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.FaqsResponse;

public abstract class RowFaqsChildBinding extends ViewDataBinding {
  @Bindable
  protected FaqsResponse.Faqs mFaqModel;

  /**
   * No view is exposed as a field here, so the constructor only forwards to the base class.
   */
  protected RowFaqsChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFaqModel(@Nullable FaqsResponse.Faqs FaqModel);

  @Nullable
  public FaqsResponse.Faqs getFaqModel() {
    return mFaqModel;
  }

  @NonNull
  public static RowFaqsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFaqsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is left
    // unattached.
    return ViewDataBinding.<RowFaqsChildBinding>inflateInternal(inflater, R.layout.row_faqs_child, root, attachToRoot, component);
  }

  @NonNull
  public static RowFaqsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFaqsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFaqsChildBinding>inflateInternal(inflater, R.layout.row_faqs_child, null, false, component);
  }

  public static RowFaqsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFaqsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_faqs_child for this cast to hold.
    return (RowFaqsChildBinding)bind(component, view, R.layout.row_faqs_child);
  }
}
