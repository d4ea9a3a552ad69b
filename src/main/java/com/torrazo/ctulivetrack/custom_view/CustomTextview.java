/*
 * A TextView subclass that adds nothing of its own: each constructor passes its arguments straight
 * to AppCompatTextView, so it behaves exactly like that class.
 */
package com.torrazo.ctulivetrack.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the share dialog's values are shown in (dialog_share).
 */
public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this form, passing the XML attributes through.
     */
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
