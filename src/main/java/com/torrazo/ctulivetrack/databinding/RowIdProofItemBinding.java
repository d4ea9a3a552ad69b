/*
 * Exposes the single text view of R.layout.row_id_proof_item and the static inflate and bind
 * methods that create a binding for it. The layout declares no bindable variable, so the binding
 * holds nothing but the view reference.
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class RowIdProofItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtTypeName;

    /**
     * _localFieldCount is passed through to the base class, which uses it to size its
     * observed-field tracking.
     */
    protected RowIdProofItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTypeName = txtTypeName;
    }

    @NonNull
    public static RowIdProofItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, or null if none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowIdProofItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<RowIdProofItemBinding>inflateInternal(inflater, R.layout.row_id_proof_item, root, attachToRoot, component);
    }

    @NonNull
    public static RowIdProofItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowIdProofItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row gets no layout parameters from a container.
        return ViewDataBinding.<RowIdProofItemBinding>inflateInternal(inflater, R.layout.row_id_proof_item, null, false, component);
    }

    public static RowIdProofItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowIdProofItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from row_id_proof_item.
        return (RowIdProofItemBinding)bind(component, view, R.layout.row_id_proof_item);
    }
}
