/*
 * Drives the second step of smart card registration: choosing card type and category, an ID proof
 * type and number, front and back ID images and a passport photo, then validating them and writing
 * them into the NewSmartCardRequest owned by NewSmartCardRegistrationActivity before a
 * mobile-number check opens step three. Card types, categories and proof types come from three
 * authenticated POST calls, and their responses fill reused lists shown in bottom sheets. An auth
 * failure re-authenticates and repeats the call. When arguments are passed, the fragment edits an
 * existing application taken from listData, and the static Utils.isEditOngoing flag keeps the
 * server values from being copied in more than once. Images are picked behind a runtime permission
 * check, recompressed to JPEG in the cache and accepted only up to 1024 KB.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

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

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.CardCategoryAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.CardTypeAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.IdProofTypeAdapter;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.OnItemClickListener;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.Base2;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.AppliedCardDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardIssuanceType;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.IdProofTypesResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.NewSmartCardRequest;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepTwoBinding;
import com.torrazo.ctulivetrack.fragment.BaseDataBindingFragment;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SmartCardRegStepTwoFragment extends BaseDataBindingFragment implements View.OnClickListener, IdProofImageAdapter.OnImageItemClickListener {

    /**
     * Codes passed to clearData to say which selection changed. Only CHANGED_SELECTED_CARD_TYPE
     * and CHANGED_SELECTED_CARD_ANONYMOUS have a case there, so passing
     * CHANGED_SELECTED_CARD_CATEGORY resets nothing.
     */
    private static final int CHANGED_SELECTED_CARD_TYPE = 0;
    private static final int CHANGED_SELECTED_CARD_CATEGORY = 1;
    private static final int CHANGED_SELECTED_CARD_ANONYMOUS = 3;
    /**
     * Shared by every instance. getCompressed formats the current time with it to name each
     * compressed image file.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyymmddhhmmss", Locale.getDefault());
    private FragmentCardRegistrationStepTwoBinding mBinding;
    /**
     * Filled by callIdProofTypesApi and shown by openIdProofTypesBottomSheet. The same list object
     * is cleared and refilled on each fetch, so an adapter built on it sees the latest response.
     */
    private List<IdProofTypesResponse> idProofTypes = new ArrayList<>();
    /**
     * Null until the user picks a type or edit mode preselects one. The anonymous clear path sets
     * it back to null, and btn_next sends "0" when it is null.
     */
    private IdProofTypesResponse selectedIdProofType;
    /**
     * Once addDummyData has run, it holds exactly maxIdProofImage slots: index 0 is the front of
     * the ID proof and index 1 the back, matching setStrIDProof and setStrIDProofBackSide. A null
     * entry means the slot has no image. The list instance is shared with IdProofImageAdapter, so
     * each change is followed by notifyDataSetChanged.
     */
    private List<String> imagePathList = new ArrayList<>();
    private IdProofImageAdapter idProofImageAdapter;
    /**
     * Slot index remembered between onImageItemClick and onActivityResult, because the picker
     * result carries only the request code and not the slot that asked for it.
     */
    private int clickedItemPosition;
    private CardIssuanceType selectedCardType;
    private CardCategoryByTypeResponse selectedCardCategory;
    /**
     * Number of placeholder slots that addDummyData creates. Other code indexes slots 0 and 1
     * directly, so it relies on this being at least 2.
     */
    private int maxIdProofImage = 2;
    /**
     * These request codes let onActivityResult route a picked image either to the passport photo
     * or to an ID proof slot.
     */
    private static final int PASSPORT_PHOTO_REQUEST_CODE = 121;
    private static final int ID_PHOTO_REQUEST_CODE = 122;
    /**
     * Empty before any pick, set by setPassportPhoto and set to null by clearPassPortPhoto. Every
     * check treats null and empty alike as no photo.
     */
    private String passportPhotoImagePath = "";
    /**
     * Non-null only in edit mode, after onViewCreated reads the arguments. setPassportPhoto uses
     * it to decide whether a path is loaded as a string or as a local File.
     */
    ArrayList<AppliedCardDetailsResponse> listData = null;
    /**
     * Caches for the last card type response and the last card category response. Each is cleared
     * and refilled on every fetch.
     */
    private List<CardIssuanceType> cardIssuanceTypes = new ArrayList<>();
    private List<CardCategoryByTypeResponse> cardCategoryByTypeResponse = new ArrayList<>();


    @Override
    protected int getFragmentView() {
        return R.layout.fragment_card_registration_step_two;
    }

    @Override
    public void provideDataBindingInstance(ViewDataBinding dataBindingInstance) {
        // The binding is kept for all later view access. setClick routes taps on the bound views
        // to onClick below.
        mBinding = (FragmentCardRegistrationStepTwoBinding) dataBindingInstance;
        mBinding.setClick(this);


    }

    /**
     * Runs every time the view is created again while the fragment's fields survive. It either
     * builds the image slots or reattaches the kept adapter, then restores the passport preview.
     * Finally it sets up new or edit mode, depending on whether arguments were passed.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the list is empty, so two null slots are added and the adapter is
        // built. On later creations the slots and the adapter already exist and only need
        // attaching to the new RecyclerView.
        if(imagePathList != null && imagePathList.isEmpty())
        {
            imagePathList.removeAll(Collections.singleton(null));
            addDummyData();
            setupIdProofImageAdapter(false);
        }
        else
        {
            mBinding.rvIdProofImage.setAdapter(idProofImageAdapter);
        }

        // Restores the passport preview after the view is rebuilt, for example when coming back
        // from step three.
        if(passportPhotoImagePath != null && !passportPhotoImagePath.isEmpty())
            setPassportPhoto(passportPhotoImagePath);

        // Arguments mean edit mode for an application that already exists. The first entry of
        // listData is the application being edited, so the list must hold at least one item.
        Bundle bundle = getArguments();
        if(bundle != null)
        {

            // In edit mode the card type and category are fixed. Both fields are disabled, so
            // neither bottom sheet can be opened from them.
            mBinding.tieCardType.setEnabled(false);
            mBinding.tieCardCategory.setEnabled(false);

            listData = bundle.getParcelableArrayList("listData");

            // Utils.isEditOngoing is static and becomes true below. The server's photo, images and
            // proof type are therefore copied in only on the first pass, and later passes keep
            // whatever the user has changed since.
            if(!Utils.isEditOngoing)
                setPassportPhoto(listData.get(0).getStrPhotoProof());
            if(!Utils.isEditOngoing) {
                // Only a non-empty server value replaces a slot. A missing back side therefore
                // stays null and will fail validateFields.
                if (listData.get(0).getStrIDProof() != null && !listData.get(0).getStrIDProof().isEmpty())
                    imagePathList.set(0, listData.get(0).getStrIDProof());
                if (listData.get(0).getStrIDProofBackSide() != null && !listData.get(0).getStrIDProofBackSide().isEmpty())
                    imagePathList.set(1, listData.get(0).getStrIDProofBackSide());
            }
            selectedCardType = new CardIssuanceType();
            // IDs arrive as strings that may carry a decimal part. Parsing as a double and then
            // casting truncates the value, so "4.0" gives 4, where Integer.parseInt would throw.
            selectedCardType.setIntCardIssuanceTypeID((int) Double.parseDouble(listData.get(0).getIntCardTypeID()));
            selectedCardType.setStrCardIssuanceType(listData.get(0).getStrCardIssuanceType());
            // Must come after selectedCardType is set, because cartTypeSet reads its issuance type
            // name.
            cartTypeSet();
            mBinding.tieCardType.setText(selectedCardType.getStrCardIssuanceType());
            if(!Utils.isEditOngoing) {
                Utils.isEditOngoing = true;
                // Passing the stored proof type ID makes the callback preselect that type and
                // apply its length and input rules. The call sits inside the first-pass block, so
                // a choice the user makes later is not overwritten.
                callIdProofTypesApi(activity, (int) Double.parseDouble(listData.get(0).getIntIDProofTypeID()));
            }

            // A category ID other than -1 or -2 makes the callback select the matching category
            // silently instead of opening the sheet.
            callCardCategoryApi((int) Double.parseDouble(listData.get(0).getIntCardCategoryID()));

            // Refreshes the adapter so the slot paths written above are displayed.
            setupIdProofImageAdapter(true);
            if(listData.get(0).getStrIDProofNo() != null)
                mBinding.tieIdNo.setText(listData.get(0).getStrIDProofNo());

        }
        else
            callIdProofTypesApi(activity,-1);


        // Revalidates on every edit with errors shown, so the error text updates as the user
        // types. It also reapplies the length limit and input type for the selected proof type.
        mBinding.tieIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The catch absorbs any exception, including the one thrown while no proof type
                // has been chosen. Typing before choosing a type therefore shows no error.
                try {
                    if (selectedIdProofType.getIntIDProofTypeID() + "" != null) {
                        isValidIDProofNum(mBinding.tieIdNo.getText().toString(), selectedIdProofType, mBinding.tilIdNo, mBinding.tieIdNo, true, activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The view button on the passport photo opens it full screen, but only when a photo is
        // set.
        mBinding.includePassportPhoto.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (passportPhotoImagePath != null && !passportPhotoImagePath.isEmpty()) {
                    showImage(passportPhotoImagePath);
                }
            }
        });

    }

    /**
     * Switches the form between the anonymous and personalized layouts by an exact, case-sensitive
     * comparison of the issuance type name with "Anonymous". Anonymous hides the image row, the ID
     * number and the proof type fields, and any other type shows them. The info text stays visible
     * in both cases, with a different message for each.
     */
    private void cartTypeSet(){
        if (selectedCardType.getStrCardIssuanceType().equals("Anonymous"))
        {
            mBinding.linImage.setVisibility(View.GONE);
            mBinding.tilIdNo.setVisibility(View.GONE);
            mBinding.tilIdProof.setVisibility(View.GONE);
            mBinding.tvCartTypeText.setVisibility(View.VISIBLE);
            mBinding.tvCartTypeText.setText(Utils.ANONYMOUSREQUESTINITIATED);
        }
        else {
            mBinding.linImage.setVisibility(View.VISIBLE);
            mBinding.tilIdNo.setVisibility(View.VISIBLE);
            mBinding.tilIdProof.setVisibility(View.VISIBLE);
            mBinding.tvCartTypeText.setVisibility(View.VISIBLE);
            mBinding.tvCartTypeText.setText(Utils.PERSONALIZEDREQUESTINITIATED);
        }
    }


    /**
     * Fetches the categories for selectedCardType, which must be non-null. The id argument decides
     * what happens with the response: -1 opens the category sheet, and any other value selects the
     * category with that ID. Example: in edit mode with stored category 7, the loop finds the
     * entry whose ID is 7 and writes its name into the field. If none matches, the field stays
     * unchanged.
     */
    private void callCardCategoryApi(final int id) {
        HashMap<String,Object> map = ApiParams.provideRequestHashMap();
        map.put("intCardIssuanceTypeID",selectedCardType.getIntCardIssuanceTypeID());
        new ApiCallListener(activity)
                .executeGenericJsonApiCallWithToken(Request.Method.POST, map,
                        "https://smartcard-api.example//api/SmartCard/GetCardCategoryListByCardIssuanceTypeID", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CardCategoryByTypeResponse>>() {
                            @Override
                            public void onApiSuccess(GenericApiResponse<List<CardCategoryByTypeResponse>> genericJsonApiResponse, String apiName) {
                                List<CardCategoryByTypeResponse> data = genericJsonApiResponse.getData();
                                // The field list is cleared and refilled rather than replaced,
                                // because openCardCategoryBottomSheet builds its adapter on this
                                // same list instance.
                                cardCategoryByTypeResponse.clear();
                                cardCategoryByTypeResponse.addAll(data);

                                // -2: card type just changed, preselect the first category
                                if(id == -2 && !cardCategoryByTypeResponse.isEmpty())
                                {
                                    // Applies only when the response holds at least one category.
                                    selectedCardCategory = cardCategoryByTypeResponse.get(0);
                                    mBinding.tieCardCategory.setText(String.valueOf(selectedCardCategory.getCardCategory()));
                                }

                                    // Every id except -1 takes this branch, so -2 never opens the
                                    // sheet. A match in this loop overrides the preselection made
                                    // above.
                                    if (id != -1) {
                                        for (int i = 0; i < cardCategoryByTypeResponse.size(); i++) {
                                            if (cardCategoryByTypeResponse.get(i).getCardCategoryID() == id) {
                                                selectedCardCategory = cardCategoryByTypeResponse.get(i);
                                                mBinding.tieCardCategory.setText(String.valueOf(selectedCardCategory.getCardCategory()));
                                            }
                                        }
                                } else {
                                    openCardCategoryBottomSheet(cardCategoryByTypeResponse,id);
                                }
                            }

                            // On an auth failure the token is refreshed through CommonApi. On
                            // success the same request is repeated with the same id, so the chosen
                            // follow-up action is kept.
                            @Override
                            public void onAuthFail() {
                                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                                    @Override
                                    public void onAuthSuccess() {
                                        callCardCategoryApi(id);
                                    }
                                });
                            }

                            @Override
                            public void onFail(String errorMessage, String apiName) {
                                ToastUtil.showToast(activity, errorMessage);
                            }

                        }, CardCategoryByTypeResponse.class);

    }

    /**
     * Builds a bottom sheet listing the card types, or shows a no-data message when the list is
     * null or empty. Picking a type stores it, updates the form layout through cartTypeSet and
     * refetches categories with -2. The first category of the chosen type is therefore preselected
     * even when the same type is picked again.
     */
    private void openCardTypeBottomSheet(List<CardIssuanceType> cardIssuanceTypes, final LinearLayout linImage, final TextInputLayout tilIdNo, final TextInputLayout tilIdProof) {
        final BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding bottomsheetBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomsheetBinding.getRoot());
        bottomsheetBinding.tvTitle.setText(getString(R.string.select_card_type));
        bottomsheetBinding.llSearchVisibility.setVisibility(View.GONE);
        if (cardIssuanceTypes == null || cardIssuanceTypes.isEmpty()) {
            bottomsheetBinding.rvTypeList.setVisibility(View.GONE);
            bottomsheetBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            bottomsheetBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            bottomsheetBinding.rvTypeList.setAdapter(new CardTypeAdapter(cardIssuanceTypes, new OnItemClickListener<CardIssuanceType>() {
                @Override
                public void onItemClick(CardIssuanceType selectedData) {
                    categoryBottomSheet.dismiss();
                    // Only a real change of type clears the category. The previous selection is
                    // compared by ID before it is overwritten.
                    if (selectedCardType != null && selectedCardType.getIntCardIssuanceTypeID() != selectedData.getIntCardIssuanceTypeID()) {
                        clearData(CHANGED_SELECTED_CARD_TYPE);
                    }
                    selectedCardType = selectedData;
                    mBinding.tieCardType.setText(selectedCardType.getStrCardIssuanceType());

                    cartTypeSet();

                    if (selectedCardType != null)
                        callCardCategoryApi(-2);
                }
            }));
        }
        categoryBottomSheet.show();
    }

    /**
     * Resets state tied to a changed selection. A card type change drops the category. The
     * anonymous code empties both image slots, the passport photo, the proof type and the ID
     * number. Any other code matches no case and leaves everything as it is.
     */
    private void clearData(int changeSelectedCard) {

        switch (changeSelectedCard) {
            case CHANGED_SELECTED_CARD_TYPE:
                selectedCardCategory = null;
                mBinding.tieCardCategory.setText("");
                break;
            case CHANGED_SELECTED_CARD_ANONYMOUS:
                // Assumes both slots exist, which addDummyData provides. Without them, get(0)
                // would throw IndexOutOfBoundsException.
                if (imagePathList.get(0) != null)
                    imagePathList.set(0, null);
                if (imagePathList.get(1) != null)
                    imagePathList.set(1, null);
                idProofImageAdapter.notifyDataSetChanged();
                clearPassPortPhoto();
                selectedIdProofType = null;
                mBinding.tieIdNo.setText("");
        }
    }

    /**
     * Shows the categories for the current card type. The adapter is built on the field list,
     * which is the same list that callCardCategoryApi passes in.
     */
    private void openCardCategoryBottomSheet(List<CardCategoryByTypeResponse> data,int id) {
        final BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding bottomsheetBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomsheetBinding.getRoot());
        bottomsheetBinding.tvTitle.setText(R.string.select_card_category);
        bottomsheetBinding.llSearchVisibility.setVisibility(View.GONE);
        if (data == null || data.isEmpty()) {
            bottomsheetBinding.rvTypeList.setVisibility(View.GONE);
            bottomsheetBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            bottomsheetBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            bottomsheetBinding.rvTypeList.setAdapter(new CardCategoryAdapter(cardCategoryByTypeResponse, new OnItemClickListener<CardCategoryByTypeResponse>() {
                @Override
                public void onItemClick(CardCategoryByTypeResponse selectedData) {
                    categoryBottomSheet.dismiss();
                    if (selectedCardCategory != null && selectedCardCategory.getCardCategoryID() != selectedData.getCardCategoryID())
                        clearData(CHANGED_SELECTED_CARD_CATEGORY);
                    selectedCardCategory = selectedData;
                    mBinding.tieCardCategory.setText(String.valueOf(selectedCardCategory.getCardCategory()));
                }
            }));
        }
        categoryBottomSheet.show();
    }


    /**
     * Fetches the issuance types each time the card type field is tapped and opens the sheet with
     * the fresh list. The layout arguments are handed on to openCardTypeBottomSheet, and to the
     * retry after re-authentication.
     */
    private void callCardTypesApi(final LinearLayout linImage, final TextInputLayout tilIdNo, final TextInputLayout tilCardType) {
        HashMap<String, Object> map = ApiParams.provideRequestHashMap();
        new ApiCallListener(activity)
                .executeGenericJsonApiCallWithToken(Request.Method.POST, map,
                        "https://smartcard-api.example//api/SmartCard/GetCardIssuanceTypes", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<CardIssuanceType>>() {
                            @Override
                            public void onApiSuccess(GenericApiResponse<List<CardIssuanceType>> genericJsonApiResponse, String apiName) {
                                List<CardIssuanceType> data = genericJsonApiResponse.getData();
                                cardIssuanceTypes.clear();
                                cardIssuanceTypes.addAll(data);
                                openCardTypeBottomSheet(cardIssuanceTypes,linImage,tilIdNo,tilCardType);
                            }

                            @Override
                            public void onAuthFail() {
                                CommonApi.callAutheticateApi(activity, new CommonApi.OnApiAuthResponse() {
                                    @Override
                                    public void onAuthSuccess() {
                                        callCardTypesApi(linImage,tilIdNo,tilCardType);
                                    }
                                });
                            }

                            @Override
                            public void onFail(String errorMessage, String apiName) {
                                ToastUtil.showToast(activity, errorMessage);
                            }

                        }, CardIssuanceType.class);

    }

    /**
     * Creates the adapter once, on the shared imagePathList, and isEdit takes effect only at that
     * creation. Later calls only refresh it, which is enough because the adapter reads the same
     * list the fragment writes into.
     */
    private void setupIdProofImageAdapter(boolean isEdit) {
        if(idProofImageAdapter == null) {
            idProofImageAdapter = new IdProofImageAdapter(imagePathList, this, isEdit, activity);
            mBinding.rvIdProofImage.setAdapter(idProofImageAdapter);
        }
        else
            idProofImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The clicked view's ID picks the action.
        switch (v.getId()) {
            case R.id.tie_id_proof:
                openIdProofTypesBottomSheet(mBinding.tilIdNo, mBinding.tieIdNo);
                break;
            case R.id.iv_delete:
                clearPassPortPhoto();
                break;
            case R.id.btn_next:
                // Values are written into the request object owned by
                // NewSmartCardRegistrationActivity only after validation passes. The mobile check
                // then decides whether step three opens.
                if (validateFields()) {
                    NewSmartCardRequest newSmartCardRequest = ((NewSmartCardRegistrationActivity) activity).getNewSmartCardRequest();
                    if (selectedIdProofType != null) {
                        newSmartCardRequest.setIntIDProofTypeID(String.valueOf(selectedIdProofType.getIntIDProofTypeID()));
                    } else {
                        // An anonymous card has no proof type, since its proof fields are hidden
                        // and not validated, so "0" is sent.
                        newSmartCardRequest.setIntIDProofTypeID("0");
                    }
                    newSmartCardRequest.setIntCardTypeID(String.valueOf(selectedCardType.getIntCardIssuanceTypeID()));
                    newSmartCardRequest.setIntCardCategoryID(String.valueOf(selectedCardCategory.getCardCategoryID()));
                    // Empty slots are skipped, so any value already on the request for that side
                    // is kept.
                    if (imagePathList.get(0) != null)
                    newSmartCardRequest.setStrIDProof(imagePathList.get(0));
                    if (imagePathList.get(1) != null)
                    newSmartCardRequest.setStrIDProofBackSide(imagePathList.get(1));
                    newSmartCardRequest.setStrIdProofNo(mBinding.tieIdNo.getText().toString());
                    newSmartCardRequest.setStrPhotoProof(passportPhotoImagePath);
                    callValidationMobile(newSmartCardRequest);
                }
                break;
            case R.id.tv_previous_step:
                activity.onBackPressed();
                break;
            case R.id.tie_card_type:
                callCardTypesApi(mBinding.linImage,mBinding.tilIdNo,mBinding.tilIdProof);
                break;
            case R.id.tie_card_category:
                // Categories depend on the card type, so without a type the tap only shows an
                // error on the type field.
                if (selectedCardType != null)
                    callCardCategoryApi(-1);
                else
                    mBinding.tilCardType.setError(getString(R.string.val_card_type));
                break;
            case R.id.iv_id_proof:
                // Goes through the generated dispatcher, so the picker opens only once storage and
                // camera permissions are granted, after the rationale dialog when one is due.
                SmartCardRegStepTwoFragmentPermissionsDispatcher.openImagePickerWithPermissionCheck(this, PASSPORT_PHOTO_REQUEST_CODE);
                break;
        }
    }

    /**
     * Asks the server whether the mobile number already on the request may apply for this card
     * type. Integer.parseInt works here because the type ID was written as String.valueOf of an
     * int just before. On success the step three fragment supplied by the activity is added over
     * this one. Otherwise the server's message is shown.
     */
    private void callValidationMobile(final NewSmartCardRequest newSmartCardRequest) {
        CommonApi.callCheckValidationMobile(activity, newSmartCardRequest.getStrMobileNo(), Integer.parseInt(newSmartCardRequest.getIntCardTypeID()), new CommonApi.OnApiResponseListener<Base2>() {
            @Override
            public void onApiSuccess(Base2 result) {
                if (result.getIssuccess()) {
                    addFragment(SmartCardRegStepTwoFragment.this, R.id.fragment_container, ((NewSmartCardRegistrationActivity) activity).getCardRegStepThreeFragment());
                } else {
                    showTransactionAlertMessage(result.getMessage());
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
     * Shows the message with one button. Dismissing it by any means, the button or back, calls the
     * activity's onBackPressed, so a refused mobile number also takes the user away from this
     * screen.
     */
    private void showTransactionAlertMessage(String msgText) {

        new AlertDialog.Builder(activity)
                .setMessage(msgText)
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
     * Clears the Glide request and the image, hides the delete button and sets the path to null.
     * validateFields then reports a missing passport photo.
     */
    private void clearPassPortPhoto() {
        Glide.with(activity).clear(mBinding.includePassportPhoto.ivIdProof);
        mBinding.includePassportPhoto.ivDelete.setVisibility(View.GONE);
        passportPhotoImagePath = null;
    }


    /**
     * Clears all four errors first so messages from an earlier attempt do not linger, then checks
     * the type and category. For non-anonymous cards it stops at the first missing item, in this
     * order: proof type, ID number, images, passport photo. Example: a proof type and number are
     * set but only the front image is chosen. The both-null test passes, the single-null test
     * catches the empty back slot and the images toast is shown.
     */
    private boolean validateFields() {
        boolean isValid = true;
        String idNo = mBinding.tieIdNo.getText().toString();
        mBinding.tilCardType.setError(null);
        mBinding.tilCardCategory.setError(null);
        mBinding.tilIdProof.setError(null);
        mBinding.tilIdNo.setError(null);

        if (!checkCardTypeAndCategory())
            isValid = false;
        if(selectedCardType != null && !selectedCardType.getStrCardIssuanceType().equals("Anonymous")) {
            if (selectedIdProofType == null) {
                isValid = false;
                mBinding.tilIdProof.setError(getString(R.string.please_select_id_proof_type));
            } else if (idNo.equalsIgnoreCase("")) {
                isValid = false;
                mBinding.tilIdNo.setError(getString(R.string.please_select_id_proof_no));
            } else if (imagePathList.get(0) == null && imagePathList.get(1) == null) {
                isValid = false;
                ToastUtil.showToast(activity, getString(R.string.please_select_id_proof_images));
            } else if (imagePathList.get(0) == null || imagePathList.get(1) == null) {
                isValid = false;
                ToastUtil.showToast(activity, getString(R.string.please_select_id_proof_images));
            } else if (passportPhotoImagePath == null || passportPhotoImagePath.isEmpty()) {
                isValid = false;
                ToastUtil.showToast(activity, getString(R.string.please_select_passport_photo));
            }
        }
        // Runs for non-anonymous card types whenever a proof type is selected, including one
        // preselected in edit mode.
        if (selectedCardType != null && !selectedCardType.getStrCardIssuanceType().equals("Anonymous")
                && selectedIdProofType != null && !isValidIDProofNum(idNo, selectedIdProofType, mBinding.tilIdNo, mBinding.tieIdNo, true, activity)) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Both checks always run so both errors can show at once. Returns false if either selection is
     * missing.
     */
    private boolean checkCardTypeAndCategory() {
        boolean isCardValid = true;
        if (selectedCardType == null) {
            isCardValid = false;
            mBinding.tilCardType.setError(getString(R.string.val_card_type));
        }
        if (selectedCardCategory == null) {
            isCardValid = false;
            mBinding.tilCardCategory.setError(getString(R.string.val_card_category));
        }
        return isCardValid;
    }

    /**
     * Applies the length limit and input type for the proof type ID and, when asked, checks the
     * number. Type 5 needs exactly 12 digits, checked by a regex on s. Types 11 and 3 need 10
     * characters, type 8 needs 8, and any other type needs 16. Because the maximum length equals
     * the minimum, these length checks demand an exact length, read from the field rather than
     * from s. Example: type 11 with a 9-character entry sets the error and returns false.
     */
    private static boolean isValidIDProofNum(String s, IdProofTypesResponse selectedIdProofType, TextInputLayout tilIdNo, TextInputEditText tieIdNo, boolean isNeedToShowError, AppCompatActivity activity) {
        if (selectedIdProofType.getIntIDProofTypeID() == 5) {
            Utils.setEditTextMaxLength(tieIdNo, 12);
            tieIdNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (isNeedToShowError) {
                // matches() needs the whole string to be 12 digits, so the same digits typed with
                // spaces between groups fail.
                if (!Pattern.compile("\\d{12}").matcher(s).matches()) {
                    tilIdNo.setError(activity.getString(R.string.adhar_validation));
                    return false;
                }
                return true;
            }
        } else if (selectedIdProofType.getIntIDProofTypeID() == 11) {
            Utils.setEditTextMaxLength(tieIdNo, 10);
            tieIdNo.setInputType(InputType.TYPE_CLASS_TEXT);

            if (isNeedToShowError) {
                if (tieIdNo.length() < 10) {
                    tilIdNo.setError(activity.getString(R.string.pancard_validation_new));
                    return false;
                }
                return true;
            }
        } else if (selectedIdProofType.getIntIDProofTypeID() == 3) {
            Utils.setEditTextMaxLength(tieIdNo, 10);
            tieIdNo.setInputType(InputType.TYPE_CLASS_TEXT);

            if (isNeedToShowError) {
                if (tieIdNo.length() < 10) {
                    tilIdNo.setError(activity.getString(R.string.voterid_validationnew));
                    return false;
                }
                return true;
            }
        } else if (selectedIdProofType.getIntIDProofTypeID() == 8) {
            // For type 8 and the default branch, the length check runs whatever isNeedToShowError
            // says. Picking one of these types while the field is empty therefore sets the error
            // at once.
            Utils.setEditTextMaxLength(tieIdNo, 8);
            tieIdNo.setInputType(InputType.TYPE_CLASS_TEXT);
            if (tieIdNo.length() < 8) {
                tilIdNo.setError(activity.getString(R.string.passport_validationnew));
                return false;
            }
            return true;
        } else {
            Utils.setEditTextMaxLength(tieIdNo, 16);
            tieIdNo.setInputType(InputType.TYPE_CLASS_TEXT);

            if (tieIdNo.length() < 16) {
                tilIdNo.setError(activity.getString(R.string.drivinglicence_validationnew));
                return false;
            }
            return true;
        }
        // Reached only for types 5, 11 and 3 when isNeedToShowError is false. Those callers only
        // want the limits applied and do not read the result.
        return false;
    }

    /**
     * Returns true when the text contains any character other than ASCII letters and digits, and
     * false for null or blank text. Example: "AB-12" finds "-" and returns true, while "AB12"
     * returns false.
     */
    private static boolean isSpecialCharacterExist(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        Pattern pattern = Pattern.compile("[^A-Za-z0-9]");
        return pattern.matcher(text).find();
    }


    /**
     * Lists the proof types already loaded by callIdProofTypesApi. This sheet has no no-data
     * branch, so before they arrive the list is simply empty. Picking a type stores it, empties
     * the number field and applies the type's limits.
     */
    private void openIdProofTypesBottomSheet(final TextInputLayout tilIdNo, final TextInputEditText tieIdNo) {
        final BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(activity);
        CategoryBottomsheetBinding bottomsheetBinding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(bottomsheetBinding.getRoot());
        bottomsheetBinding.tvTitle.setText(R.string.select_id_proof_type);
        bottomsheetBinding.llSearchVisibility.setVisibility(View.GONE);

        bottomsheetBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        bottomsheetBinding.rvTypeList.setAdapter(new IdProofTypeAdapter(idProofTypes, new OnItemClickListener<IdProofTypesResponse>() {
            @Override
            public void onItemClick(IdProofTypesResponse selectedData) {
                categoryBottomSheet.dismiss();
                mBinding.tieIdProof.setText(selectedData.getStrIDProofType());
                tilIdNo.setError(null);
                tilIdNo.setErrorEnabled(false);
                // The type is stored before the field is emptied because emptying fires the text
                // watcher above. The watcher then validates the empty number against the new type,
                // with errors shown.
                selectedIdProofType = selectedData;
                tieIdNo.setText("");

                isValidIDProofNum(tieIdNo.getText().toString(), selectedIdProofType, tilIdNo, tieIdNo, false, activity);
            }
        }));
        categoryBottomSheet.show();
    }


    /**
     * Loads the proof types. An id other than -1 preselects the matching type, fills in its name
     * and applies its limits without showing errors. A new application passes -1.
     */
    void callIdProofTypesApi(final Activity activityContext, final int id) {

        HashMap<String, Object> map = ApiParams.provideRequestHashMap();
        new ApiCallListener(activityContext)
                .executeGenericJsonApiCallWithToken(Request.Method.POST, map,
                        "https://smartcard-api.example//api/SmartCard/GetIDProofTypes", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<IdProofTypesResponse>>() {
                            @Override
                            public void onApiSuccess(GenericApiResponse<List<IdProofTypesResponse>> genericJsonApiResponse, String apiName) {
                                List<IdProofTypesResponse> data = genericJsonApiResponse.getData();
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

                                // Reapplies the visibility rules for the selected card type once
                                // the types have loaded (a new application has none chosen yet).
                                if (selectedCardType != null) cartTypeSet();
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
                            public void onFail(String errorMessage, String apiName) {
                                ToastUtil.showToast(activity, errorMessage);
                            }

                        }, IdProofTypesResponse.class);

    }

    @Override
    public void onImageItemClick(int position, int typeOfOperation) {
        // DELETE_IMAGE clears the image, ADD_IMAGE and UPDATE_IMAGE pick a new one for the clicked slot
        switch (typeOfOperation) {
            case DELETE_IMAGE: {
                imagePathList.set(position, null);
                idProofImageAdapter.notifyDataSetChanged();
                break;
            }
            case ADD_IMAGE:
            case UPDATE_IMAGE: {
                // The slot is remembered so that onActivityResult writes the picked image back to
                // the slot that asked for it.
                clickedItemPosition = position;
                SmartCardRegStepTwoFragmentPermissionsDispatcher.openImagePickerWithPermissionCheck(this, ID_PHOTO_REQUEST_CODE);
                break;
            }
        }
    }

    /**
     * Opens the picker for a single image with the camera option. The request code is passed
     * through so onActivityResult knows where the image goes. Callers reach it through the
     * dispatcher, which invokes it only once the permissions are granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void openImagePicker(int requestCode) {
        Intent imagePicker = new Intent(activity, ImagePickActivity.class);
        imagePicker.putExtra("IsNeedCamera", true);
        imagePicker.putExtra("MaxNumber", 1);
        startActivityForResult(imagePicker, requestCode);
    }

    /**
     * Called by the dispatcher when a rationale is due. proceed repeats the permission request,
     * and cancel abandons it, so the picker stays closed.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_storage_rationale)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .show();
    }


    /**
     * Both branches compress the picked file and accept it only when the result is at most 1024
     * KB. The size uses integer division, so 1,049,599 bytes counts as 1024 KB and is accepted,
     * while 1,049,600 bytes is 1025 KB and is rejected. A pick that does not return RESULT_OK
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PASSPORT_PHOTO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    ArrayList<ImageFile> imageList = data.getParcelableArrayListExtra("ResultPickImage");
                    if (imageList != null && !imageList.isEmpty()) {
                        try {
                            File compressedImageFile = getCompressed(activity, imageList.get(0).getPath());
                            long compressedImageFileSizeInKB = compressedImageFile.length() / 1024;
                            if (compressedImageFileSizeInKB <= 1024) {
                                setPassportPhoto(compressedImageFile.getPath());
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
                    ArrayList<ImageFile> imageList = data.getParcelableArrayListExtra("ResultPickImage");
                    if (imageList != null && !imageList.isEmpty()) {
                        try {
                            File compressedImageFile = getCompressed(activity, imageList.get(0).getPath());
                            long compressedImageFileSizeInKB = compressedImageFile.length() / 1024;
                            if (compressedImageFileSizeInKB <= 1024) {
                                // Writes into the slot remembered in onImageItemClick, then
                                // refreshes the adapter.
                                imagePathList.set(clickedItemPosition, compressedImageFile.getPath());
                                if(imagePathList != null && !imagePathList.isEmpty())
                                    setupIdProofImageAdapter(false);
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
     * In edit mode the path may be a server value, so it is passed to Glide as a string. Otherwise
     * it is a local file path and is wrapped in a File. The delete button becomes visible in both
     * cases.
     */
    private void setPassportPhoto(final String imagePath) {
        passportPhotoImagePath = imagePath;
        if(listData != null)
            Glide.with(activity).load(imagePath).into(mBinding.includePassportPhoto.ivIdProof);
        else
        Glide.with(activity).load(new File(imagePath)).into(mBinding.includePassportPhoto.ivIdProof);
        mBinding.includePassportPhoto.ivDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a full-screen translucent dialog. Paths starting with "http" load as URLs and all
     * others as local files. Back or the cross button closes it.
     */
    private void showImage(String imagePath) {
        final Dialog nagDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.fullsize_image);
        ImageView fullImageView = nagDialog.findViewById(R.id.ivFullSizeImage);
        ImageView crossButton = nagDialog.findViewById(R.id.crossBtn);
        if(imagePath.startsWith("http"))
            Glide.with(fullImageView).load(imagePath).into(fullImageView);
        else
            Glide.with(fullImageView).load(new File(imagePath)).into(fullImageView);
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }


    /**
     * Each null is an empty slot. This runs only when the list is empty, so the count stays at
     * maxIdProofImage.
     */
    private void addDummyData() {
        for (int i = 0; i < maxIdProofImage; i++) {
            imagePathList.add(null);
        }
    }

    /**
     * Decodes the image, re-encodes it as JPEG at quality 60 and writes it under an
     * ImageCompressor folder in the external cache, or the internal cache when external storage is
     * unavailable. A file that cannot be decoded raises IOException, which onActivityResult turns
     * into a toast. The whole JPEG is built in memory before it is written.
     */
    public static File getCompressed(Context context, String path) throws IOException {
        Objects.requireNonNull(context, "Context must not be null.");

        File rootCacheDir = context.getExternalCacheDir();
        if (rootCacheDir == null) {
            rootCacheDir = context.getCacheDir();
        }
        String cacheDir = rootCacheDir.getAbsolutePath() + "/" + "ImageCompressor";
        File fileCacheDir = new File(cacheDir);
        if (!fileCacheDir.exists()) {
            fileCacheDir.mkdirs();
        }

        Bitmap bitmap;
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Unable to decode image: " + path);
        }

        File compressedFile = new File(fileCacheDir, SDF.format(new Date()) + ".jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        FileOutputStream fo = new FileOutputStream(compressedFile);
        fo.write(bytes.toByteArray());
        fo.flush();
        fo.close();

        return compressedFile;
    }


    /**
     * Below Android 6.0 permissions are granted at install, so it returns true. Otherwise it
     * returns false whenever the permission is missing, after either showing the explanation
     * dialog or requesting the permission directly. The answer arrives later in
     * onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
     */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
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
     * Builds a cancelable explanation dialog from msg. Its positive button requests the given
     * permission under the same request code.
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

    /**
     * Request code shared by checkPermissionREAD_EXTERNAL_STORAGE and showDialog and matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 11;
    private static final int REQUEST_PERMISSION = 12;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 11 is handled here, with a toast on denial. Any other code goes to super and to the
        // dispatcher, which opens the pending picker when the permissions were granted and does
        // not open it on denial.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "GET_ACCOUNTS Denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                SmartCardRegStepTwoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        }
    }
}
