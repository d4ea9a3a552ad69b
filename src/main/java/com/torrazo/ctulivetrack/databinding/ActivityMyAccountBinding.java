package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_account, a layout that only the app's DataBinderMapperImpl names: no views or
 * variables.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {

  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
