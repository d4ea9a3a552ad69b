/*
 * Holds no code of its own; its @BindingMethods annotation tells data binding to set
 * android:visibility on a CardView through setVisibility and gpad_title on a GPadView through
 * setLabel. Layout expressions on those attributes then call these setters.
 */
package com.torrazo.ctulivetrack;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@BindingMethods({@BindingMethod(type = androidx.cardview.widget.CardView.class,
                    attribute = "android:visibility",
                    method = "setVisibility"),
        @BindingMethod(type = me.himanshusoni.gpadiview.GPadView.class,
                attribute = "gpad_title",
                method = "setLabel")})
@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class DataBindingTriggerClass {
}
