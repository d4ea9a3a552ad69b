/*
 * Base fragment that inflates the layout id from getFragmentView and keeps the host
 * AppCompatActivity for transactions. addFragment hides the current fragment, adds the new one on
 * the back stack, and commits even after state is saved; popBackStack and finishActivity act on
 * that stored activity.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentView(), container, false);
        // The cast requires the inflating context to be an AppCompatActivity.
        activity = (AppCompatActivity) view.getContext();
        return view;
    }

    protected void addFragment(Fragment currentFragment, int resourceId, Fragment newFragment) {
        // commitAllowingStateLoss avoids the exception commit throws after onSaveInstanceState, at
        // the cost that the transaction may be lost if state is restored.
        activity.getSupportFragmentManager().beginTransaction().hide(currentFragment)
                .add(resourceId, newFragment, newFragment.getClass().getSimpleName())
                .addToBackStack(newFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    protected abstract int getFragmentView();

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
