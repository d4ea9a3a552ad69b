/*
 * Holds typed references to the card-face views of R.layout.include_card_details, together with
 * the CardDetailsResponse variable bound to them. The static inflate and bind methods are the ways
 * to get an instance for that layout. setCardData is abstract, so the concrete binding decides how
 * a new value reaches the views. getCardData only returns the last value kept in mCardData.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;

/**
 * Views of the card face included by the card screens; cardData fills the texts and shows the
 * pass dates only for a pass card.
 */
public abstract class IncludeCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout constDate;

  @NonNull
  public final ConstraintLayout constDetails;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivCardChip;

  @NonNull
  public final Guideline middle1Guideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardServiceType;

  @NonNull
  public final TextView tvCardValidityDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSmartCardLabel;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDate;

  @Bindable
  protected CardDetailsResponse mCardData;

  /**
   * The views arrive already found in the inflated layout. Many parameters share a type
   * (Guideline, TextView), so swapping two of them in a subclass call would compile but wire the
   * wrong views.
   */
  protected IncludeCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline bottomGuideline, ConstraintLayout constDate, ConstraintLayout constDetails, Guideline endGuideline, ImageView ivCardChip, Guideline middle1Guideline, Guideline middleGuideline, Guideline startGuideline, Guideline topGuideline, TextView tvCardNumber, TextView tvCardServiceType, TextView tvCardValidityDate, TextView tvFrom, TextView tvFromDate, TextView tvName, TextView tvSmartCardLabel, TextView tvTo, TextView tvToDate) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.constDate = constDate;
    this.constDetails = constDetails;
    this.endGuideline = endGuideline;
    this.ivCardChip = ivCardChip;
    this.middle1Guideline = middle1Guideline;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvCardNumber = tvCardNumber;
    this.tvCardServiceType = tvCardServiceType;
    this.tvCardValidityDate = tvCardValidityDate;
    this.tvFrom = tvFrom;
    this.tvFromDate = tvFromDate;
    this.tvName = tvName;
    this.tvSmartCardLabel = tvSmartCardLabel;
    this.tvTo = tvTo;
    this.tvToDate = tvToDate;
  }

  public abstract void setCardData(@Nullable CardDetailsResponse cardData);

  @Nullable
  public CardDetailsResponse getCardData() {
    // Null until a value has been stored; this getter never triggers a rebind.
    return mCardData;
  }

  @NonNull
  public static IncludeCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide DataBindingComponent set with DataBindingUtil, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<IncludeCardDetailsBinding>inflateInternal(inflater, R.layout.include_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new view gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<IncludeCardDetailsBinding>inflateInternal(inflater, R.layout.include_card_details, null, false, component);
  }

  /**
   * The view must be the root of R.layout.include_card_details.
   */
  public static IncludeCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from include_card_details, since bind looks up
    // the binding for that layout id.
    return (IncludeCardDetailsBinding)bind(component, view, R.layout.include_card_details);
  }
}
