/*
 * Declares the views of the smart-card menu layout, namely the service cards and the announcement
 * strip, together with one bindable click listener. Static factories inflate or bind
 * R.layout.activity_smart_card_recharge_module. They use the default DataBindingComponent unless a
 * component is given. The abstract setClick is left to a concrete subclass, which applies the
 * listener on its binding pass. The fields are public, so callers can also reach each card
 * directly.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Views of the smart-card menu: one card per service and the notice strip. The only variable is
 * the click listener, which every card and the toolbar's back arrow receive.
 */
public abstract class ActivitySmartCardRechargeModuleBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and assigned once by the constructor from a view the
   * subclass has already located in the inflated tree.
   */
  @NonNull
  public final CardView cvBlockCard;

  @NonNull
  public final CardView cvCardApplicationForm;

  @NonNull
  public final CardView cvCardFaq;

  @NonNull
  public final CardView cvCardHistory;

  @NonNull
  public final CardView cvRegistration;

  @NonNull
  public final CardView cvRenewalScard;

  @NonNull
  public final CardView cvReplaceCard;

  @NonNull
  public final CardView cvSmartCardRecharge;

  @NonNull
  public final LinearLayout llTrackBusServiceNoActivityAnnoucement;

  @NonNull
  public final TextView tvTrackBusServiceNoActivityAnnoucement;

  /**
   * getClick returns it as is, null included. Whether it has reached the views depends on the
   * subclass's binding pass.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views must be passed in the same order as the fields they fill.
   */
  protected ActivitySmartCardRechargeModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBlockCard, CardView cvCardApplicationForm, CardView cvCardFaq, CardView cvCardHistory, CardView cvRegistration, CardView cvRenewalScard, CardView cvReplaceCard, CardView cvSmartCardRecharge, LinearLayout llTrackBusServiceNoActivityAnnoucement, TextView tvTrackBusServiceNoActivityAnnoucement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBlockCard = cvBlockCard;
    this.cvCardApplicationForm = cvCardApplicationForm;
    this.cvCardFaq = cvCardFaq;
    this.cvCardHistory = cvCardHistory;
    this.cvRegistration = cvRegistration;
    this.cvRenewalScard = cvRenewalScard;
    this.cvReplaceCard = cvReplaceCard;
    this.cvSmartCardRecharge = cvSmartCardRecharge;
    this.llTrackBusServiceNoActivityAnnoucement = llTrackBusServiceNoActivityAnnoucement;
    this.tvTrackBusServiceNoActivityAnnoucement = tvTrackBusServiceNoActivityAnnoucement;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySmartCardRechargeModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartCardRechargeModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartCardRechargeModuleBinding>inflateInternal(inflater, R.layout.activity_smart_card_recharge_module, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartCardRechargeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its layout params are not applied.
    // The caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartCardRechargeModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false to inflateInternal with this layout's id.
    return ViewDataBinding.<ActivitySmartCardRechargeModuleBinding>inflateInternal(inflater, R.layout.activity_smart_card_recharge_module, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_smart_card_recharge_module.
   */
  public static ActivitySmartCardRechargeModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartCardRechargeModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind and casts the result to this type. The view must be
    // the root of that layout.
    return (ActivitySmartCardRechargeModuleBinding)bind(component, view, R.layout.activity_smart_card_recharge_module);
  }
}
