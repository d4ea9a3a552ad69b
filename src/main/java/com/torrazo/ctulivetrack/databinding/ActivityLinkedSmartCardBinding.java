/*
 * Declares the linked smart card screen's binding: public fields for its fourteen views, two
 * bindable values (title and click) and static factories. The constructor only stores the views it
 * is given. setTitle and setClick are abstract, so storing a value and scheduling the rebind is
 * left to the subclass. The getters return the stored field, which is null before any set. Every
 * inflate and bind overload hands R.layout.activity_linked_smart_card to ViewDataBinding, with the
 * default binding component unless one is passed.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

/**
 * Views of the linked-card search: mobile and card-number inputs with their forward buttons, the
 * status text and the card list. title goes to the toolbar, click to the toolbar and both buttons.
 */
public abstract class ActivityLinkedSmartCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhoneCardNumber;

  @NonNull
  public final ImageView ivCardNumberForward;

  @NonNull
  public final ImageView ivMobileNoForward;

  @NonNull
  public final LinearLayout llLinkedCard;

  @NonNull
  public final RecyclerView rvLinkedCard;

  @NonNull
  public final TabLayout tabChange;

  /**
   * Their text is not a bindable value of this class, so callers read it directly from these
   * fields.
   */
  @NonNull
  public final TextInputEditText tieMobileNumber;

  @NonNull
  public final TextInputEditText tieSmartCardNumber;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilSmartCardNumber;

  @NonNull
  public final TextView tvLinkedCardTitle;

  @NonNull
  public final TextView tvNoCards;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final View viewLine;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view arguments arrive in the alphabetical order of their field names, the same order as
   * the fields. Swapping two arguments of the same type would still compile but store the wrong
   * view.
   */
  protected ActivityLinkedSmartCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPhoneCardNumber, ImageView ivCardNumberForward, ImageView ivMobileNoForward, LinearLayout llLinkedCard, RecyclerView rvLinkedCard, TabLayout tabChange, TextInputEditText tieMobileNumber, TextInputEditText tieSmartCardNumber, TextInputLayout tilMobileNumber, TextInputLayout tilSmartCardNumber, TextView tvLinkedCardTitle, TextView tvNoCards, TextView tvStatusText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoneCardNumber = clPhoneCardNumber;
    this.ivCardNumberForward = ivCardNumberForward;
    this.ivMobileNoForward = ivMobileNoForward;
    this.llLinkedCard = llLinkedCard;
    this.rvLinkedCard = rvLinkedCard;
    this.tabChange = tabChange;
    this.tieMobileNumber = tieMobileNumber;
    this.tieSmartCardNumber = tieSmartCardNumber;
    this.tilMobileNumber = tilMobileNumber;
    this.tilSmartCardNumber = tilSmartCardNumber;
    this.tvLinkedCardTitle = tvLinkedCardTitle;
    this.tvNoCards = tvNoCards;
    this.tvStatusText = tvStatusText;
    this.viewLine = viewLine;
  }

  /**
   * The annotation allows a null title.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Inflates under root. With attachToRoot false, root only supplies the layout parameters.
   */
  @NonNull
  public static ActivityLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkedSmartCardBinding>inflateInternal(inflater, R.layout.activity_linked_smart_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkedSmartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkedSmartCardBinding>inflateInternal(inflater, R.layout.activity_linked_smart_card, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_linked_smart_card.
   */
  public static ActivityLinkedSmartCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component through to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityLinkedSmartCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLinkedSmartCardBinding)bind(component, view, R.layout.activity_linked_smart_card);
  }
}
