/*
 * Declares the binding for the click_view_balance layout. It holds the root ConstraintLayout, the
 * balance TextView and a bindable click listener whose setter a subclass must supply. The inflate
 * overloads build a new view tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from the same layout. The overloads without a component pass
 * DataBindingUtil's default component. Callers inflate or bind first, then call setClick, and the
 * listener reaches the view on the next rebind.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

/**
 * The view-balance link shown in place of the balance; click goes to tvBalance.
 */
public abstract class ClickViewBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvBalance;

  /**
   * Holds the listener last passed to setClick, or null. getClick returns it as is, and the rebind
   * reads it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ClickViewBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvBalance = tvBalance;
  }

  /**
   * Implementations only record the listener and schedule a rebind, so the view changes later, not
   * inside this call.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ClickViewBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClickViewBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ClickViewBalanceBinding>inflateInternal(inflater, R.layout.click_view_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ClickViewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClickViewBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ClickViewBalanceBinding>inflateInternal(inflater, R.layout.click_view_balance, null, false, component);
  }

  /**
   * The view must be the root of R.layout.click_view_balance.
   */
  public static ClickViewBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClickViewBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClickViewBalanceBinding)bind(component, view, R.layout.click_view_balance);
  }
}
