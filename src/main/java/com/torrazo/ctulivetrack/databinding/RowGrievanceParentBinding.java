/*
 * Declares typed references to the seven views of the row_grievance_parent layout and one bindable
 * RaiseTicketData variable, plus static inflate and bind factories that all use that layout id.
 * The constructor stores the views in its parameter order. The setter is abstract, so storing the
 * value and triggering a rebind are up to the subclass, and the getter returns the stored field.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse;

public abstract class RowGrievanceParentBinding extends ViewDataBinding {
  @NonNull
  public final TextView grievanceSubCategoryTitle;

  @NonNull
  public final TextView grievanceTitle;

  @NonNull
  public final LinearLayout llStatusLayout;

  @NonNull
  public final TextView tvGrievanceDate;

  @NonNull
  public final TextView tvGrievanceStatus;

  @NonNull
  public final TextView tvGrievanceTicketNumber;

  @NonNull
  public final TextView tvGrievanceUpdatedDate;

  /**
   * Protected so the subclass setter writes it directly; it may be null, and getRaiseTicketGroup
   * returns it as is.
   */
  @Bindable
  protected GetRaiseTicketResponse.RaiseTicketData mRaiseTicketGroup;

  /**
   * A subclass must pass views in this parameter order, otherwise fields point at the wrong views.
   */
  protected RowGrievanceParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView grievanceSubCategoryTitle, TextView grievanceTitle,
                                      LinearLayout llStatusLayout, TextView tvGrievanceDate,
                                      TextView tvGrievanceStatus, TextView tvGrievanceTicketNumber,
                                      TextView tvGrievanceUpdatedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grievanceSubCategoryTitle = grievanceSubCategoryTitle;
    this.grievanceTitle = grievanceTitle;
    this.llStatusLayout = llStatusLayout;
    this.tvGrievanceDate = tvGrievanceDate;
    this.tvGrievanceStatus = tvGrievanceStatus;
    this.tvGrievanceTicketNumber = tvGrievanceTicketNumber;
    this.tvGrievanceUpdatedDate = tvGrievanceUpdatedDate;
  }

  /**
   * Abstract so that flagging the change and requesting a rebind stay in the subclass.
   */
  public abstract void setRaiseTicketGroup(@Nullable GetRaiseTicketResponse.RaiseTicketData RaiseTicketGroup);

  @Nullable
  public GetRaiseTicketResponse.RaiseTicketData getRaiseTicketGroup() {
    return mRaiseTicketGroup;
  }

  @NonNull
  public static RowGrievanceParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGrievanceParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so the caller decides whether the row is added
    // to the parent.
    return ViewDataBinding.<RowGrievanceParentBinding>inflateInternal(inflater, R.layout.row_grievance_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RowGrievanceParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGrievanceParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is returned detached.
    return ViewDataBinding.<RowGrievanceParentBinding>inflateInternal(inflater, R.layout.row_grievance_parent, null, false, component);
  }

  public static RowGrievanceParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGrievanceParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_grievance_parent.
    return (RowGrievanceParentBinding)bind(component, view, R.layout.row_grievance_parent);
  }
}
