/*
 * Declares typed references to the views of the row_grievance_child layout and two bindable
 * variables, a RaiseticketdetailsmodelItem and a RaiseTicketData, plus static factories to inflate
 * or bind that layout. The constructor only stores the views a subclass passes in, in its fixed
 * parameter order. The setters are abstract, so writing the fields, flagging changes and
 * scheduling a rebind are left to the subclass, while the getters just return the stored fields.
 * Every inflate overload ends in inflateInternal with R.layout.row_grievance_child, and every bind
 * overload casts the binding found for a view of that layout.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse;
import com.torrazo.ctulivetrack.api.bean.RaiseticketdetailsmodelItem;

/**
 * Base type that callers hold, so they can use the view fields and setters without depending on
 * the subclass.
 */
public abstract class RowGrievanceChildBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReopen;

  @NonNull
  public final View ivCircle;

  @NonNull
  public final LinearLayout llTicketAction;

  @NonNull
  public final RelativeLayout rlComplainerData;

  @NonNull
  public final RelativeLayout rlGrievanceDataParent;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvBusData;

  @NonNull
  public final TextView tvBusLabel;

  @NonNull
  public final TextView tvBusStop;

  @NonNull
  public final TextView tvBusStopLabel;

  @NonNull
  public final TextView tvComplainerAttachmentLabel;

  @NonNull
  public final TextView tvComplainerAttachmentName;

  @NonNull
  public final TextView tvComplainerEmail;

  @NonNull
  public final TextView tvComplainerEmailLabel;

  @NonNull
  public final TextView tvComplainerMobile;

  @NonNull
  public final TextView tvComplainerMobileLabel;

  @NonNull
  public final TextView tvComplainerName;

  @NonNull
  public final TextView tvComplainerNameLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvGrievanceDate;

  @NonNull
  public final TextView tvGrievanceDescription;

  @NonNull
  public final TextView tvGrievanceStatusText;

  @NonNull
  public final TextView tvIncidentDateTime;

  @NonNull
  public final TextView tvIncidentDateTimeLabel;

  @NonNull
  public final TextView tvRouteData;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final View viewConnectedLine;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator1;

  /**
   * Protected so the subclass setter can write it directly; getRaiseTicketDetails returns it
   * unchanged and may return null.
   */
  @Bindable
  protected RaiseticketdetailsmodelItem mRaiseTicketDetails;

  /**
   * Written by the subclass's setRaiseTicketData; null is allowed and is returned as is by the
   * getter.
   */
  @Bindable
  protected GetRaiseTicketResponse.RaiseTicketData mRaiseTicketData;

  /**
   * The subclass passes views in exactly this parameter order, and a mismatch would store the
   * wrong view in a field or fail its cast. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected RowGrievanceChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnAccept, Button btnReopen, View ivCircle,
                                     LinearLayout llTicketAction, RelativeLayout rlComplainerData,
                                     RelativeLayout rlGrievanceDataParent, TextView tvAttachmentName,
                                     TextView tvBusData, TextView tvBusLabel, TextView tvBusStop,
                                     TextView tvBusStopLabel, TextView tvComplainerAttachmentLabel,
                                     TextView tvComplainerAttachmentName, TextView tvComplainerEmail,
                                     TextView tvComplainerEmailLabel, TextView tvComplainerMobile,
                                     TextView tvComplainerMobileLabel, TextView tvComplainerName,
                                     TextView tvComplainerNameLabel, TextView tvDescription,
                                     TextView tvDescriptionLabel, TextView tvGrievanceDate,
                                     TextView tvGrievanceDescription, TextView tvGrievanceStatusText,
                                     TextView tvIncidentDateTime, TextView tvIncidentDateTimeLabel,
                                     TextView tvRouteData, TextView tvRouteLabel, View viewConnectedLine,
                                     View viewSeparator, View viewSeparator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReopen = btnReopen;
    this.ivCircle = ivCircle;
    this.llTicketAction = llTicketAction;
    this.rlComplainerData = rlComplainerData;
    this.rlGrievanceDataParent = rlGrievanceDataParent;
    this.tvAttachmentName = tvAttachmentName;
    this.tvBusData = tvBusData;
    this.tvBusLabel = tvBusLabel;
    this.tvBusStop = tvBusStop;
    this.tvBusStopLabel = tvBusStopLabel;
    this.tvComplainerAttachmentLabel = tvComplainerAttachmentLabel;
    this.tvComplainerAttachmentName = tvComplainerAttachmentName;
    this.tvComplainerEmail = tvComplainerEmail;
    this.tvComplainerEmailLabel = tvComplainerEmailLabel;
    this.tvComplainerMobile = tvComplainerMobile;
    this.tvComplainerMobileLabel = tvComplainerMobileLabel;
    this.tvComplainerName = tvComplainerName;
    this.tvComplainerNameLabel = tvComplainerNameLabel;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvGrievanceDate = tvGrievanceDate;
    this.tvGrievanceDescription = tvGrievanceDescription;
    this.tvGrievanceStatusText = tvGrievanceStatusText;
    this.tvIncidentDateTime = tvIncidentDateTime;
    this.tvIncidentDateTimeLabel = tvIncidentDateTimeLabel;
    this.tvRouteData = tvRouteData;
    this.tvRouteLabel = tvRouteLabel;
    this.viewConnectedLine = viewConnectedLine;
    this.viewSeparator = viewSeparator;
    this.viewSeparator1 = viewSeparator1;
  }

  /**
   * Abstract so that storing the value, marking it dirty and requesting a rebind all stay in the
   * subclass.
   */
  public abstract void setRaiseTicketDetails(@Nullable RaiseticketdetailsmodelItem RaiseTicketDetails);

  @Nullable
  public RaiseticketdetailsmodelItem getRaiseTicketDetails() {
    return mRaiseTicketDetails;
  }

  /**
   * Same contract as setRaiseTicketDetails, for the ticket-data variable.
   */
  public abstract void setRaiseTicketData(@Nullable GetRaiseTicketResponse.RaiseTicketData RaiseTicketData);

  @Nullable
  public GetRaiseTicketResponse.RaiseTicketData getRaiseTicketData() {
    return mRaiseTicketData;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static RowGrievanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGrievanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, so the parent, if any, supplies layout params
    // and attachToRoot decides whether the row is added to it.
    return ViewDataBinding.<RowGrievanceChildBinding>inflateInternal(inflater, R.layout.row_grievance_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the two-argument overload and the default component.
   */
  @NonNull
  public static RowGrievanceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGrievanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the row is created detached, and whoever adds it to a
    // container must add it.
    return ViewDataBinding.<RowGrievanceChildBinding>inflateInternal(inflater, R.layout.row_grievance_child, null, false, component);
  }

  /**
   * For a view already inflated from row_grievance_child; delegates with the default component.
   */
  public static RowGrievanceChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGrievanceChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for this view and layout id and cast to this type, so the view must
    // come from row_grievance_child.
    return (RowGrievanceChildBinding)bind(component, view, R.layout.row_grievance_child);
  }
}
