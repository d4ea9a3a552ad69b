/*
 * Holds the delete icon, the proof image and the view-label text of
 * R.layout.row_image_registration, plus a bindable click listener. The static inflate and bind
 * methods create or attach an instance for that layout. setClick is abstract, so the concrete
 * binding decides which views receive the listener.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class RowImageRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivIdProof;

    @NonNull
    public final TextView tvView;

    @Bindable
    protected View.OnClickListener mClick;

    /**
     * ivDelete and ivIdProof share a type, so a subclass that swaps them compiles but wires the
     * wrong views.
     */
    protected RowImageRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDelete,
            ImageView ivIdProof,
            TextView tvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivIdProof = ivIdProof;
        this.tvView = tvView;
    }

    /**
     * A null value is allowed here, so views bound to it can be left with no listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        // Returns the listener last stored, or null before any is set.
        return mClick;
    }

    @NonNull
    public static RowImageRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowImageRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<RowImageRegistrationBinding>inflateInternal(inflater, R.layout.row_image_registration, root, attachToRoot, component);
    }

    @NonNull
    public static RowImageRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowImageRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return ViewDataBinding.<RowImageRegistrationBinding>inflateInternal(inflater, R.layout.row_image_registration, null, false, component);
    }

    public static RowImageRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowImageRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from row_image_registration.
        return (RowImageRegistrationBinding)bind(component, view, R.layout.row_image_registration);
    }
}
