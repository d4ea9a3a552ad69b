/*
 * Gives typed access to six views of R.layout.category_bottomsheet: a title, llSearchVisibility, a
 * filter text field, a clear icon, a list and an empty-state text. There are no bindable
 * variables, so no binding pass writes to these views. Callers create an instance through an
 * inflate or bind overload and then work with the fields directly.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;

/**
 * Views of the list picker sheet. It has no variables: callers set the title, the list and the
 * search box themselves.
 */
public abstract class CategoryBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFilterType;

  @NonNull
  public final ImageView ivClearSearchBtn;

  @NonNull
  public final LinearLayout llSearchVisibility;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing observable is bound.
   */
  protected CategoryBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFilterType, ImageView ivClearSearchBtn, LinearLayout llSearchVisibility, RecyclerView rvTypeList, TextView tvNoDataFound, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilterType = etFilterType;
    this.ivClearSearchBtn = ivClearSearchBtn;
    this.llSearchVisibility = llSearchVisibility;
    this.rvTypeList = rvTypeList;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  /**
   * As with LayoutInflater.inflate, root supplies the layout params, and attachToRoot decides
   * whether the tree is added to root.
   */
  @NonNull
  public static CategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, where the overload above passes
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static CategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryBottomsheetBinding>inflateInternal(inflater, R.layout.category_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and the caller must add it
   * to a container.
   */
  @NonNull
  @Deprecated
  public static CategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CategoryBottomsheetBinding>inflateInternal(inflater, R.layout.category_bottomsheet, null, false, component);
  }

  /**
   * The view must be the root of R.layout.category_bottomsheet.
   */
  public static CategoryBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast relies on the view
    // coming from that layout.
    return (CategoryBottomsheetBinding)bind(component, view, R.layout.category_bottomsheet);
  }
}
