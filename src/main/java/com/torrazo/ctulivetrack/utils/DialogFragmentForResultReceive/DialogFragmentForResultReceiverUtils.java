package com.torrazo.ctulivetrack.utils.DialogFragmentForResultReceive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Starts a screen for a result on behalf of its caller and hands the result back to a listener,
 * so the caller needs no onActivityResult of its own. show() adds it without any window of its
 * own; it removes itself once the result has been delivered.
 */
public class DialogFragmentForResultReceiverUtils extends DialogFragment {

    private static final int REQUEST_CODE = 7001;

    /**
     * Receives the data the started screen set with RESULT_OK, or null when it was left without a
     * result.
     */
    public interface ResultListener {
        void onActivityResult(Intent data);
    }

    private Intent intent;
    private ResultListener resultListener;

    public DialogFragmentForResultReceiverUtils() {
    }

    public DialogFragmentForResultReceiverUtils(Context context, Intent intent, ResultListener resultListener) {
        this.intent = intent;
        this.resultListener = resultListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        if (intent == null) {
            // Re-created by the system without its caller: nothing to wait for.
            dismissAllowingStateLoss();
            return;
        }
        if (savedInstanceState == null) {
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultListener != null) {
            resultListener.onActivityResult(resultCode == Activity.RESULT_OK ? data : null);
        }
        dismissAllowingStateLoss();
    }
}
