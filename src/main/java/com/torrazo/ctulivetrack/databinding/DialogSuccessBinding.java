/*
 * Declares the abstract binding for R.layout.dialog_success. It holds the OK button and three
 * @Bindable strings for the title, the body text and the button label, and a subclass writes them
 * into the views. Callers get an instance from one of the inflate overloads, or from bind on an
 * already inflated root view. The getters return whatever the last setter stored, or null before
 * any call.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Generic success dialog: title, text and the button label are variables.
 */
public abstract class DialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @Bindable
  protected String mSuccessTitle;

  @Bindable
  protected String mSuccessText;

  @Bindable
  protected String mButtonText;

  /**
   * The generated subclass passes btnOk in after it has mapped the layout's views into slots.
   */
  protected DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }

  /**
   * Setters are abstract because the subclass must also flag the change and request a rebind;
   * assigning mSuccessTitle directly would leave the view unrefreshed.
   */
  public abstract void setSuccessTitle(@Nullable String successTitle);

  @Nullable
  public String getSuccessTitle() {
    return mSuccessTitle;
  }

  public abstract void setSuccessText(@Nullable String successText);

  @Nullable
  public String getSuccessText() {
    return mSuccessText;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This supplies the default DataBindingComponent from DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root view is detached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, null, false, component);
  }

  /**
   * The view must be the root of R.layout.dialog_success.
   */
  public static DialogSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSuccessBinding)bind(component, view, R.layout.dialog_success);
  }
}
