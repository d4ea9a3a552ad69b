/*
 * Lists the smart cards linked to a mobile number, or looks up one card by its number, and
 * forwards the chosen card to the recharge, block, replacement or card-history screen picked by
 * the "from_screen" extra. onCreate builds the adapter over the shared cardList, reads the launch
 * extras, and then updateUI sets the title, tracking and input tabs for that mode. The forward
 * buttons validate input and call callLinkedCardsApi. A mobile search fills the list, while a
 * card-number search jumps straight to the first returned card through onCardClick. onCardClick
 * and startNexScreen refuse cards whose status or replacement flags forbid the action, and
 * onResume reads static result values in Utils to show the outcome banner.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardDetailsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.block_card.BlockCardDetailActivity;
import com.torrazo.ctulivetrack.activity.smart_card.replace_card.ReplaceCardDetailActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityLinkedSmartCardBinding;
import com.torrazo.ctulivetrack.utils.MySharedPreferences;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.Validator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

/**
 * Selecting a linked smart card for recharge, block, replacement or card history
 */
public class LinkedSmartCardActivity extends LanguageSettingsActivity implements View.OnClickListener,
    LinkedSmartCardAdapter.OnCardClickListener {

  /**
   * Values of the "from_screen" extra. fromScreen is compared against them in updateUI,
   * startNexScreen, onCardClick and the API callback to choose the title, banner text and next
   * screen.
   */
  public static final String RECHARGE_CARD = "recharge_card";
  public static final String BLOCK_CARD = "block_card";
  public static final String REPLACE_CARD = "replace_card";
  public static final String MYHISTORY_CARD = "myhistory_card";
  /**
   * The adapter is handed this same list instance, so callers clear or refill it in place and then
   * notify the adapter. Assigning a new list here would leave the adapter showing the old one.
   */
  private List<CardDetailsResponse> cardList = new ArrayList<>();
  private LinkedSmartCardAdapter adapter;
  private ActivityLinkedSmartCardBinding mBinding;
  /**
   * Overwritten in onCreate from the intent extra. For a value matching none of the four
   * constants, the switch statements take no branch, so no title is set and no next screen is
   * opened.
   */
  private String fromScreen = "";
  /**
   * Stays false when the intent comes from the getIntent overload without this extra. It is only
   * passed on to SmartCardRechargeActivity.
   */
  private boolean isViewBalance = false;
  private boolean isViewTrans = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_linked_smart_card);
    mBinding.setClick(this);
    // Creates the adapter over the still-empty list before any API call, so later refreshes and
    // removeAdapter can rely on adapter being non-null.
    setLinkedCardList();
    // Extras are read after the adapter exists but before updateUI, which branches on fromScreen
    // and, for card history, may call the API at once.
    fromScreen = getIntent().getStringExtra("from_screen");
    isViewTrans = getIntent().getBooleanExtra("is_View_Transactions", false);
    isViewBalance = getIntent().getBooleanExtra("is_View_Balance", false);
    updateUI(fromScreen);
  }

  private void updateUI(String fromScreen) {
    // Each mode sets its title and records a screen view in the Matomo tracker under one shared
    // path with a mode-specific title. The first three modes also show their banner text, while
    // card history hides the search inputs instead.
    switch (fromScreen) {
      case RECHARGE_CARD:
        mBinding.setTitle(getString(R.string.smart_card_recharge_label));
        TrackHelper.track().screen("/activity/smart_card/recharge/LinkedSmartCardActivity")
                .title("" + getString(R.string.smart_card_recharge_label))
                .with(((MyApplication) getApplication()).getTracker());
        mBinding.tvStatusText.setText(Utils.TOPUP);
        mBinding.tvStatusText.setVisibility(View.VISIBLE);
        break;
      case BLOCK_CARD:
        mBinding.setTitle(getString(R.string.block_card));
        TrackHelper.track().screen("/activity/smart_card/recharge/LinkedSmartCardActivity")
                .title("" + getString(R.string.block_card))
                .with(((MyApplication) getApplication()).getTracker());
        mBinding.tvStatusText.setText(Utils.BLOCKREQUESTINITIATED);
        mBinding.tvStatusText.setVisibility(View.VISIBLE);
        break;
      case REPLACE_CARD:
        mBinding.setTitle(getString(R.string.replace_card));
        TrackHelper.track().screen("/activity/smart_card/recharge/LinkedSmartCardActivity")
                .title("" + getString(R.string.replace_card))
                .with(((MyApplication) getApplication()).getTracker());
        mBinding.tvStatusText.setText(Utils.REPLACEREQUEST);
        mBinding.tvStatusText.setVisibility(View.VISIBLE);
        break;
      case MYHISTORY_CARD:
        mBinding.setTitle(getString(R.string.my_card_history));
        TrackHelper.track().screen("/activity/smart_card/recharge/LinkedSmartCardActivity")
                .title("" + getString(R.string.my_card_history))
                .with(((MyApplication) getApplication()).getTracker());
        mBinding.clPhoneCardNumber.setVisibility(View.GONE);
        mBinding.tabChange.setVisibility(View.GONE);
        mBinding.tvStatusText.setVisibility(View.GONE);
        // Card history searches automatically with the mobile number stored in preferences. If
        // that number is empty or fails Validator.isValidMobile, isValidateMobile sets an error on
        // the hidden field and no request is made.
        MySharedPreferences prefs = PreferenceUtil.getPref(this);
        mBinding.tieMobileNumber.setText(prefs.getString("USER_MOBILE_NO", ""));
        if (isValidateMobile()) {
          callLinkedCardsApi(mBinding.tieMobileNumber.getText().toString(), null);
        }
        break;
    }

    // Both tabs are added for every mode, including card history where the tab row is hidden. The
    // listener is registered only after the tabs exist, so it reacts only to the user's later tab
    // switches.
    mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.mobile_number)));
    mBinding.tabChange.addTab(mBinding.tabChange.newTab().setText(getString(R.string.smart_card_number)));
    mBinding.tabChange.setTabGravity(TabLayout.GRAVITY_FILL);
    mBinding.tabChange.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows the mobile input. Any other tab shows the card-number input, brings back the
        // banner and empties the list. Returning to tab 0 does not refill the list until a new
        // search is made.
        if (tab.getPosition() == 0) {
          mBinding.tilMobileNumber.setVisibility(View.VISIBLE);
          mBinding.ivMobileNoForward.setVisibility(View.VISIBLE);
          mBinding.tilSmartCardNumber.setVisibility(View.GONE);
          mBinding.ivCardNumberForward.setVisibility(View.GONE);
        } else {
          mBinding.tilMobileNumber.setVisibility(View.GONE);
          mBinding.ivMobileNoForward.setVisibility(View.GONE);
          mBinding.tvStatusText.setVisibility(View.VISIBLE);
          mBinding.tilSmartCardNumber.setVisibility(View.VISIBLE);
          mBinding.ivCardNumberForward.setVisibility(View.VISIBLE);
          removeAdapter();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * Called once from onCreate to create and attach the adapter, and again after each mobile search
   * to redraw the refilled cardList. It also makes the list container visible again after
   * removeAdapter has hidden it.
   */
  private void setLinkedCardList() {
    mBinding.llLinkedCard.setVisibility(View.VISIBLE);
    if (adapter == null) {
      adapter = new LinkedSmartCardAdapter(cardList, LinkedSmartCardActivity.this);
      mBinding.rvLinkedCard.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Clears the shared list and notifies the adapter, so cards from an earlier mobile search are
   * not shown while searching by card number. Assumes setLinkedCardList has already created the
   * adapter.
   */
  private void removeAdapter() {
    mBinding.llLinkedCard.setVisibility(View.GONE);
    cardList.clear();
    adapter.notifyDataSetChanged();
  }


  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        onBackPressed();
        break;
      // The mobile search hides the banner and requests the cards for the typed number. The card
      // search also hides the list, because its result opens the next screen instead of filling
      // the list.
      case R.id.iv_mobile_no_forward:
        if (isValidateMobile()) {
          mBinding.tvStatusText.setVisibility(View.GONE);
          callLinkedCardsApi(mBinding.tieMobileNumber.getText().toString(), null);
        }
        break;
      case R.id.iv_card_number_forward:
        if (isValidateCard()) {

          mBinding.rvLinkedCard.setVisibility(View.GONE);
          mBinding.tvStatusText.setVisibility(View.GONE);
          callLinkedCardsApi(null, mBinding.tieSmartCardNumber.getText().toString());
        }
        break;
    }
  }

  /**
   * Check for mobile number validation
   */
  private boolean isValidateMobile() {
    // The trimmed value is used only for validation; the callers send the untrimmed field text to
    // the API.
    String phone = mBinding.tieMobileNumber.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      mBinding.tilMobileNumber.setError(getString(R.string.val_mobile_msg));
      mBinding.tieMobileNumber.requestFocus();
      return false;
    } else if (!Validator.isValidMobile(phone)) {
      mBinding.tilMobileNumber.setError(getString(R.string.enter_valid_mobile_number));
      mBinding.tieMobileNumber.requestFocus();
      return false;
    }
    return true;
  }


  /**
   * Check for smart card number validation
   */
  private boolean isValidateCard() {
    // Only emptiness is checked, so any non-blank text passes and is sent to the API as the card
    // number.
    String cardNumber = mBinding.tieSmartCardNumber.getText().toString().trim();
    if (TextUtils.isEmpty(cardNumber)) {
      mBinding.tilSmartCardNumber.setError(getString(R.string.val_card_no_msg));
      mBinding.tieSmartCardNumber.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * Routes a card that has passed onCardClick to the screen for the current mode. Recharge and
   * block refuse status IDs 5 and 6, and replacement refuses a card with any of its three flags
   * set to "true". Each refusal shows an alert instead of navigating.
   */
  private void startNexScreen(String fromScreen, CardDetailsResponse cardDetailsResponse) {
    switch (fromScreen) {
      case MYHISTORY_CARD:
        startActivity(SmartCardDetailsActivity.getIntent(this, cardDetailsResponse));
        break;
      case RECHARGE_CARD:
        // Example: in RECHARGE_CARD mode, a card with status ID 2 opens SmartCardRechargeActivity
        // with isViewBalance, while status ID 5 shows card_is_blocked.
        if (cardDetailsResponse.getIntCardStatusID() == 5) {
          Utils.openAlertMessage(this, getString(R.string.card_is_blocked));
        } else if (cardDetailsResponse.getIntCardStatusID() == 6) {
          Utils.openAlertMessage(this, getString(R.string.card_is_request_blocked));
        } else {
          startActivity(SmartCardRechargeActivity.provideStartIntent(
              this, cardDetailsResponse, isViewBalance, true));
        }
        break;
      case BLOCK_CARD:
        if (cardDetailsResponse.getIntCardStatusID() == 5) {
          Utils.openAlertMessage(this, getString(R.string.card_is_blocked));
        } else if (cardDetailsResponse.getIntCardStatusID() == 6) {
          Utils.openAlertMessage(this, getString(R.string.card_is_request_blocked));
        } else {
          startActivity(BlockCardDetailActivity.provideStartIntent(
              this, cardDetailsResponse, true));
        }
        break;
      case REPLACE_CARD:
        // The replacement flags are strings compared with "true", so any other text, including
        // "TRUE", counts as not set.
        if (cardDetailsResponse.getbAlreadyRequestedForReplacement().equals("true")) {
          Utils.openAlertMessage(this, getString(R.string.replacement_request_is_already_submitted));
        } else if (cardDetailsResponse.getbCardRefunded().equals("true")) {
          Utils.openAlertMessage(this, getString(R.string.replacement_request_refund));
        } else if (cardDetailsResponse.getbBlockDueToReplacement().equals("true")) {
          Utils.openAlertMessage(this, getString(R.string.replacement_request_is_already_submitted));
        } else {
          startActivity(ReplaceCardDetailActivity.provideStartIntent(this, cardDetailsResponse, true));
        }
        break;
    }
  }

  /**
   * This method to get the Linked smartCard based on input data.
   */
  private void callLinkedCardsApi(final String mobileNo, final String cardNumber) {
    // At every call site exactly one of mobileNo and cardNumber is non-null. The request therefore
    // carries either strMobileNo or strCardNo, together with the client ID and the user ID stored
    // in preferences.
    HashMap<String, Object> params = ApiParams.provideRequestHashMap();
    params.put("intClientID", "1");
    params.put("intRequestUserID", PreferenceUtil.getPref(this).getString("USER_ID", ""));
    if (cardNumber == null) {
      params.put("strMobileNo", mobileNo);
    } else if (mobileNo == null) {
      params.put("strCardNo", cardNumber);
    }

    // A token-authenticated POST whose data field is parsed into a list of CardDetailsResponse and
    // reported back through the callbacks below.
    new ApiCallListener(this).executeGenericJsonApiCallWithToken(Request.Method.POST,
        params,
        "https://transit-api.example//api/SmartCard/GetCardsDetailsByRequestedUser",
        new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CardDetailsResponse>>() {

          @Override
          public void onApiSuccess(
              GenericApiResponse<List<CardDetailsResponse>> cardsResponse, String apiName) {

            List<CardDetailsResponse> data = cardsResponse.getData();

            // Both branches depend on which argument was null in the request this callback
            // captured, not on the tab that is currently selected.
            switch (fromScreen) {
              case RECHARGE_CARD:
              case BLOCK_CARD:
              case REPLACE_CARD:
                // A mobile search replaces the list contents and shows either the cards or the
                // no-cards message. setLinkedCardList then makes the container visible and
                // refreshes the rows.
                if (cardNumber == null) {
                  cardList.clear();
                  cardList.addAll(data);
                  if (!cardList.isEmpty()) {
                    handleListVisibility(true);
                    setLinkedCardList();
                  } else {
                    handleListVisibility(false);
                  }
                } else {
                  moveToNextScreenIfDataAvailable(data);
                }
                break;

              case MYHISTORY_CARD:
                if (cardNumber == null) {
                  cardList.clear();
                  cardList.addAll(data);
                  if (!cardList.isEmpty()) {
                    handleListVisibility(true);
                    setLinkedCardList();
                  } else {
                    handleListVisibility(false);
                  }
                  // History mode hides the list heading and divider that handleListVisibility has
                  // just shown.
                  mBinding.tvLinkedCardTitle.setVisibility(View.GONE);
                  mBinding.viewLine.setVisibility(View.GONE);
                } else {
                  moveToNextScreenIfDataAvailable(data);
                }
                break;
            }
          }

          @Override
          public void onAuthFail() {
            // On an authentication failure the client re-authenticates and, on success, repeats
            // the request with the same mobile number or card number.
            CommonApi.callAutheticateApi(LinkedSmartCardActivity.this, new CommonApi.OnApiAuthResponse() {
              @Override
              public void onAuthSuccess() {
                callLinkedCardsApi(mobileNo, cardNumber);
              }
            });

          }

          // A card-number search skips the list: the first returned card goes straight through
          // onCardClick's checks, and an empty result only shows a toast.
          private void moveToNextScreenIfDataAvailable(List<CardDetailsResponse> cardsResponse) {
              if (!cardsResponse.isEmpty()) {
                    // Move to next screen based on requested user
                      onCardClick(cardsResponse.get(0));
                } else {
                      ToastUtil.showToast(LinkedSmartCardActivity.this, getString(R.string.no_linked_card_available));
                }
          }

          @Override
          public void onFail(String apiError, String apiName) {
            // The error text is shown as a toast, and the list and banner are left as they were.
            ToastUtil.showToast(LinkedSmartCardActivity.this, apiError);
          }
        },
        CardDetailsResponse.class);
  }

  /**
   * Always shows the linked-card heading, then shows either the list or the no-cards message.
   */
  private void handleListVisibility(boolean result) {
    mBinding.tvLinkedCardTitle.setVisibility(View.VISIBLE);
    if (result) {
      mBinding.tvNoCards.setVisibility(View.GONE);
      mBinding.rvLinkedCard.setVisibility(View.VISIBLE);
    } else {
      mBinding.tvNoCards.setVisibility(View.VISIBLE);
      mBinding.rvLinkedCard.setVisibility(View.GONE);
    }
  }


  @Override
  public void onCardClick(CardDetailsResponse cardDetailsResponse) {
    // Replacement mode checks only its three "true" flags, and every other mode checks only status
    // IDs 6 and 5. Example: in BLOCK_CARD mode, a card with status ID 6 shows
    // card_is_request_blocked even if its replacement flags are "true".
    if (fromScreen.equals(REPLACE_CARD) && cardDetailsResponse.getbAlreadyRequestedForReplacement()
        .equals("true")) {
      Utils.openAlertMessage(this, getString(R.string.replacement_request_is_already_submitted));
    } else if (fromScreen.equals(REPLACE_CARD) && cardDetailsResponse.getbCardRefunded()
        .equals("true")) {
      Utils.openAlertMessage(this, getString(R.string.replacement_request_refund));
    } else if (fromScreen.equals(REPLACE_CARD) &&
        cardDetailsResponse.getbBlockDueToReplacement().equals("true")) {
      Utils.openAlertMessage(this, getString(R.string.replacement_request_is_already_submitted));
    } else if (!fromScreen.equals(REPLACE_CARD) &&
        cardDetailsResponse.getIntCardStatusID() == 6) {
      Utils.openAlertMessage(this, getString(R.string.card_is_request_blocked));
    } else if (!fromScreen.equals(REPLACE_CARD) &&
        cardDetailsResponse.getIntCardStatusID() == 5) {
      Utils.openAlertMessage(this, getString(R.string.card_is_blocked));
    } else {
      startNexScreen(fromScreen, cardDetailsResponse);
    }
  }

  /**
   * The three overloads differ only in which extras they set, and onCreate treats any missing
   * boolean extra as false.
   */
  public static Intent getIntent(Context context, String fromScreen) {
    Intent intent = new Intent(context, LinkedSmartCardActivity.class);
    intent.putExtra("from_screen", fromScreen);
    return intent;
  }

  public static Intent getIntent(Context context, String fromScreen,boolean isViewBalance) {
    Intent intent = new Intent(context, LinkedSmartCardActivity.class);
    intent.putExtra("from_screen", fromScreen);
    intent.putExtra("is_View_Balance",isViewBalance);
    return intent;
  }


  public static Intent getIntent(Context context, String fromScreen,boolean isViewBalance, boolean isViewTransactions) {
    Intent intent = new Intent(context, LinkedSmartCardActivity.class);
    intent.putExtra("from_screen", fromScreen);
    intent.putExtra("is_View_Balance",isViewBalance);
    intent.putExtra("is_View_Transactions",isViewTransactions);
    return intent;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Utils.submitFrom and Utils.successStatus are static values read here. Each handled case
    // resets both to 0, so its banner is set only on the first resume after they change.
    if(Utils.submitFrom != 0)
    {
      // In each case the list and the no-cards message are hidden, and the banner text depends on
      // whether successStatus is 1. The recharge case shows Utils.TOPUP either way, and the case
      // for value 2 picks between the two block texts.
      switch (Utils.submitFrom) {
        case Utils.rechargeCard:
          if(Utils.successStatus == 1)
          {
            Utils.submitFrom = 0;
            Utils.successStatus = 0;
            mBinding.tvNoCards.setVisibility(View.GONE);
            mBinding.rvLinkedCard.setVisibility(View.GONE);
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
            mBinding.tvStatusText.setText(Utils.TOPUP);
          }
          else
          { Utils.submitFrom = 0;
            Utils.successStatus = 0;
            mBinding.tvNoCards.setVisibility(View.GONE);
            mBinding.rvLinkedCard.setVisibility(View.GONE);
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
            mBinding.tvStatusText.setText(Utils.TOPUP);
          }
          break;
        case 2:
          if(Utils.successStatus == 1)
          {
            Utils.submitFrom = 0;
            Utils.successStatus = 0;
            mBinding.tvNoCards.setVisibility(View.GONE);
            mBinding.rvLinkedCard.setVisibility(View.GONE);
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
            mBinding.tvStatusText.setText(Utils.BLOCKREQUESTSUBMITTED);
          }
          else
          { Utils.submitFrom = 0;
            Utils.successStatus = 0;
            mBinding.tvNoCards.setVisibility(View.GONE);
            mBinding.rvLinkedCard.setVisibility(View.GONE);
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
            mBinding.tvStatusText.setText(Utils.BLOCKREQUESTINITIATED);
          }
          break;
        case Utils.replaceCard:
          if(Utils.successStatus== 1) {
            Utils.submitFrom = 0;
            Utils.successStatus = 0;
            mBinding.tvNoCards.setVisibility(View.GONE);
            mBinding.rvLinkedCard.setVisibility(View.GONE);
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
            mBinding.tvStatusText.setText(Utils.REPLACEREQUESTSUCCESS);
          }
          else
          { Utils.submitFrom = 0;
            Utils.successStatus = 0;
            mBinding.tvNoCards.setVisibility(View.GONE);
            mBinding.rvLinkedCard.setVisibility(View.GONE);
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
            mBinding.tvStatusText.setText(Utils.REPLACEREQUESTFAILED);
          }
          break;
      }
    }
    else
    {
      // With no result to show, the banner reappears whenever the list is hidden, except in card
      // history where it stays hidden.
      if(mBinding.rvLinkedCard.getVisibility() != View.VISIBLE)
      {
        if(!fromScreen.equals(MYHISTORY_CARD)) {
          if(mBinding.tvStatusText.getVisibility() != View.VISIBLE)
          {
            mBinding.tvStatusText.setVisibility(View.VISIBLE);
          }

        }
      }
    }
  }
}
