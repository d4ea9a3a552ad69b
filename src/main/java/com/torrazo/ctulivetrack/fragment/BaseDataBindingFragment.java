/*
 * Base fragment that inflates a subclass's layout through data binding, passes the binding to the
 * subclass, and keeps the host activity for fragment transactions. The final onCreateView fixes
 * the order: getFragmentView supplies the layout, then provideDataBindingInstance receives the
 * binding before the root view is returned.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseDataBindingFragment extends Fragment {
    protected AppCompatActivity activity;
    private ViewDataBinding mBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getFragmentView(), container, false);
        // The cast requires the host context to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        activity = (AppCompatActivity) mBinding.getRoot().getContext();
        provideDataBindingInstance(mBinding);
        return mBinding.getRoot();
    }

    protected abstract int getFragmentView();

    /**
     * Hides the current fragment rather than replacing it, so popping the back-stack entry, tagged
     * with the new fragment's simple class name, shows it again; commit throws once the activity
     * state is saved.
     */
    protected void addFragment(Fragment currentFragment, int resourceId, Fragment newFragment) {
        activity.getSupportFragmentManager().beginTransaction().hide(currentFragment)
                .add(resourceId, newFragment, newFragment.getClass().getSimpleName())
                .addToBackStack(newFragment.getClass().getSimpleName())
                .commit();
    }

    protected abstract void provideDataBindingInstance(ViewDataBinding binding);

    /**
     * Pop the previous fragment
     */
    protected void popBackStack() {
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Finish the currently running activity
     */
    protected void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

}
