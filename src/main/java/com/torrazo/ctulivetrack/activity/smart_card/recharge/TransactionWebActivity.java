/*
 * Hosts a payment gateway page in a WebView and turns where that page ends up into a result for
 * the rest of the app. onCreate reads the start URL, the calling-screen code and the top-up amount
 * from the Intent built by provideStartIntent, then loads the URL. The WebViewClient watches each
 * finished page: the gateway's failure or success address marks the transaction completed once,
 * writes the outcome into the shared static fields Utils.submitFrom and Utils.successStatus, and
 * shows a dialog. isTransactionCompleted is shared with onBackPressed, so leaving before
 * completion asks for confirmation.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageActivity;
import com.torrazo.ctulivetrack.databinding.ActivityTransactionWebBinding;
import com.torrazo.ctulivetrack.databinding.DialogRechargeSuccessfulBinding;
import com.torrazo.ctulivetrack.utils.Utils;

import org.matomo.sdk.extra.TrackHelper;

public class TransactionWebActivity extends LanguageActivity implements View.OnClickListener {

    private static final String S_URL = "";
    private static final String F_URL = "";

    /**
     * Set on the first arrival at the failure or success address. It stops a repeated
     * page-finished event from showing a second dialog, and it lets onBackPressed skip the cancel
     * prompt.
     */
    private boolean isTransactionCompleted = false;
    private boolean isTimeOut = false;
    /**
     * Code of the screen that started the payment. It is copied into Utils.submitFrom only when it
     * matches one of the cases in the switches below.
     */
    int fromScreen = 0;

    private ActivityTransactionWebBinding mBinding;

    /**
     * Amount shown in the success dialog. It defaults to 0 when the extra is missing.
     */
    private int topupAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_web);
        mBinding.setClick(this);
        TrackHelper.track().screen("/activity/smart_card/recharge/TransactionWebActivity").title("Payment Page").with(((MyApplication) getApplication()).getTracker());

        // The keys must match those written by provideStartIntent, or the defaults are used (a
        // null URL, screen 0, amount 0).
        String url = getIntent().getStringExtra("url");
        fromScreen = getIntent().getIntExtra("From_screen", 0);
        topupAmount = getIntent().getIntExtra("topup_amount", 0);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mBinding.webView.getSettings().setBuiltInZoomControls(true);
        mBinding.webView.getSettings().setSupportZoom(true);
        mBinding.webView.getSettings().setDisplayZoomControls(false);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);

        mBinding.webView.setWebViewClient(new WebViewClient() {
            // Matches the finished URL exactly against the gateway's two result addresses. Any
            // other page, including the same address with a query string, leaves the state
            // unchanged.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The gateway redirects to its failure or success page once the payment is done
                if (url.equals("https://pgw.example/PGSampark/FURL")) {
                    if (!isTransactionCompleted) {
                        isTransactionCompleted = true;
                        // Records the failure against the calling screen. For example, fromScreen
                        // == Utils.anonymousCard gives submitFrom = anonymousCard and
                        // successStatus = 0. An unmatched code leaves both statics as they were.
                        switch (fromScreen) {
                            case Utils.rechargeCard:
                                Utils.submitFrom = Utils.rechargeCard;
                                Utils.successStatus = 0;
                                break;
                            case 2:
                                Utils.submitFrom = 2;
                                Utils.successStatus = 0;
                                break;
                            case Utils.replaceCard:
                                Utils.submitFrom = Utils.replaceCard;
                                Utils.successStatus = 0;
                                break;
                            case Utils.anonymousCard:
                                Utils.submitFrom = Utils.anonymousCard;
                                Utils.successStatus = 0;
                                break;
                            case Utils.personalizeCard:
                                Utils.submitFrom = Utils.personalizeCard;
                                Utils.successStatus = 0;
                                break;
                        }
                        // After the result, the toolbar back arrow is hidden and the return button
                        // shown. Because the transaction is now completed, both paths finish the
                        // activity without the cancel prompt.
                        openFailAlertDialog();
                        mBinding.btnReturn.setVisibility(View.VISIBLE);
                        mBinding.includeSmartCardToolbar.imgBack.setVisibility(View.GONE);
                    }
                } else if (url.equals("https://pgw.example/PGSampark/SURL")) {
                    if (!isTransactionCompleted) {
                        isTransactionCompleted = true;
                        // showSuccessPopup runs first and sets submitFrom to 1. The switch below
                        // then overwrites it with the matching screen code, so submitFrom stays 1
                        // only for an unmatched fromScreen.
                        showSuccessPopup();
                        mBinding.btnReturn.setVisibility(View.VISIBLE);
                        mBinding.includeSmartCardToolbar.imgBack.setVisibility(View.GONE);
                        switch (fromScreen) {
                            case Utils.rechargeCard:
                                Utils.submitFrom = Utils.rechargeCard;
                                Utils.successStatus = 1;
                                break;
                            case 2:
                                Utils.submitFrom = 2;
                                Utils.successStatus = 1;
                                break;
                            case Utils.replaceCard:
                                Utils.submitFrom = Utils.replaceCard;
                                Utils.successStatus = 1;
                                break;
                            case Utils.anonymousCard:
                                Utils.submitFrom = Utils.anonymousCard;
                                Utils.successStatus = 1;
                                break;
                            case Utils.personalizeCard:
                                Utils.submitFrom = Utils.personalizeCard;
                                Utils.successStatus = 1;
                                break;
                        }
                    }
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // Handles only main-frame load failures. It clears Utils.submitFrom and shows a
            // message that ends the activity when confirmed.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed images, scripts and other sub-resources are ignored so the payment page
                // can still work.
                if (!request.isForMainFrame()) {
                    return;
                }
                Utils.submitFrom = 0;

                String errorString;

                // WebResourceError.getDescription exists only from API 23 (M). Older devices get
                // the same text without the error description.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // The advice differs by origin: recharges point to transaction history, and
                    // other payments point to the application detail page.
                    if (isForRecharge())
                        errorString = "There is some error occurred with your ongoing transaction.\nError Description: " + error.getDescription() + "Before attempting new payment, \nPlease check transaction history to know the status of the current transaction to avoid double payment.";
                    else
                        errorString = "There is some error occurred with your ongoing transaction.\nError Description: " + error.getDescription() + "Before attempting new payment, \nPlease check payment status in application detail page to avoid double payment.";
                } else {
                    if (isForRecharge())
                        errorString = "There is some error occurred with your ongoing transaction. \nBefore attempting new payment, \nPlease check transaction history to know the status of the current transaction to avoid double payment.";
                    else
                        errorString = "There is some error occurred with your ongoing transaction.\nBefore attempting new payment, \nPlease check payment status in application detail page to avoid double payment.";
                }
                // isTransactionCompleted is left false here. The dialog's Okay button finishes the
                // activity directly instead.
                showAlertMessage(errorString);
            }

            // Keeps the base class handling, which cancels loads that have certificate errors.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        // Shows the progress bar while a page loads and hides it only once progress reaches 100.
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mBinding.pbTransaction.setVisibility(View.GONE);
                } else {
                    mBinding.pbTransaction.setVisibility(View.VISIBLE);
                }

            }
        });

        mBinding.webView.loadUrl(url);

    }

    /**
     * The single button closes the whole activity, not just the dialog.
     */
    private void showAlertMessage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(TransactionWebActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();

    }

    /**
     * Only dismisses the dialog. The user then leaves through the return button.
     */
    private void openFailAlertDialog() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.transaction_failed_message)).setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The return button and the toolbar back arrow both go through onBackPressed, so both get the
     * cancel prompt before completion.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Builds the Intent read in onCreate. isForRecharge is true only when the caller is a
     * SmartCardRechargeActivity, which selects the recharge wording in messages.
     */
    public static Intent provideStartIntent(Context context, String url, int topupAmount, int fromScreen) {
        Intent intent = new Intent(context, TransactionWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("From_screen", fromScreen);
        intent.putExtra("topup_amount", topupAmount);
        if (context instanceof SmartCardRechargeActivity) {
            intent.putExtra("isForRecharge", true);
        } else {
            intent.putExtra("isForRecharge", false);
        }
        return intent;
    }

    /**
     * Before a result page has been reached, asks the user to confirm cancelling the payment.
     * After that, it behaves as a normal back press.
     */
    @Override
    public void onBackPressed() {
        if (!isTransactionCompleted) {
            showCancelPaymentAlert();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * "Yes" finishes the activity without setting any result in Utils, and "No" keeps the payment
     * page open.
     */
    private void showCancelPaymentAlert() {
        new AlertDialog.Builder(this).setMessage(R.string.cancel_payment_msg).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Builds a custom dialog from the recharge-success layout. Tapping outside it or pressing OK
     * only closes the dialog.
     */
    private void showSuccessPopup() {

        Dialog dialog = new Dialog(this);
        DialogRechargeSuccessfulBinding binding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_recharge_successful, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        // The amount is passed as text, for example 150 becomes "150", both to the binding and to
        // the formatted message.
        binding.setAmount(String.valueOf(topupAmount));
        // Both branches set the same Utils values. Only the message resource differs between
        // recharge and other card payments.
        if (isForRecharge()) {
            binding.tvMsg.setText(String.format(getString(R.string.recharge_payment_succesfull_msg), String.valueOf(topupAmount)));
            Utils.submitFrom = 1;
            Utils.successStatus = 1;
        } else {
            Utils.submitFrom = 1;
            Utils.successStatus = 1;
            binding.tvMsg.setText(String.format(getString(R.string.sc_payment_succesfull_msg), String.valueOf(topupAmount)));
        }
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Reads the flag written by provideStartIntent and defaults to false when it is absent.
     */
    private boolean isForRecharge() {
        return getIntent().getBooleanExtra("isForRecharge", false);
    }
}
