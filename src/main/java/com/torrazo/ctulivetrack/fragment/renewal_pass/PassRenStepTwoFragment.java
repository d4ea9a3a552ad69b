/*
 * Drives the second step of renewing a pass. It shows the card number passed in the fragment
 * arguments and fetches a fare breakdown for the pass amount. It also lets the user pick a card
 * type, a card category, an ID proof type and number, and photos. The selections live in fields
 * that the bottom sheets, API callbacks and image picker results fill in. Fare data must arrive
 * before Next is accepted. Next copies the amounts into the NewSmartPassRequest owned by
 * RenewPassRegistrationActivity and opens SmartCardOtpVerificationActivity. A card type must be
 * chosen before categories can be loaded.
 */
package com.torrazo.ctulivetrack.fragment.renewal_pass;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.CardCategoryAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.CardTypeAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.IdProofTypeAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListener;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewPassRegistrationActivity;
import com.torrazo.ctulivetrack.adapter.BifurcationListAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.Base2;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardIssuanceType;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartPassRequest;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.PassTypeDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFareComponentResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.constants.AppConstant;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.databinding.FragmentPassRenewalStepTwoBinding;
import com.torrazo.ctulivetrack.fragment.BaseDataBindingFragment;
import com.torrazo.ctulivetrack.fragment.smart_card.IdProofImageAdapter;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;
import com.android.volley.Request;

/**
 * Acts as the click handler for the data-bound layout and as the callback target for the ID proof
 * image adapter, so clicks from both arrive here.
 */
public class PassRenStepTwoFragment extends BaseDataBindingFragment implements View.OnClickListener, IdProofImageAdapter.OnImageItemClickListener {

    /**
     * Assigned in provideDataBindingInstance. All view access in this class goes through it, so it
     * must be set before onViewCreated runs.
     */
    private FragmentPassRenewalStepTwoBinding mBinding;
    /**
     * Stays null until a type is picked from the card type sheet. cartTypeSet and
     * callCardCategoryApi dereference it without checking.
     */
    private CardIssuanceType selectedCardType;
    /**
     * Set by the category sheet or automatically by callCardCategoryApi, and reset to null by
     * clearData when the card type changes.
     */
    private CardCategoryByTypeResponse selectedCardCategory;
    /**
     * Filled by callIdProofTypesApi. openIdProofTypesBottomSheet lists whatever this holds, so the
     * sheet is empty until that call has succeeded.
     */
    private List<IdProofTypesResponse> idProofTypes = new ArrayList<>();
    private IdProofTypesResponse selectedIdProofType;
    private IdProofImageAdapter idProofImageAdapter;
    /**
     * Fixed-size slot list in which null marks an empty slot. Slots are replaced with set and
     * never removed, so positions reported by the image adapter stay valid.
     */
    private List<String> imagePathList = new ArrayList<>();
    /**
     * Used both when asking for storage permission and to recognise the answer in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 11;
    private static final int REQUEST_PERMISSION = 12;
    /**
     * Number of ID proof image slots that addDummyData creates.
     */
    private int maxIdProofImage = 2;
    /**
     * Request codes for openImagePicker. onActivityResult uses them to decide whether a picked
     * image becomes the passport photo or fills an ID proof slot.
     */
    private static final int PASSPORT_PHOTO_REQUEST_CODE = 121;
    private static final int ID_PHOTO_REQUEST_CODE = 122;

