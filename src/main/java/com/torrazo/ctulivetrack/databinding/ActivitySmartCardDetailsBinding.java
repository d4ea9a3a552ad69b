/*
 * Binds the smart card details screen's layout to typed final fields, one per view that has an id.
 * Among them are a tab layout, a frame for a linked card, and two date rows with calendar icons.
 * The single bindable variable is a click listener, supplied through the abstract setClick that a
 * subclass implements; getClick returns the last stored value. Instances come only from the static
 * inflate and bind factories.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySmartCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFromDate;

  @NonNull
  public final ConstraintLayout clToDate;

  @NonNull
  public final ConstraintLayout clTops;

  @NonNull
  public final FrameLayout flLinkedCard;

  @NonNull
  public final ImageView ivFromCal;

  @NonNull
  public final ImageView ivToCal;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TabLayout tabChange;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromDateValue;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToDateValue;

  /**
   * Set only through the subclass's setClick, and getClick returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Every view argument goes into a final field, so each must already be the view found for its
   * id. Nothing here checks for null.
   */
  protected ActivitySmartCardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFromDate, ConstraintLayout clToDate,
      ConstraintLayout clTops, FrameLayout flLinkedCard, ImageView ivFromCal, ImageView ivToCal,
      Guideline middleGuideline, TabLayout tabChange, TextView tvFromDate, TextView tvFromDateValue,
      TextView tvStatusText, TextView tvToDate, TextView tvToDateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFromDate = clFromDate;
    this.clToDate = clToDate;
    this.clTops = clTops;
    this.flLinkedCard = flLinkedCard;
    this.ivFromCal = ivFromCal;
    this.ivToCal = ivToCal;
    this.middleGuideline = middleGuideline;
    this.tabChange = tabChange;
    this.tvFromDate = tvFromDate;
    this.tvFromDateValue = tvFromDateValue;
    this.tvStatusText = tvStatusText;
    this.tvToDate = tvToDate;
    this.tvToDateValue = tvToDateValue;
  }

  /**
   * Abstract, so the subclass decides how the listener reaches the views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated view is added to root immediately; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActivitySmartCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity_smart_card_details layout and returns the binding for its root view.
    return ViewDataBinding.<ActivitySmartCardDetailsBinding>inflateInternal(inflater, R.layout.activity_smart_card_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivitySmartCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartCardDetailsBinding>inflateInternal(inflater, R.layout.activity_smart_card_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  @NonNull
  public static ActivitySmartCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type.
    return (ActivitySmartCardDetailsBinding)bind(component, view, R.layout.activity_smart_card_details);
  }
}
