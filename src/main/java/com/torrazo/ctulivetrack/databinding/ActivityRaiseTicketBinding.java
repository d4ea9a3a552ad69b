/*
 * Typed holder for the activity_raise_ticket form. It holds two buttons, the included toolbar
 * binding, thirteen TextInputEditText fields and thirteen TextInputLayout fields, and each edit
 * field has a layout field with the same suffix. The constructor only stores the views it is
 * given; the concrete subclass finds them and implements setListener for the one bindable value.
 * The static inflate and bind methods all use the activity_raise_ticket layout id through
 * ViewDataBinding, like the other screen bindings.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRaiseTicketBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The toolbar is exposed as its own binding, not as a View, so its title and listener are set
   * through that binding's setters.
   */
  @NonNull
  public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

  /**
   * Edit fields, in name order; each one pairs by suffix with a til field further down.
   */
  @NonNull
  public final TextInputEditText tieBus;

  @NonNull
  public final TextInputEditText tieBusStops;

  @NonNull
  public final TextInputEditText tieCategory;

  @NonNull
  public final TextInputEditText tieComplainerAddress;

  @NonNull
  public final TextInputEditText tieComplainerEmail;

  @NonNull
  public final TextInputEditText tieComplainerMobileNumber;

  @NonNull
  public final TextInputEditText tieComplainerName;

  @NonNull
  public final TextInputEditText tieIncidentDate;

  @NonNull
  public final TextInputEditText tieProblemDescriptions;

  @NonNull
  public final TextInputEditText tieRoute;

  @NonNull
  public final TextInputEditText tieSubPriority;

  @NonNull
  public final TextInputEditText tieSubcategory;

  @NonNull
  public final TextInputEditText tieSupportingDoc;

  /**
   * Layout fields, in the same name order as the edit fields above.
   */
  @NonNull
  public final TextInputLayout tilBus;

  @NonNull
  public final TextInputLayout tilBusStops;

  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final TextInputLayout tilComplainerAddress;

  @NonNull
  public final TextInputLayout tilComplainerEmail;

  @NonNull
  public final TextInputLayout tilComplainerMobileNumber;

  @NonNull
  public final TextInputLayout tilComplainerName;

  @NonNull
  public final TextInputLayout tilIncidentDate;

  @NonNull
  public final TextInputLayout tilProblemDescriptions;

  @NonNull
  public final TextInputLayout tilRoute;

  @NonNull
  public final TextInputLayout tilSubPriority;

  @NonNull
  public final TextInputLayout tilSubcategory;

  @NonNull
  public final TextInputLayout tilSupportingDoc;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Arguments come sorted by name (buttons, toolbar, tie fields, then til fields) and are stored
   * one to one. Many share a type, so swapping two TextInputEditText arguments would still compile
   * but connect the wrong views. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRaiseTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, IncludeSmartCardToolbarBinding includeSmartCardToolbar,
      TextInputEditText tieBus, TextInputEditText tieBusStops, TextInputEditText tieCategory,
      TextInputEditText tieComplainerAddress, TextInputEditText tieComplainerEmail,
      TextInputEditText tieComplainerMobileNumber, TextInputEditText tieComplainerName,
      TextInputEditText tieIncidentDate, TextInputEditText tieProblemDescriptions,
      TextInputEditText tieRoute, TextInputEditText tieSubPriority, TextInputEditText tieSubcategory,
      TextInputEditText tieSupportingDoc, TextInputLayout tilBus, TextInputLayout tilBusStops,
      TextInputLayout tilCategory, TextInputLayout tilComplainerAddress,
      TextInputLayout tilComplainerEmail, TextInputLayout tilComplainerMobileNumber,
      TextInputLayout tilComplainerName, TextInputLayout tilIncidentDate,
      TextInputLayout tilProblemDescriptions, TextInputLayout tilRoute, TextInputLayout tilSubPriority,
      TextInputLayout tilSubcategory, TextInputLayout tilSupportingDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.includeSmartCardToolbar = includeSmartCardToolbar;
    this.tieBus = tieBus;
    this.tieBusStops = tieBusStops;
    this.tieCategory = tieCategory;
    this.tieComplainerAddress = tieComplainerAddress;
    this.tieComplainerEmail = tieComplainerEmail;
    this.tieComplainerMobileNumber = tieComplainerMobileNumber;
    this.tieComplainerName = tieComplainerName;
    this.tieIncidentDate = tieIncidentDate;
    this.tieProblemDescriptions = tieProblemDescriptions;
    this.tieRoute = tieRoute;
    this.tieSubPriority = tieSubPriority;
    this.tieSubcategory = tieSubcategory;
    this.tieSupportingDoc = tieSupportingDoc;
    this.tilBus = tilBus;
    this.tilBusStops = tilBusStops;
    this.tilCategory = tilCategory;
    this.tilComplainerAddress = tilComplainerAddress;
    this.tilComplainerEmail = tilComplainerEmail;
    this.tilComplainerMobileNumber = tilComplainerMobileNumber;
    this.tilComplainerName = tilComplainerName;
    this.tilIncidentDate = tilIncidentDate;
    this.tilProblemDescriptions = tilProblemDescriptions;
    this.tilRoute = tilRoute;
    this.tilSubPriority = tilSubPriority;
    this.tilSubcategory = tilSubcategory;
    this.tilSupportingDoc = tilSupportingDoc;
  }

  /**
   * Left to the subclass, which must store the value in mListener so that getListener returns it.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns whatever setListener last stored, or null if nothing has been set.
    return mListener;
  }

  @NonNull
  public static ActivityRaiseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaiseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaiseTicketBinding>inflateInternal(inflater, R.layout.activity_raise_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaiseTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaiseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to the screen
    // itself.
    return ViewDataBinding.<ActivityRaiseTicketBinding>inflateInternal(inflater, R.layout.activity_raise_ticket, null, false, component);
  }

  public static ActivityRaiseTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaiseTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the layout id decides which binding class is built.
    return (ActivityRaiseTicketBinding)bind(component, view, R.layout.activity_raise_ticket);
  }
}
