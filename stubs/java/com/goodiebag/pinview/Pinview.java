// Stand-in for the Pinview widget (com.goodiebag:pinview), which no registry here serves.
// Written from the app's callers only: an OTP entry read with getValue() and emptied with clearValue().
package com.goodiebag.pinview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * One digit field for the whole code (first child), centred and widely spaced. A "pinLength"
 * attribute, if a layout declares and sets one, limits the number of digits; other attributes are
 * ignored.
 */
public class Pinview extends LinearLayout {
    private final EditText mField;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mField = new EditText(context);
        mField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mField.setGravity(Gravity.CENTER);
        mField.setTypeface(Typeface.MONOSPACE);
        mField.setLetterSpacing(0.5f);
        mField.setSingleLine(true);
        int pinLength = pinLength(attrs);
        if (pinLength > 0) {
            mField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(pinLength)});
            mField.setMinEms(pinLength + 2);
        } else {
            mField.setMinEms(8);
        }
        addView(mField, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static int pinLength(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("pinLength".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeIntValue(i, 0);
            }
        }
        return 0;
    }

    /** The digits entered so far ("" when none). */
    public String getValue() {
        return mField.getText().toString();
    }

    /** Empties the code. */
    public void clearValue() {
        mField.setText("");
    }
}