    /**
     * Arguments to clearData that select which dependent fields to reset.
     */
    private static final int CHANGED_SELECTED_CARD_TYPE = 0;
    private static final int CHANGED_SELECTED_CARD_CATEGORY = 1;
    private static final int CHANGED_SELECTED_CARD_ANONYMOUS = 3;
    /**
     * Both an empty string and null mean no passport photo, and every reader checks for both.
     */
    private String passportPhotoImagePath = "";
    /**
     * Slot index recorded by onImageItemClick. The next ID_PHOTO_REQUEST_CODE result writes its
     * path into this index.
     */
    private int clickedItemPosition;
    /**
     * Pass details read from the "listData" argument in onViewCreated.
     */
    ArrayList<PassTypeDetailsResponse> passTypeDetailsResponses = null;
    private List<CardIssuanceType> cardIssuanceTypes = new ArrayList<>();
    private List<CardCategoryByTypeResponse> cardCategoryByTypeResponse = new ArrayList<>();
    /**
     * Null until the fare API first succeeds, then replaced with a new list on each success. The
     * Next button reads its first element.
     */
    ArrayList<SmartCardFareComponentResponse> smartlistdata = null;
    private BifurcationListAdapter bifurcationListAdapter;
    /**
     * Shared static formatter whose output names the compressed image files in getCompressed.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyymmddhhmmss", Locale.getDefault());

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_pass_renewal_step_two;
    }

    @Override
    public void provideDataBindingInstance(ViewDataBinding dataBindingInstance) {
        mBinding = (FragmentPassRenewalStepTwoBinding) dataBindingInstance;
        // Hands this fragment to the layout's click variable, so bound views call onClick below.
        mBinding.setClick(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty list means the view is being built for the first time, so the empty slots and
        // the adapter are created. Otherwise the view was recreated while the fields survived, and
        // the existing adapter is reattached to the new RecyclerView.
        if (imagePathList != null && imagePathList.isEmpty()) {
            imagePathList.removeAll(Collections.singleton((String) null));
            addDummyData();
            setupIdProofImageAdapter(false);
        } else {
            mBinding.rvIdProofImage.setAdapter(idProofImageAdapter);
        }

        if (passportPhotoImagePath != null && !passportPhotoImagePath.isEmpty()) {
            // Restores the stored path after view recreation. setPassportPhoto only records the
            // path.
            setPassportPhoto(passportPhotoImagePath);
        }


        Bundle bundle = getArguments();
        // Arguments mean the card is already known, so the card type and category fields are
        // locked and the fare is fetched at once for the given card number and pass amount.
        if (bundle != null) {
            mBinding.tieCardType.setEnabled(false);
            mBinding.tieCardCategory.setEnabled(false);
            passTypeDetailsResponses = bundle.getParcelableArrayList("listData");
            String cardNo = bundle.getString("cardNo");
            String Amount = bundle.getString("decPassFareAmount");
            mBinding.txtCardNoo.setText(cardNo);

            // The fare API expects the amount as a whole number
            String amount = null;
            if (Amount != null) {
                // The amount is truncated, not rounded: "450.75" parses to 450.75, the cast gives
                // 450, and "450" is sent. A non-numeric string makes parseDouble throw, and
                // nothing here catches it. A missing amount is passed on as null.
                double dbamount = Double.parseDouble(Amount);
                int intamount = (int) dbamount;
                amount = "" + intamount;
            } else {
                amount = Amount;
            }

            // The fare module "12" is passed as given. The binding is handed in explicitly and the
            // callback writes the totals into it.
            callFareDetailsApi("12", cardNo, amount, mBinding);
        }
        mBinding.tieIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit revalidates the number against the chosen ID proof type with error
                // reporting on. Before any type is chosen, selectedIdProofType is null and the
                // resulting exception is caught and printed, so typing then shows no error.
                try {
                    if (("" + selectedIdProofType.getIntIDProofTypeID() != null)) {
                        isValidIDProofNum(mBinding.tieIdNo.getText().toString(), selectedIdProofType, mBinding.tilIdNo, mBinding.tieIdNo, true, activity);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mBinding.includePassportPhoto.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer only when a passport photo path is stored. Tapping
                // with no photo does nothing.
                if (passportPhotoImagePath != null) {
                    if (!passportPhotoImagePath.isEmpty()) {
                        showImage(passportPhotoImagePath);
                    }
                }
            }
        });
    }

    /**
     * Chooses between the anonymous and personalized layouts by exact comparison with the type
     * name "Anonymous". Any other name, including a different case, shows the ID number, ID proof
     * and image sections.
     */
    private void cartTypeSet() {
        if (selectedCardType.getStrCardIssuanceType().equals("Anonymous")) {
            mBinding.linImage.setVisibility(View.GONE);
            mBinding.tilIdNo.setVisibility(View.GONE);
            mBinding.tilIdProof.setVisibility(View.GONE);
            mBinding.tvCartTypeText.setVisibility(View.VISIBLE);
            mBinding.tvCartTypeText.setText(Utils.ANONYMOUSREQUESTINITIATED);
        } else {
            mBinding.linImage.setVisibility(View.VISIBLE);
            mBinding.tilIdNo.setVisibility(View.VISIBLE);
            mBinding.tilIdProof.setVisibility(View.VISIBLE);
            mBinding.tvCartTypeText.setVisibility(View.VISIBLE);
            mBinding.tvCartTypeText.setText(Utils.PERSONALIZEDREQUESTINITIATED);
        }

    }

