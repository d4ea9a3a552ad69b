/*
 * Declares the FAQ screen's binding type, with the question list and the no-data text as public
 * fields. It also gives the static ways to get one: inflate the layout fresh, or bind a view
 * already inflated from it. Every overload goes to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_faqs, using the default binding component unless one is passed.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;

/**
 * Binding for activity_faqs: the question list and the "no data" text. The layout has no
 * variables.
 */
public abstract class ActivityFaqsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvFaqsActivityDataNotFound;

  /**
   * Receives views that the subclass constructor has already located. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ActivityFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFaq, TextView tvFaqsActivityDataNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaq = rvFaq;
    this.tvFaqsActivityDataNotFound = tvFaqsActivityDataNotFound;
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqsBinding>inflateInternal(inflater, R.layout.activity_faqs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the root itself.
   */
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqsBinding>inflateInternal(inflater, R.layout.activity_faqs, null, false, component);
  }

  /**
   * The view must be the root of activity_faqs, because the result of the lookup is cast to this
   * type.
   */
  public static ActivityFaqsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaqsBinding)bind(component, view, R.layout.activity_faqs);
  }
}
