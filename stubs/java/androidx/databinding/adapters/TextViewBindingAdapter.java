// Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters), which no
// registry here serves. Written from the app's callers only.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** What a binding expression on android:text does. */
public class TextViewBindingAdapter {
    /**
     * Shows text (null shows nothing). Text equal to what is shown is not set again, so an edit
     * field keeps its cursor when a rebind runs.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (TextUtils.equals(text == null ? "" : text, shown == null ? "" : shown)) {
            return;
        }
        view.setText(text);
    }
}
