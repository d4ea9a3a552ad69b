/*
 * Exposes the question text view of the row_faqs_parent layout and holds one bindable
 * FaqsResponse.Faqs that a concrete subclass writes into it. Callers get an instance from an
 * inflate overload, which builds the row from the layout, or from bind on a view already inflated
 * from it. They then pass the entry with setFaqQuestion, and getFaqQuestion returns the last one
 * set.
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
import com.torrazo.ctulivetrack.api.bean.FaqsResponse;

public abstract class RowFaqsParentBinding extends ViewDataBinding {
  /**
   * Exposed for direct access, but its text is rewritten from the bound entry on every bind.
   */
  @NonNull
  public final TextView tvFaq;

  @Bindable
  protected FaqsResponse.Faqs mFaqQuestion;

  protected RowFaqsParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFaq = tvFaq;
  }

  public abstract void setFaqQuestion(@Nullable FaqsResponse.Faqs FaqQuestion);

  @Nullable
  public FaqsResponse.Faqs getFaqQuestion() {
    return mFaqQuestion;
  }

  @NonNull
  public static RowFaqsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFaqsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<RowFaqsParentBinding>inflateInternal(inflater, R.layout.row_faqs_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RowFaqsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFaqsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<RowFaqsParentBinding>inflateInternal(inflater, R.layout.row_faqs_parent, null, false, component);
  }

  public static RowFaqsParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFaqsParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_faqs_parent for this cast to hold.
    return (RowFaqsParentBinding)bind(component, view, R.layout.row_faqs_parent);
  }
}
