/*
 * Gives callers typed access to fourteen views of the activity_card_registration layout and one
 * bindable click listener. The subclass implements setClick, and getClick returns the stored
 * value. The included toolbar has no public field here; the subclass keeps it private and gives it
 * the listener. The static inflate and bind methods resolve to
 * R.layout.activity_card_registration, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torrazo.ctulivetrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.R;

public abstract class ActivityCardRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvRegistrationSteps;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout llFormProgress;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvAttemptsLeft;
    @NonNull
    public final TextView tvFieldMandatoryLabel;
    /**
     * The step markers and their connectors are typed only as View, so callers get only the base
     * View API on them.
     */
    @NonNull
    public final View viewStepFour;
    @NonNull
    public final View viewStepFourConnect;
    @NonNull
    public final View viewStepOne;
    @NonNull
    public final View viewStepThree;
    @NonNull
    public final View viewStepThreeConnect;
    @NonNull
    public final View viewStepTwo;
    @NonNull
    public final View viewStepTwoConnect;
    /**
     * The only bindable variable. The subclass passes it to the included toolbar as its listener.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Parameters come in alphabetical order by name, not layout order. The subclass must pass its
     * binding slots in this order, so fragmentContainer, from slot 15, is second.
     */
    protected ActivityCardRegistrationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cvRegistrationSteps, FrameLayout fragmentContainer,
            LinearLayout llFormProgress, Guideline middleGuideline, ScrollView scrollView,
            TextView tvAttemptsLeft, TextView tvFieldMandatoryLabel, View viewStepFour,
            View viewStepFourConnect, View viewStepOne, View viewStepThree,
            View viewStepThreeConnect, View viewStepTwo, View viewStepTwoConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRegistrationSteps = cvRegistrationSteps;
        this.fragmentContainer = fragmentContainer;
        this.llFormProgress = llFormProgress;
        this.middleGuideline = middleGuideline;
        this.scrollView = scrollView;
        this.tvAttemptsLeft = tvAttemptsLeft;
        this.tvFieldMandatoryLabel = tvFieldMandatoryLabel;
        this.viewStepFour = viewStepFour;
        this.viewStepFourConnect = viewStepFourConnect;
        this.viewStepOne = viewStepOne;
        this.viewStepThree = viewStepThree;
        this.viewStepThreeConnect = viewStepThreeConnect;
        this.viewStepTwo = viewStepTwo;
        this.viewStepTwoConnect = viewStepTwoConnect;
    }

    /**
     * The Impl stores the listener and schedules a rebind, so the toolbar gets it on the next
     * binding pass.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout params to the inflated
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardRegistrationBinding>inflateInternal(inflater, R.layout.activity_card_registration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached root view, which the caller must add to a hierarchy.
        return ViewDataBinding.<ActivityCardRegistrationBinding>inflateInternal(inflater, R.layout.activity_card_registration, null, false, component);
    }

    public static ActivityCardRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardRegistrationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an activity_card_registration inflation.
        return (ActivityCardRegistrationBinding)bind(component, view, R.layout.activity_card_registration);
    }
}