    /**
     * The id argument selects how the response is used. -1 opens the category sheet for the user.
     * -2 auto-selects the first category. Any other value selects the category with that ID.
     * Example: with categories 2, 4 and 7, id 4 selects category 4, and id 9 matches nothing and
     * leaves the previous selection in place.
     */
    private void callCardCategoryApi(int id) {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        // Categories are requested for the currently selected card type, so a type must be chosen
        // first.
        params.put("intCardIssuanceTypeID", selectedCardType.getIntCardIssuanceTypeID());

        ApiCallListener apiCallListener = new ApiCallListener(activity);
        apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://smartcard-api.example//api/SmartCard/GetCardCategoryListByCardIssuanceTypeID", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CardCategoryByTypeResponse>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<CardCategoryByTypeResponse>> genericApiResponse, String apiName) {
                List<CardCategoryByTypeResponse> data = genericApiResponse.getData();
                // The list is cleared and refilled in place because the category sheet's adapter
                // is given this same field.
                cardCategoryByTypeResponse.clear();
                cardCategoryByTypeResponse.addAll(data);
                if (id == -2) {
                    // With -2 the response must hold at least one category, or get(0) throws. The
                    // loop below still runs for -2 but normally matches no ID, so the first
                    // category stays selected.
                    selectedCardCategory = cardCategoryByTypeResponse.get(0);
                    mBinding.tieCardCategory.setText(String.valueOf(selectedCardCategory.getCardCategory()));
                }
                if (id != -1) {
                    for (int i = 0; i < cardCategoryByTypeResponse.size(); i++) {
                        if (cardCategoryByTypeResponse.get(i).getCardCategoryID() == id) {
                            selectedCardCategory = cardCategoryByTypeResponse.get(i);
                            mBinding.tieCardCategory.setText(String.valueOf(selectedCardCategory.getCardCategory()));
                        }
                    }
                } else {
                    openCardCategoryBottomSheet(cardCategoryByTypeResponse, id);
                }
            }

