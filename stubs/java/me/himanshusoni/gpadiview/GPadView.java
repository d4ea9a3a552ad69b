// Stand-in for GPadView (me.himanshusoni.gpadiview), which no registry here serves. The app names it
// only in a @BindingMethod (attribute gpad_title set through setLabel), so this is a plain view that
// shows a label.
package me.himanshusoni.gpadiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A box with a centred label; a "gpad_title" attribute, if a layout sets one, is the first label. */
public class GPadView extends FrameLayout {
    private final TextView mLabel;

    public GPadView(Context context) {
        this(context, null);
    }

    public GPadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gpad_title".equals(attrs.getAttributeName(i))) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    setLabel(resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i));
                }
            }
        }
    }

    /** Shows this label. */
    public void setLabel(CharSequence label) {
        mLabel.setText(label);
    }
}
