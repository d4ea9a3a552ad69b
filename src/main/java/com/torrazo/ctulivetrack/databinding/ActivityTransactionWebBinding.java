/*
 * Exposes the payment screen's return button, the included toolbar's own binding, a progress bar
 * and a web view, plus one bindable click listener. Instances come from the inflate or bind
 * overloads, which pass R.layout.activity_transaction_web to the data binding library. setClick,
 * implemented in the subclass, stores the listener and schedules the pass that applies it.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * Views of the payment page; click goes to the toolbar and the return button.
 */
public abstract class ActivityTransactionWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReturn;

  /**
   * This is a nested binding, not a View: the toolbar's widgets and variables are reached through
   * it, and the subclass drives its rebinds and its lifecycle owner.
   */
  @NonNull
  public final IncludeSmartCardToolbarBinding includeSmartCardToolbar;

  @NonNull
  public final ProgressBar pbTransaction;

  @NonNull
  public final WebView webView;

  /**
   * Last listener given to setClick, null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityTransactionWebBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReturn, IncludeSmartCardToolbarBinding includeSmartCardToolbar, ProgressBar pbTransaction, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.includeSmartCardToolbar = includeSmartCardToolbar;
    this.pbTransaction = pbTransaction;
    this.webView = webView;
  }

  /**
   * Stores the listener, marks it dirty and schedules a binding pass, and that pass gives it to
   * the return button and the toolbar.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * As with LayoutInflater.inflate, root supplies the layout params, and attachToRoot decides
   * whether the new tree is added to it.
   */
  @NonNull
  public static ActivityTransactionWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionWebBinding>inflateInternal(inflater, R.layout.activity_transaction_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionWebBinding>inflateInternal(inflater, R.layout.activity_transaction_web, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_transaction_web.
   */
  public static ActivityTransactionWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class for this layout id, and the cast relies on the view
    // coming from that layout.
    return (ActivityTransactionWebBinding)bind(component, view, R.layout.activity_transaction_web);
  }
}
