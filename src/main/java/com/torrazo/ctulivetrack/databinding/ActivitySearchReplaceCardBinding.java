package com.torrazo.ctulivetrack.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_search_replace_card, a layout that only the app's DataBinderMapperImpl names: no views or
 * variables.
 */
public abstract class ActivitySearchReplaceCardBinding extends ViewDataBinding {

  protected ActivitySearchReplaceCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