            @Override
            public void onAuthFail() {
                // Re-authenticates and then repeats the same call with the same id. The branch
                // chosen after the retry is therefore the same one that was requested.
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callCardCategoryApi(id);
                    }
                });
            }

            @Override
            public void onFail(String message, String apiName) {
                ToastUtil.showToast(activity, message);
            }
        }, CardCategoryByTypeResponse.class);
    }

    /**
     * The sheet lists the fetched issuance types. Picking one updates the type field, switches the
     * visible sections, and loads categories with the first one preselected.
     */
    private void openCardTypeBottomSheet(List<CardIssuanceType> categoryList, LinearLayout linImage, TextInputLayout tilIdNo, TextInputLayout tilIdProof) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding bindingBottomSheet = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bindingBottomSheet.getRoot());
        bindingBottomSheet.tvTitle.setText(getString(R.string.select_card_type));
        bindingBottomSheet.llSearchVisibility.setVisibility(View.GONE);
        if (categoryList != null && !categoryList.isEmpty()) {
            bindingBottomSheet.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            bindingBottomSheet.rvTypeList.setAdapter(new CardTypeAdapter(categoryList, new OnItemClickListener<CardIssuanceType>() {
                @Override
                public void onItemClick(CardIssuanceType cardIssuanceType) {
                    categoryBottomSheet.dismiss();
                    // The category is cleared only when a different type replaces an existing one.
                    // The first pick and re-picking the same type keep it.
                    if (selectedCardType != null && selectedCardType.getIntCardIssuanceTypeID() != cardIssuanceType.getIntCardIssuanceTypeID()) {
                        clearData(CHANGED_SELECTED_CARD_TYPE);
                    }
                    selectedCardType = cardIssuanceType;
                    mBinding.tieCardType.setText(selectedCardType.getStrCardIssuanceType());


                    cartTypeSet();
                    if (selectedCardType != null) {
                        // Passing -2 means the category field is filled automatically instead of
                        // opening a second sheet.
                        callCardCategoryApi(-2);
                    }
                }
            }));
        } else {
            bindingBottomSheet.rvTypeList.setVisibility(View.GONE);
            bindingBottomSheet.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        categoryBottomSheet.show();
    }

    /**
     * Resets fields that depend on a changed choice. A changed card type drops the chosen
     * category. A changed category resets nothing. The anonymous case empties the image slots,
     * passport photo, ID proof type and ID number.
     */
    private void clearData(int type) {
        switch (type) {
            case CHANGED_SELECTED_CARD_TYPE:
                selectedCardCategory = null;
                mBinding.tieCardCategory.setText("");
                break;
            case CHANGED_SELECTED_CARD_CATEGORY:
                break;
            case CHANGED_SELECTED_CARD_ANONYMOUS:
                // Assumes at least two slots exist, as addDummyData creates. The slots are set to
                // null rather than removed so the adapter keeps showing two empty places.
                if (imagePathList.get(0) != null) {
                    imagePathList.set(0, null);
                }
                if (imagePathList.get(1) != null) {
                    imagePathList.set(1, null);
                }
                idProofImageAdapter.notifyDataSetChanged();
                clearPassPortPhoto();
                selectedIdProofType = null;
                mBinding.tieIdNo.setText("");

        }
    }

    /**
     * Shows the categories loaded by callCardCategoryApi. The adapter is built on the
     * cardCategoryByTypeResponse field, which is the same list that method filled and passed in.
     */
    private void openCardCategoryBottomSheet(List<CardCategoryByTypeResponse> categoryList, int id) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding bindingBottomSheet = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bindingBottomSheet.getRoot());
        bindingBottomSheet.tvTitle.setText(R.string.select_card_category);
        bindingBottomSheet.llSearchVisibility.setVisibility(View.GONE);
        if (categoryList != null && !categoryList.isEmpty()) {
            bindingBottomSheet.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            bindingBottomSheet.rvTypeList.setAdapter(new CardCategoryAdapter(cardCategoryByTypeResponse, new OnItemClickListener<CardCategoryByTypeResponse>() {
                @Override
                public void onItemClick(CardCategoryByTypeResponse cardCategory) {
                    categoryBottomSheet.dismiss();
                    // Only a change to a different category calls clearData, and its category case
                    // resets nothing. The new choice is then stored and shown.
                    if (selectedCardCategory != null && selectedCardCategory.getCardCategoryID() != cardCategory.getCardCategoryID()) {
                        clearData(CHANGED_SELECTED_CARD_CATEGORY);
                    }
                    selectedCardCategory = cardCategory;
                    mBinding.tieCardCategory.setText(String.valueOf(selectedCardCategory.getCardCategory()));
                }
            }));
        } else {
            bindingBottomSheet.rvTypeList.setVisibility(View.GONE);
            bindingBottomSheet.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        categoryBottomSheet.show();
    }

    /**
     * Fetches the issuance types each time the card type field is tapped and opens the sheet with
     * the fresh list. The layout arguments are passed through to the sheet.
     */
    private void callCardTypesApi(LinearLayout linImage, TextInputLayout tilIdNo, TextInputLayout tilCardType) {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();
        ApiCallListener apiCallListener = new ApiCallListener(activity);
        apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://smartcard-api.example//api/SmartCard/GetCardIssuanceTypes", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CardIssuanceType>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<CardIssuanceType>> genericApiResponse, String apiName) {
                List<CardIssuanceType> data = genericApiResponse.getData();
                cardIssuanceTypes.clear();
                // Refilled in place so the sheet always reflects the latest response rather than
                // an earlier one.
                cardIssuanceTypes.addAll(data);
                openCardTypeBottomSheet(cardIssuanceTypes, linImage, tilIdNo, tilCardType);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callCardTypesApi(linImage, tilIdNo, tilCardType);
                    }
                });
            }

            @Override
            public void onFail(String message, String apiName) {
                ToastUtil.showToast(activity, message);
            }
        }, CardIssuanceType.class);
    }

    /**
     * The adapter is created once, over imagePathList. Later calls only call notifyDataSetChanged,
     * and imagePathList is only ever updated with set and never reassigned.
     */
    private void setupIdProofImageAdapter(boolean isReapply) {
        if (idProofImageAdapter == null) {
            idProofImageAdapter = new IdProofImageAdapter(imagePathList, this, isReapply, activity);
            mBinding.rvIdProofImage.setAdapter(idProofImageAdapter);
        } else {
            idProofImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Next proceeds only when validateFields finds a final amount. That text is filled
            // only by callFareDetailsApi, which also builds smartlistdata, so the get(0) below
            // reads a list with at least one fare line.
            case R.id.btn_next:
                if (validateFields()) {
                    // The host activity must be a RenewPassRegistrationActivity, because this cast
                    // gives access to the request shared across the renewal steps.
                    NewSmartPassRequest newSmartPassRequest = ((RenewPassRegistrationActivity) activity).getNewSmartPassRequest();
                    newSmartPassRequest.setIntInitialTopUpAmount((mBinding.tvTotalValue.getText().toString()));
                    // The issuance fee is the total text with any rupee sign removed. The initial
                    // top-up amount takes the same text unchanged.
                    newSmartPassRequest.setIntCardIssuanceFee(mBinding.tvTotalValue.getText().toString().replace("₹", ""));
                    newSmartPassRequest.setIntTotalAmountToBePaid(mBinding.tvFinalAmountValue.getText().toString());
                    newSmartPassRequest.setIntFinalFareAmt(smartlistdata.get(0).getIntFinalFare() + "");

                    callSendOtpApi();

                }
                break;
            case R.id.iv_delete:
                clearPassPortPhoto();
                break;
            case R.id.tie_card_category:
                // Categories depend on the card type. Without one, the type field shows an error
                // instead of making the call.
                if (selectedCardType != null) {
                    callCardCategoryApi(-1);
                } else {
                    mBinding.tilCardType.setError(getString(R.string.val_card_type));
                }

                break;
            case R.id.tie_card_type:
                callCardTypesApi(mBinding.linImage, mBinding.tilIdNo, mBinding.tilIdProof);
                break;
            case R.id.tie_id_proof:
                openIdProofTypesBottomSheet(mBinding.tilIdNo, mBinding.tieIdNo);
                break;
            case R.id.tv_previous_step:
                // Returns to the previous step through the activity's normal back handling.
                activity.onBackPressed();
                break;
        }

    }

    /**
     * Checks the mobile number in the NewSmartCardRequest against its card type ID, which is
     * parsed with Integer.parseInt. On success it adds the step three fragment from
     * NewSmartCardRegistrationActivity. A refusal shows the server message, and a failure shows a
     * toast.
     */
    private void callValidationMobile(NewSmartCardRequest newSmartCardRequest) {
        CommonApi.callCheckValidationMobile(activity, newSmartCardRequest.getStrMobileNo(), Integer.parseInt(newSmartCardRequest.getIntCardTypeID()), new CommonApi.OnApiResponseListener<Base2>() {
            @Override
            public void onApiSuccess(Base2 baseResponse) {
                if (baseResponse.getIssuccess()) {
                    // Casts the host to NewSmartCardRegistrationActivity to get the step three
                    // fragment, so this path needs that activity as host.
                    addFragment(PassRenStepTwoFragment.this, R.id.fragment_container, ((NewSmartCardRegistrationActivity) activity).getCardRegStepThreeFragment());
                } else {
                    showTransactionAlertMessage(baseResponse.getMessage());
                }
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callValidationMobile(newSmartCardRequest);
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {
                ToastUtil.showToast(activity, errorMessage);
            }
        });
    }

    /**
     * Any dismissal, whether from the button, the back key or a tap outside, runs the dismiss
     * listener, which steps back a screen.
     */
    private void showTransactionAlertMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        activity.onBackPressed();
                    }
                })
                .show();
    }

    /**
     * Clears the image view and hides the delete icon. Setting the path to null makes the viewer
     * and restore logic treat the photo as absent.
     */
    private void clearPassPortPhoto() {
        Glide.with(activity).clear(mBinding.includePassportPhoto.ivIdProof);
        mBinding.includePassportPhoto.ivDelete.setVisibility(View.GONE);
        passportPhotoImagePath = null;
    }

    /**
     * Checks only that the final amount text is non-blank, showing a toast if it is blank. A null
     * text passes.
     */
    private boolean validateFields() {
        boolean isValid = true;
        if (mBinding.tvFinalAmountValue.getText() != null && mBinding.tvFinalAmountValue.getText().toString().trim().isEmpty()) {
            isValid = false;
            ToastUtil.showToast(activity, getString(R.string.val_total_amount));
        }
        return isValid;
    }

    /**
     * Checks both selections and sets an error on each missing one, so the user sees every problem
     * at once.
     */
    private boolean checkCardTypeAndCategory() {
        boolean isValid = true;
        if (selectedCardType == null) {
            isValid = false;
            mBinding.tilCardType.setError(getString(R.string.val_card_type));
        }
        if (selectedCardCategory == null) {
            isValid = false;
            mBinding.tilCardCategory.setError(getString(R.string.val_card_category));
        }

        return isValid;
    }

    /**
     * Sets the input length and keyboard type for the chosen ID proof type and validates the
     * number. Types 5, 11 and 3 check only when isCheckValid is true, and otherwise fall through
     * to return false. Type 8 and every other type run their length check either way. Example:
     * type 5 with "12345678901" has 11 digits, fails \d{12}, and sets the error.
     */
    private static boolean isValidIDProofNum(String idProof, IdProofTypesResponse idProofTypes, TextInputLayout tilIdProof, TextInputEditText tieIdProof, boolean isCheckValid, AppCompatActivity activity) {
        if (idProofTypes.getIntIDProofTypeID() == 5) {
            Utils.setEditTextMaxLength(tieIdProof, 12);
            tieIdProof.setInputType(InputType.TYPE_CLASS_NUMBER);
            Pattern regex_for_aadhar_num = Pattern.compile("\\d{12}");
            boolean isValid = regex_for_aadhar_num.matcher(idProof).matches();
            if (isCheckValid) {
                if (!isValid) {
                    tilIdProof.setError(activity.getString(R.string.adhar_validation));
                    return false;
                }
                return true;
            }
        } else if (idProofTypes.getIntIDProofTypeID() == 11) {
            Utils.setEditTextMaxLength(tieIdProof, 10);
            tieIdProof.setInputType(InputType.TYPE_CLASS_TEXT);
            if (isCheckValid) {
                // The length is read from the edit text itself, not from the idProof string. Types
                // 11 and 3 need at least 10 characters, type 8 at least 8, and other types at
                // least 16.
                if (tieIdProof.length() < 10) {
                    tilIdProof.setError(activity.getString(R.string.pancard_validation_new));
                    return false;
                }
                return true;
            }
        } else if (idProofTypes.getIntIDProofTypeID() == 3) {
            Utils.setEditTextMaxLength(tieIdProof, 10);
            tieIdProof.setInputType(InputType.TYPE_CLASS_TEXT);
            if (isCheckValid) {
                if (tieIdProof.length() < 10) {
                    tilIdProof.setError(activity.getString(R.string.voterid_validationnew));
                    return false;
                }
                return true;
            }
        } else if (idProofTypes.getIntIDProofTypeID() == 8) {
            Utils.setEditTextMaxLength(tieIdProof, 8);
            tieIdProof.setInputType(InputType.TYPE_CLASS_TEXT);
            if (tieIdProof.length() < 8) {
                tilIdProof.setError(activity.getString(R.string.passport_validationnew));
                return false;
            }
            return true;
        } else {
            Utils.setEditTextMaxLength(tieIdProof, 16);
            tieIdProof.setInputType(InputType.TYPE_CLASS_TEXT);
            if (tieIdProof.length() < 16) {
                tilIdProof.setError(activity.getString(R.string.drivinglicence_validationnew));
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Returns true if the text holds any character other than an ASCII letter or digit, and false
     * for null or blank text. Example: "AB 12" contains a space, so find() succeeds and true is
     * returned.
     */
    private static boolean isSpecialCharacterExist(String nameToCheck) {
        if (nameToCheck == null || nameToCheck.trim().isEmpty()) {
            return false;
        }
        Pattern pattern = Pattern.compile("[^A-Za-z0-9]");
        return pattern.matcher(nameToCheck).find();
    }

    /**
     * Lists the cached idProofTypes. Picking one clears any old error, stores the type and empties
     * the number field. It then applies the type's length and input settings without reporting
     * errors.
     */
    private void openIdProofTypesBottomSheet(TextInputLayout tilIdProof, TextInputEditText tieIdProof) {
        BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding bindingBottomSheet = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bindingBottomSheet.getRoot());
        bindingBottomSheet.tvTitle.setText(R.string.select_id_proof_type);
        bindingBottomSheet.llSearchVisibility.setVisibility(View.GONE);
        bindingBottomSheet.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        bindingBottomSheet.rvTypeList.setAdapter(new IdProofTypeAdapter(idProofTypes, new OnItemClickListener<IdProofTypesResponse>() {
            @Override
            public void onItemClick(IdProofTypesResponse selectedData) {
                categoryBottomSheet.dismiss();
                mBinding.tieIdProof.setText(selectedData.getStrIDProofType());
                tilIdProof.setError(null);
                tilIdProof.setErrorEnabled(false);
                selectedIdProofType = selectedData;
                // setText fires the tieIdNo watcher, which validates the empty number against the
                // newly stored type. This is why the type is stored before the field is emptied.
                tieIdProof.setText("");
                isValidIDProofNum(tieIdProof.getText().toString(), selectedIdProofType, tilIdProof, tieIdProof, false, activity);
            }
        }));
        categoryBottomSheet.show();
    }

    /**
     * Loads the ID proof types into idProofTypes. When id is not -1, it preselects the type with
     * that ID and applies its input rules with error reporting off. Afterwards it calls
     * cartTypeSet, which needs selectedCardType to be set. A failure is ignored silently.
     */
    void callIdProofTypesApi(final Activity activityContext, final int id) {
        HashMap<String, Object> params = ApiParams.provideRequestHashMap();

        ApiCallListener apiCallListener = new ApiCallListener(activityContext);
        apiCallListener.executeGenericJsonApiCallWithToken(Request.Method.POST, params, "https://smartcard-api.example//api/SmartCard/GetIDProofTypes", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<IdProofTypesResponse>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<IdProofTypesResponse>> genericApiResponse, String apiName) {
                List<IdProofTypesResponse> data = genericApiResponse.getData();
                idProofTypes.clear();
                idProofTypes.addAll(data);
                if (id != -1) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIntIDProofTypeID() == id) {
                            mBinding.tieIdProof.setText(data.get(i).getStrIDProofType());
                            selectedIdProofType = data.get(i);
                            isValidIDProofNum(mBinding.tieIdNo.getText().toString(), selectedIdProofType, mBinding.tilIdNo, mBinding.tieIdNo, false, activity);
                        }
                    }
                }
                cartTypeSet();
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callIdProofTypesApi(activityContext, id);
                    }
                });
            }

            @Override
            public void onFail(String message, String apiName) {

            }
        }, IdProofTypesResponse.class);
    }

    /**
     * DELETE_IMAGE empties the slot at position but keeps the slot itself. ADD_IMAGE and
     * UPDATE_IMAGE remember the slot so the ID_PHOTO_REQUEST_CODE result can fill it.
     */
    @Override
    public void onImageItemClick(int position, int type) {
        switch (type) {
            case DELETE_IMAGE:
                imagePathList.set(position, null);
                idProofImageAdapter.notifyDataSetChanged();
                break;
            case ADD_IMAGE:
            case UPDATE_IMAGE:
                // Only the position is recorded here. onActivityResult later writes the picked
                // image into this slot, so it must be set before the picker returns.
                clickedItemPosition = position;
                break;
        }
    }

    /**
     * Opens the file picker with the camera allowed and a limit of one image. onActivityResult
     * therefore reads only the first result.
     */
    public void openImagePicker(int requestCode) {
        Intent imagePicker = new Intent(activity, ImagePickActivity.class);
        imagePicker.putExtra("IsNeedCamera", true);
        //Set Max Image Number
        imagePicker.putExtra("MaxNumber", 1);
        startActivityForResult(imagePicker, requestCode);
    }

    /**
     * PermissionsDispatcher rationale hook. Grant continues the pending permission request and
     * Cancel abandons it.
     */
    void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_storage_rationale)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PASSPORT_PHOTO_REQUEST_CODE:
                // Each picked image is recompressed first. Only the compressed file is
                // size-checked and kept, so the stored path points into the app cache and not at
                // the original.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
                    if (images != null && !images.isEmpty()) {
                        try {
                            File compressedFile = getCompressed(activity, images.get(0).getPath());
                            // Integer division rounds down. A 1,049,599-byte file gives 1024 KB
                            // and passes, while a 1,572,864-byte file gives 1536 KB and is refused
                            // with a toast.
                            long fileSizeInKB = compressedFile.length() / 1024;
                            if (fileSizeInKB <= 1024) {
                                setPassportPhoto(compressedFile.getPath());
                            } else {
                                ToastUtil.showToast(activity, getString(R.string.image_size_too_large));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(activity, "Unable to process the selected image");
                        }
                    }
                }
                break;
            case ID_PHOTO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
                    if (images != null && !images.isEmpty()) {
                        try {
                            File compressedFile = getCompressed(activity, images.get(0).getPath());
                            long fileSizeInKB = compressedFile.length() / 1024;
                            if (fileSizeInKB <= 1024) {
                                // Writes into the slot recorded by onImageItemClick. The non-empty
                                // check that follows is satisfied because the list always holds
                                // its slots, so the adapter is refreshed.
                                imagePathList.set(clickedItemPosition, compressedFile.getPath());
                                if (imagePathList != null && !imagePathList.isEmpty()) {
                                    setupIdProofImageAdapter(false);
                                }
                            } else {
                                ToastUtil.showToast(activity, getString(R.string.image_size_too_large));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(activity, "Unable to process the selected image");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only records the path. Nothing here loads the image into the passport photo view.
     */
    private void setPassportPhoto(String path) {
        passportPhotoImagePath = (path);
    }

    /**
     * Shows the image in a translucent full-screen dialog. Paths starting with "http" load as URLs
     * and anything else as a local file. The dialog is cancelable, so the back key closes it as
     * the cross button does.
     */
    private void showImage(String url) {
        final Dialog nagDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.fullsize_image);
        ImageView ivFullSizeImage = (ImageView) nagDialog.findViewById(R.id.ivFullSizeImage);
        ImageView crossBtn = (ImageView) nagDialog.findViewById(R.id.crossBtn);
        if (url.startsWith("http")) {
            Glide.with(ivFullSizeImage).load(url).into(ivFullSizeImage);
        } else {
            Glide.with(ivFullSizeImage).load(new File(url)).into(ivFullSizeImage);
        }

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * Creates maxIdProofImage null slots, two by default. A null slot is shown as an empty place
     * for an image.
     */
    private void addDummyData() {
        for (int i = 0; i < maxIdProofImage; i++) {
            imagePathList.add(null);
        }
    }

    /**
     * Decodes the image and re-encodes it as JPEG at quality 60 in an ImageCompressor folder under
     * the external cache, falling back to the internal cache when external storage is unavailable.
     * The output file is named from SDF and the current time. A file that cannot be decoded raises
     * IOException, which both callers turn into a toast.
     */
    public static File getCompressed(Context context, String srcFilePath) throws IOException {
        Objects.requireNonNull(context, "Context must not be null.");
        File rootDirectory = context.getExternalCacheDir();
        if (rootDirectory == null) {
            rootDirectory = context.getCacheDir();
        }

        String destDirectoryPath = rootDirectory.getAbsolutePath() + "/ImageCompressor";
        File destDirectory = new File(destDirectoryPath);
        if (!destDirectory.exists()) {
            destDirectory.mkdirs();
        }

        Bitmap bmp = BitmapFactory.decodeFile(srcFilePath);
        if (bmp == null) {
            throw new IOException("Unable to decode image: " + srcFilePath);
        }
        File destFile = new File(destDirectory, SDF.format(new Date()) + ".jpg");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The compressed bytes are buffered in memory and then written in one call to the
        // destination file.
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        FileOutputStream fos = new FileOutputStream(destFile);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
        srcFilePath = destFile.getPath();
        return new File(srcFilePath);
    }

    /**
     * Returns true when storage reading is already allowed. Before API 23 the permission is
     * granted at install, so true is returned. Otherwise it either shows the explanation dialog or
     * asks directly, returns false, and the answer arrives in onRequestPermissionsResult. The
     * context must be an Activity because of the casts.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(
            final Context context) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }


    /**
     * Explains why the permission is needed, using msg in the title and message. Tapping yes
     * requests it again under the same request code, so the result is handled by the same branch.
     */
    public void showDialog(final String msg, final Context context,
                           final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{permission},
                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                // An interrupted request delivers an empty result array
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity,
                            "GET_ACCOUNTS Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    /**
     * Each fare line overwrites both totals, so the values from the last line stay on screen. An
     * auth failure re-authenticates and asks again. API failure does nothing: the totals stay
     * blank and Next is refused.
     */
    private void callFareDetailsApi(String strFareModule, String strCardNo, String strExraAmt, FragmentPassRenewalStepTwoBinding mBinding2) {
        // The fare module, extra amount and card number are forwarded as strings. The card number
        // is concatenated with "" so a null arrives as the text "null".
        CommonApi.callFareComponentApi(activity, strFareModule, strExraAmt, "" + strCardNo, new CommonApi.OnJsonArrayApiResponseListener<SmartCardFareComponentResponse>() {
            @Override
            public void onApiSuccess(JSONArray jsonArray) {

                Gson gson = new Gson();
                // A new list is built on each success, so repeated calls replace the fare lines
                // instead of appending to them.
                smartlistdata = new ArrayList<>();
                smartlistdata.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject josonObject = null;
                    try {
                        josonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each array element is converted back to its JSON text and parsed by Gson
                    // into the response bean.
                    SmartCardFareComponentResponse dataModelobject = gson.fromJson(String.valueOf(josonObject), SmartCardFareComponentResponse.class);
                    smartlistdata.add(dataModelobject);
                    mBinding2.tvTotalValue.setText(smartlistdata.get(i).getDecFinalFare().toString());
                    mBinding2.tvFinalAmountValue.setText(smartlistdata.get(i).getIntFinalFare() + "");
                }

                // A new adapter is built over the fresh list each time, replacing whatever
                // breakdown was shown before.
                setupBifurcationDataList(smartlistdata);
            }

            @Override
            public void onAuthFail() {
                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callFareDetailsApi(strFareModule, strCardNo, strExraAmt, mBinding2);
                    }
                });
            }

            @Override
            public void onApiFailure(String errorMessage, String apiName) {

            }
        });
    }

    private void setupBifurcationDataList(ArrayList<SmartCardFareComponentResponse> listdata) {
        bifurcationListAdapter = new BifurcationListAdapter(listdata);
        mBinding.rvBifcList.setAdapter(bifurcationListAdapter);
    }

    /**
     * No OTP request is sent from here. The OTP screen is opened directly with an empty prefix.
     */
    private void callSendOtpApi() {
        openOtpPage("");
    }

    private void openOtpPage(String otpPrefix) {

        // Reads the request that btn_next just filled from the host activity and passes it to the
        // OTP screen, together with the RENEWPASS type, the prefix and the displayed card number.
        NewSmartPassRequest newSmartPassRequest = ((RenewPassRegistrationActivity) activity).getNewSmartPassRequest();

        startActivity(SmartCardOtpVerificationActivity.provideIntentRenewPass(activity, newSmartPassRequest, AppConstant.SmartCardOtpType.RENEWPASS, otpPrefix, mBinding.txtCardNoo.getText().toString()));
    }


}
