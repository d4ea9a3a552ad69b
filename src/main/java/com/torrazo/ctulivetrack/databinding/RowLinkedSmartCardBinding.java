/*
 * Exposes one linked-card row layout, R.layout.row_linked_smart_card, through a single id-found
 * view and a bindable CardDetailsResponse. The static inflate and bind methods create or attach
 * the binding. setCardData is abstract, so the concrete binding decides how the card data reaches
 * the row's text views, which are not exposed here.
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

/**
 * One linked card row. cardData fills the texts; the adapter colours the strip view itself.
 */
public abstract class RowLinkedSmartCardBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers can use only generic View methods on it without a cast.
   */
  @NonNull
  public final View view;

  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * Only the id-found view is passed; any other views the concrete binding uses are kept private
   * to it.
   */
  protected RowLinkedSmartCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    // Returns the last stored card, or null before any is set.
    return mCardData;
  }

  @NonNull
  public static RowLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<RowLinkedSmartCardBinding>inflateInternal(inflater, R.layout.row_linked_smart_card, root, attachToRoot, component);
  }

  @NonNull
  public static RowLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<RowLinkedSmartCardBinding>inflateInternal(inflater, R.layout.row_linked_smart_card, null, false, component);
  }

  /**
   * The view must be the root of R.layout.row_linked_smart_card.
   */
  public static RowLinkedSmartCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLinkedSmartCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from row_linked_smart_card.
    return (RowLinkedSmartCardBinding)bind(component, view, R.layout.row_linked_smart_card);
  }
}
