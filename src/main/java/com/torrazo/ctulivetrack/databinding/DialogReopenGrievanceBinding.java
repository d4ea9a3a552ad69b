/*
 * Declares the binding for the reopen-grievance dialog layout. It exposes the remarks
 * TextInputEditText and its TextInputLayout, with no bindable variables, so callers act on the two
 * views directly. The inflate overloads create the view tree for R.layout.dialog_reopen_grievance,
 * and the bind overloads wrap a root already inflated from it. Both pass DataBindingUtil's default
 * component when none is given.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.dialog_reopen_grievance: the remarks field of the reopen dialog.
 */
public abstract class DialogReopenGrievanceBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText tieRemarks;

  @NonNull
  public final TextInputLayout tilRemarks;

  /**
   * The argument order is edit text, then layout, while the subclass takes them from slots 2 and
   * 1.
   */
  protected DialogReopenGrievanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText tieRemarks, TextInputLayout tilRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tieRemarks = tieRemarks;
    this.tilRemarks = tilRemarks;
  }

  @NonNull
  public static DialogReopenGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReopenGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves adding the view to the caller; root then only supplies layout
    // parameters.
    return ViewDataBinding.<DialogReopenGrievanceBinding>inflateInternal(inflater, R.layout.dialog_reopen_grievance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReopenGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReopenGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReopenGrievanceBinding>inflateInternal(inflater, R.layout.dialog_reopen_grievance, null, false, component);
  }

  public static DialogReopenGrievanceBinding bind(@NonNull View view) {
    // The view must come from R.layout.dialog_reopen_grievance, since the result is cast to this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReopenGrievanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReopenGrievanceBinding)bind(component, view, R.layout.dialog_reopen_grievance);
  }
}
