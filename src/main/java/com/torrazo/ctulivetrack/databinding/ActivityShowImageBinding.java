/*
 * Holds the views of the full-screen image layout and the click listener bound to its close
 * control, and offers factories that inflate or bind that layout. Every factory ends in the base
 * class's inflateInternal or bind with R.layout.activity_show_image. When no component is passed,
 * it uses the default DataBindingComponent. A concrete subclass implements setClick and applies
 * the listener on its binding pass.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;

import com.torrazo.ctulivetrack.R;

/**
 * Binding for R.layout.activity_show_image: the photo, its progress bar and the close control, which
 * the click variable handles.
 */
public abstract class ActivityShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancelImage;

  @NonNull
  public final ProgressBar pbImgLoading;

  @NonNull
  public final NetworkImageView photo;

  /**
   * Holds the listener given to setClick as soon as that call is made. getClick returns it
   * unchanged, null included, even before a binding pass has put it on the view.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The caller passes the views it has already found in the inflated tree, in the same order as
   * the fields.
   */
  protected ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancelImage, ProgressBar pbImgLoading, NetworkImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancelImage = ivCancelImage;
    this.pbImgLoading = pbImgLoading;
    this.photo = photo;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets a null root and attachToRoot false. The layout params
    // of the root element are not applied, and the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_show_image. The base bind receives that layout
   * id and the result is cast to this type.
   */
  public static ActivityShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowImageBinding)bind(component, view, R.layout.activity_show_image);
  }
}
