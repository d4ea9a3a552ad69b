/*
 * Declares the typed handles of activity_change_password, which are three password text fields and
 * the three layouts around them. It also declares a click variable whose setter the generated
 * subclass supplies. No getter is declared for it, so the value can only be read from this package
 * and from subclasses through the protected field. The static inflate overloads build a new tree
 * from the layout, and the bind overloads wrap an existing one, passing DataBindingUtil's default
 * component when none is given.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrazo.ctulivetrack.R;

/**
 * Binding for R.layout.activity_change_password: the three password fields and the toolbar's
 * click listener.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tieConfirmPassword;

  @NonNull
  public final TextInputEditText tieNewPassword;

  @NonNull
  public final TextInputEditText tieOldPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilOldPassword;

  /**
   * Null until setClick runs; the subclass reads it when it applies bindings.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Arguments are assigned by name, so the subclass must pass each view in exactly this order.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText tieConfirmPassword, TextInputEditText tieNewPassword,
      TextInputEditText tieOldPassword, TextInputLayout tilConfirmPassword,
      TextInputLayout tilNewPassword, TextInputLayout tilOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tieConfirmPassword = tieConfirmPassword;
    this.tieNewPassword = tieNewPassword;
    this.tieOldPassword = tieOldPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding class
    // generated for it.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null here, so the inflated view has no parent and is not attached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Uses the default component and the deprecated overload, which performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_change_password layout, because the result is cast to this
    // type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
