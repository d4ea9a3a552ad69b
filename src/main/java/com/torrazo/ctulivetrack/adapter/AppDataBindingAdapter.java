package com.torrazo.ctulivetrack.adapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.torrazo.ctulivetrack.utils.Utils;

/**
 * Binding adapters of the app's layouts.
 */
public class AppDataBindingAdapter {

    /**
     * Shows the text, or "NA" when it is null, blank or "null" (Utils.isNullReturnNA).
     */
    @BindingAdapter("displayTextIfEmpty")
    public static void displayTextIfEmpty(TextView textView, String text) {
        textView.setText(Utils.isNullReturnNA(text));
    }
}
