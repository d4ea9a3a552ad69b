/*
 * Connects layout resources to their data binding classes in both directions and turns binding
 * property ids into property names. getDataBinder maps an R.layout id to a small internal index
 * through a static SparseIntArray. It then requires the root view's tag to equal the one string
 * that layout expects, and constructs the matching binding. getLayoutId goes back from that tag
 * string to the R.layout id through a HashMap in a nested holder class. convertBrIdToString reads
 * a second holder table, and collectDependencies returns the base adapters mapper. The tables are
 * filled in static initializers, so no call order is required.
 */
package com.torrazo.ctulivetrack;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrazo.ctulivetrack.databinding.ActivityAppliedSmartCardListBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityBusFareBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityCardBlockBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityCardBlockOtpBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityCardRegistrationBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityChangePasswordBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityEndToEndConnectivityBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityFaqsBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityGrievanceBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityLanguageBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityLinkedSmartCardBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityMyAccountBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityMyGrievanceBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityPaymentBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityRaiseTicketBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityRegisterBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityRenewPassRegistrationBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityRenewalSmartPassListBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityReplaceCardDetailsBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySearchReplaceCardBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySearchedRouteListBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityShowImageBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardApplicationDetailsBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardDetailsBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardRechargeBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardRechargeModuleBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivitySmartPassDetailsBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityTrackByRouteBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityTransactionWebBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityViewAllTransactionHistoryBindingImpl;
import com.torrazo.ctulivetrack.databinding.ActivityWebViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBindingImpl;
import com.torrazo.ctulivetrack.databinding.ClickViewBalanceBindingImpl;
import com.torrazo.ctulivetrack.databinding.DialogBlockCardConfirmationBindingImpl;
import com.torrazo.ctulivetrack.databinding.DialogNewCardApplySucceedBindingImpl;
import com.torrazo.ctulivetrack.databinding.DialogRechargeSuccessfulBindingImpl;
import com.torrazo.ctulivetrack.databinding.DialogReopenGrievanceBindingImpl;
import com.torrazo.ctulivetrack.databinding.DialogReplaceCardSuccessBindingImpl;
import com.torrazo.ctulivetrack.databinding.DialogSuccessBindingImpl;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepFourBindingImpl;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepOneBindingImpl;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepThreeBindingImpl;
import com.torrazo.ctulivetrack.databinding.FragmentCardRegistrationStepTwoBindingImpl;
import com.torrazo.ctulivetrack.databinding.FragmentPassRenewalStepOneBindingImpl;
import com.torrazo.ctulivetrack.databinding.FragmentPassRenewalStepTwoBindingImpl;
import com.torrazo.ctulivetrack.databinding.IncludeCardDetailsBindingImpl;
import com.torrazo.ctulivetrack.databinding.IncludeSmartCardToolbarBindingImpl;
import com.torrazo.ctulivetrack.databinding.MergeAvailableBalanceBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowAppliedCardItemBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowBifercationListBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowBlockUnblockCardDetailsExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowCardBlockReplaceReasonItemBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowCountryStateCityListBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowCspCenterBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowEndToEndConnectivityBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowFaqsChildBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowFaqsParentBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowFareCircularBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowGrievanceChildBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowGrievanceParentBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowIdProofItemBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowImageRegistrationBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowLinkedSmartCardBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowPassTransactionDetailsExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowRenewalPassItemBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowRouteDataBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSearchedRouteBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSmartCardIssueRenewDetailsExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionDetailsExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionParentBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTicketExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTopUpExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowSmartCardTransactionTopupDetailsExpandedViewBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowTopUpInfoBindingImpl;
import com.torrazo.ctulivetrack.databinding.RowTypeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically and any number can be created;
 * each public method reads one static table. A layout is handled here only if it has three things:
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch and a tag
 * entry in InnerLayoutIdLookup. Adding or removing a layout means changing all three plus its
 * LAYOUT_ constant, or the two directions of lookup stop agreeing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as not handled here. If this constant were 0,
   * activity_applied_smart_card_list would read back the same value as an unknown layout and fail
   * the greater-than-zero test, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYAPPLIEDSMARTCARDLIST = 1;

  private static final int LAYOUT_ACTIVITYBUSFARE = 2;

  private static final int LAYOUT_ACTIVITYCARDBLOCK = 3;

  /**
   * activity_card_block and activity_card_block_otp get neighbouring indices 3 and 4. One name
   * being a prefix of the other does not matter, since both the SparseIntArray key and the tag
   * comparison are exact.
   */
  private static final int LAYOUT_ACTIVITYCARDBLOCKOTP = 4;

  private static final int LAYOUT_ACTIVITYCARDREGISTRATION = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYENDTOENDCONNECTIVITY = 7;

  /**
   * Worked number: R.layout.activity_faqs is stored under the value 8, so a lookup of that
   * resource id yields 8 and the switch in getDataBinder jumps straight to the case guarded by
   * this constant, without comparing any strings first.
   */
  private static final int LAYOUT_ACTIVITYFAQS = 8;

  private static final int LAYOUT_ACTIVITYGRIEVANCE = 9;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 10;

  private static final int LAYOUT_ACTIVITYLINKEDSMARTCARD = 11;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 12;

  private static final int LAYOUT_ACTIVITYMYGRIEVANCE = 13;

  private static final int LAYOUT_ACTIVITYPAYMENT = 14;

  private static final int LAYOUT_ACTIVITYRAISETICKET = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYRENEWPASSREGISTRATION = 17;

  private static final int LAYOUT_ACTIVITYRENEWALSMARTPASSLIST = 18;

  private static final int LAYOUT_ACTIVITYREPLACECARDDETAILS = 19;

  private static final int LAYOUT_ACTIVITYSEARCHREPLACECARD = 20;

  private static final int LAYOUT_ACTIVITYSEARCHEDROUTELIST = 21;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 22;

  private static final int LAYOUT_ACTIVITYSMARTCARDAPPLICATIONDETAILS = 23;

  private static final int LAYOUT_ACTIVITYSMARTCARDDETAILS = 24;

  private static final int LAYOUT_ACTIVITYSMARTCARDRECHARGE = 25;

  /**
   * Every LAYOUT_ value must differ from the others: they are compile-time constants used as case
   * labels in one switch, and two equal labels there are a compile error.
   */
  private static final int LAYOUT_ACTIVITYSMARTCARDRECHARGEMODULE = 26;

  private static final int LAYOUT_ACTIVITYSMARTPASSDETAILS = 27;

  private static final int LAYOUT_ACTIVITYTRACKBYROUTE = 28;

  private static final int LAYOUT_ACTIVITYTRANSACTIONWEB = 29;

  private static final int LAYOUT_ACTIVITYVIEWALLTRANSACTIONHISTORY = 30;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

  /**
   * The values only need to be distinct and positive. They are unrelated to the R.layout resource
   * ids they stand for, and being private they are seen by nothing outside this class, so
   * renumbering is harmless if every reference inside the class moves together.
   */
  private static final int LAYOUT_CATEGORYBOTTOMSHEET = 32;

  private static final int LAYOUT_CLICKVIEWBALANCE = 33;

  private static final int LAYOUT_DIALOGBLOCKCARDCONFIRMATION = 34;

  private static final int LAYOUT_DIALOGNEWCARDAPPLYSUCCEED = 35;

  private static final int LAYOUT_DIALOGRECHARGESUCCESSFUL = 36;

  private static final int LAYOUT_DIALOGREOPENGRIEVANCE = 37;

  private static final int LAYOUT_DIALOGREPLACECARDSUCCESS = 38;

  private static final int LAYOUT_DIALOGSUCCESS = 39;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPFOUR = 40;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPONE = 41;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTHREE = 42;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTWO = 43;

  private static final int LAYOUT_FRAGMENTPASSRENEWALSTEPONE = 44;

  private static final int LAYOUT_FRAGMENTPASSRENEWALSTEPTWO = 45;

  private static final int LAYOUT_INCLUDECARDDETAILS = 46;

  private static final int LAYOUT_INCLUDESMARTCARDTOOLBAR = 47;

  private static final int LAYOUT_MERGEAVAILABLEBALANCE = 48;

  /**
   * Indices 49 through 75 belong to the row_ layouts, the largest group; with the earlier groups
   * they fill 1 to 75 with no gaps, so the highest index equals the layout count.
   */
  private static final int LAYOUT_ROWAPPLIEDCARDITEM = 49;

  private static final int LAYOUT_ROWBIFERCATIONLIST = 50;

  private static final int LAYOUT_ROWBLOCKUNBLOCKCARDDETAILSEXPANDEDVIEW = 51;

  private static final int LAYOUT_ROWCARDBLOCKREPLACEREASONITEM = 52;

  private static final int LAYOUT_ROWCOUNTRYSTATECITYLIST = 53;

  private static final int LAYOUT_ROWCSPCENTER = 54;

  private static final int LAYOUT_ROWENDTOENDCONNECTIVITY = 55;

  private static final int LAYOUT_ROWFAQSCHILD = 56;

  private static final int LAYOUT_ROWFAQSPARENT = 57;

  private static final int LAYOUT_ROWFARECIRCULAR = 58;

  private static final int LAYOUT_ROWGRIEVANCECHILD = 59;

  private static final int LAYOUT_ROWGRIEVANCEPARENT = 60;

  private static final int LAYOUT_ROWIDPROOFITEM = 61;

  private static final int LAYOUT_ROWIMAGEREGISTRATION = 62;

  private static final int LAYOUT_ROWLINKEDSMARTCARD = 63;

  private static final int LAYOUT_ROWPASSTRANSACTIONDETAILSEXPANDEDVIEW = 64;

  private static final int LAYOUT_ROWRENEWALPASSITEM = 65;

  private static final int LAYOUT_ROWROUTEDATA = 66;

  private static final int LAYOUT_ROWSEARCHEDROUTE = 67;

  private static final int LAYOUT_ROWSMARTCARDISSUERENEWDETAILSEXPANDEDVIEW = 68;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONDETAILSEXPANDEDVIEW = 69;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONPARENT = 70;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONTICKETEXPANDEDVIEW = 71;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPEXPANDEDVIEW = 72;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPDETAILSEXPANDEDVIEW = 73;

  private static final int LAYOUT_ROWTOPUPINFO = 74;

  /**
   * 75 is both the highest index and the number of layouts, matching the initial capacity of 75
   * given to both lookup tables.
   */
  private static final int LAYOUT_ROWTYPELIST = 75;

  /**
   * Translates an R.layout resource id into the dense index from 1 to 75 used by the switch in
   * getDataBinder. SparseIntArray keeps its keys sorted and finds them by binary search, so a
   * lookup takes about seven comparisons for 75 entries and needs no boxing. The capacity argument
   * is only a starting size. Missing keys read back as 0, which callers treat as a layout this
   * mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each put
    // pairs one layout resource with its constant. Putting the same resource twice would overwrite
    // the earlier value rather than add an entry, so a repeated key here would silently reroute a
    // layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applied_smart_card_list, LAYOUT_ACTIVITYAPPLIEDSMARTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_fare, LAYOUT_ACTIVITYBUSFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_block, LAYOUT_ACTIVITYCARDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_block_otp, LAYOUT_ACTIVITYCARDBLOCKOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_registration, LAYOUT_ACTIVITYCARDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_to_end_connectivity, LAYOUT_ACTIVITYENDTOENDCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqs, LAYOUT_ACTIVITYFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grievance, LAYOUT_ACTIVITYGRIEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linked_smart_card, LAYOUT_ACTIVITYLINKEDSMARTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_grievance, LAYOUT_ACTIVITYMYGRIEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raise_ticket, LAYOUT_ACTIVITYRAISETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_pass_registration, LAYOUT_ACTIVITYRENEWPASSREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renewal_smart_pass_list, LAYOUT_ACTIVITYRENEWALSMARTPASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_card_details, LAYOUT_ACTIVITYREPLACECARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_replace_card, LAYOUT_ACTIVITYSEARCHREPLACECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searched_route_list, LAYOUT_ACTIVITYSEARCHEDROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_application_details, LAYOUT_ACTIVITYSMARTCARDAPPLICATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_details, LAYOUT_ACTIVITYSMARTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_recharge, LAYOUT_ACTIVITYSMARTCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_recharge_module, LAYOUT_ACTIVITYSMARTCARDRECHARGEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_pass_details, LAYOUT_ACTIVITYSMARTPASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_by_route, LAYOUT_ACTIVITYTRACKBYROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_web, LAYOUT_ACTIVITYTRANSACTIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all_transaction_history, LAYOUT_ACTIVITYVIEWALLTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_bottomsheet, LAYOUT_CATEGORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.click_view_balance, LAYOUT_CLICKVIEWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block_card_confirmation, LAYOUT_DIALOGBLOCKCARDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_card_apply_succeed, LAYOUT_DIALOGNEWCARDAPPLYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_successful, LAYOUT_DIALOGRECHARGESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reopen_grievance, LAYOUT_DIALOGREOPENGRIEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_replace_card_success, LAYOUT_DIALOGREPLACECARDSUCCESS);
    // Removing a put line leaves its case compiled but unreachable: the lookup then yields 0 and
    // getDataBinder returns null for that layout instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_four, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_one, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_three, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_two, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_renewal_step_one, LAYOUT_FRAGMENTPASSRENEWALSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_renewal_step_two, LAYOUT_FRAGMENTPASSRENEWALSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_card_details, LAYOUT_INCLUDECARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_smart_card_toolbar, LAYOUT_INCLUDESMARTCARDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_available_balance, LAYOUT_MERGEAVAILABLEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_applied_card_item, LAYOUT_ROWAPPLIEDCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bifercation_list, LAYOUT_ROWBIFERCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_block_unblock_card_details_expanded_view, LAYOUT_ROWBLOCKUNBLOCKCARDDETAILSEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_block_replace_reason_item, LAYOUT_ROWCARDBLOCKREPLACEREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_country_state_city_list, LAYOUT_ROWCOUNTRYSTATECITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_csp_center, LAYOUT_ROWCSPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_end_to_end_connectivity, LAYOUT_ROWENDTOENDCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faqs_child, LAYOUT_ROWFAQSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faqs_parent, LAYOUT_ROWFAQSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fare_circular, LAYOUT_ROWFARECIRCULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_grievance_child, LAYOUT_ROWGRIEVANCECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_grievance_parent, LAYOUT_ROWGRIEVANCEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_id_proof_item, LAYOUT_ROWIDPROOFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_registration, LAYOUT_ROWIMAGEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_linked_smart_card, LAYOUT_ROWLINKEDSMARTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_pass_transaction_details_expanded_view, LAYOUT_ROWPASSTRANSACTIONDETAILSEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_renewal_pass_item, LAYOUT_ROWRENEWALPASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_route_data, LAYOUT_ROWROUTEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_searched_route, LAYOUT_ROWSEARCHEDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_issue_renew_details_expanded_view, LAYOUT_ROWSMARTCARDISSUERENEWDETAILSEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_details_expanded_view, LAYOUT_ROWSMARTCARDTRANSACTIONDETAILSEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_parent, LAYOUT_ROWSMARTCARDTRANSACTIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_ticket_expanded_view, LAYOUT_ROWSMARTCARDTRANSACTIONTICKETEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_top_up_expanded_view, LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_topup_details_expanded_view, LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPDETAILSEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_top_up_info, LAYOUT_ROWTOPUPINFO);
    // This is the 75th put, one for each LAYOUT_ constant; after an edit the number of put calls
    // here, the constants and the switch cases should all agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_type_list, LAYOUT_ROWTYPELIST);
  }

  /**
   * Returns the binding object for a view inflated from layoutId, or null when layoutId is not one
   * of the 75 layouts in INTERNAL_LAYOUT_ID_LOOKUP. For a recognized layout the root view must
   * carry a tag equal to that layout's expected string. A null tag raises RuntimeException and any
   * other wrong tag raises IllegalArgumentException. The component is passed on to the binding
   * constructor, and a new binding object is created on each successful call, with none kept here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unrecognized id, including 0 or the id of a layout with no entry, reads back as 0. For
    // example R.layout.row_top_up_info yields 74, while an id not in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returning null before reading the tag lets a view with no tag at all pass through quietly
    // when its layout is not handled here; only recognized layouts are held to the tag rules.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in as an Object and is only ever compared with
      // equals, never cast, so a tag of any type reaches the switch.
      final Object tag = view.getTag();
      // A recognized layout with no tag is treated as an error rather than a miss: null cannot
      // identify which binding to build, and returning null here would look to the caller the same
      // as an unrecognized layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a freshly constructed binding or throws, so no case falls through
      // to the next. Control leaves the switch without a result only when the index has no case,
      // and every value in the lookup table, 1 to 75, has one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLIEDSMARTCARDLIST: {
          // The literal sits on the left of equals, so a tag of another type, such as an Integer,
          // just compares unequal instead of causing a ClassCastException. The string must match
          // exactly, character for character, including the layout/ prefix and the _0 suffix.
          if ("layout/activity_applied_smart_card_list_0".equals(tag)) {
            return new ActivityAppliedSmartCardListBindingImpl(component, view);
          }
          // The message concatenates the received tag through its toString. The exception text
          // therefore shows what the view actually carried, for example another layout's tag when
          // a view was passed with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_applied_smart_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSFARE: {
          if ("layout/activity_bus_fare_0".equals(tag)) {
            return new ActivityBusFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_fare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDBLOCK: {
          if ("layout/activity_card_block_0".equals(tag)) {
            return new ActivityCardBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDBLOCKOTP: {
          if ("layout/activity_card_block_otp_0".equals(tag)) {
            return new ActivityCardBlockOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_block_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDREGISTRATION: {
          // The component and view are handed to the constructor exactly as received; this method
          // keeps no reference to the binding it returns.
          if ("layout/activity_card_registration_0".equals(tag)) {
            return new ActivityCardRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENDTOENDCONNECTIVITY: {
          if ("layout/activity_end_to_end_connectivity_0".equals(tag)) {
            return new ActivityEndToEndConnectivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_end_to_end_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQS: {
          // Trace: getDataBinder(component, view, R.layout.activity_faqs) finds 8 in the lookup
          // and enters this case. With the tag layout/activity_faqs_0 it returns a new
          // ActivityFaqsBindingImpl; the same call with tag layout/activity_bus_fare_0 throws
          // IllegalArgumentException naming activity_faqs and quoting that received tag.
          if ("layout/activity_faqs_0".equals(tag)) {
            return new ActivityFaqsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRIEVANCE: {
          if ("layout/activity_grievance_0".equals(tag)) {
            return new ActivityGrievanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grievance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKEDSMARTCARD: {
          if ("layout/activity_linked_smart_card_0".equals(tag)) {
            return new ActivityLinkedSmartCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linked_smart_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGRIEVANCE: {
          if ("layout/activity_my_grievance_0".equals(tag)) {
            return new ActivityMyGrievanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_grievance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAISETICKET: {
          if ("layout/activity_raise_ticket_0".equals(tag)) {
            return new ActivityRaiseTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raise_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          // Each case tests exactly one string, so the tag check is a single comparison however
          // many layouts there are; the switch on the index has already picked the layout.
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWPASSREGISTRATION: {
          if ("layout/activity_renew_pass_registration_0".equals(tag)) {
            return new ActivityRenewPassRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renew_pass_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWALSMARTPASSLIST: {
          if ("layout/activity_renewal_smart_pass_list_0".equals(tag)) {
            return new ActivityRenewalSmartPassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renewal_smart_pass_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACECARDDETAILS: {
          if ("layout/activity_replace_card_details_0".equals(tag)) {
            return new ActivityReplaceCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHREPLACECARD: {
          if ("layout/activity_search_replace_card_0".equals(tag)) {
            return new ActivitySearchReplaceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_replace_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHEDROUTELIST: {
          if ("layout/activity_searched_route_list_0".equals(tag)) {
            return new ActivitySearchedRouteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searched_route_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGE: {
          if ("layout/activity_show_image_0".equals(tag)) {
            return new ActivityShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCARDAPPLICATIONDETAILS: {
          if ("layout/activity_smart_card_application_details_0".equals(tag)) {
            return new ActivitySmartCardApplicationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_application_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCARDDETAILS: {
          if ("layout/activity_smart_card_details_0".equals(tag)) {
            return new ActivitySmartCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCARDRECHARGE: {
          if ("layout/activity_smart_card_recharge_0".equals(tag)) {
            return new ActivitySmartCardRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCARDRECHARGEMODULE: {
          if ("layout/activity_smart_card_recharge_module_0".equals(tag)) {
            return new ActivitySmartCardRechargeModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_recharge_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTPASSDETAILS: {
          if ("layout/activity_smart_pass_details_0".equals(tag)) {
            return new ActivitySmartPassDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_pass_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKBYROUTE: {
          if ("layout/activity_track_by_route_0".equals(tag)) {
            return new ActivityTrackByRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_by_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONWEB: {
          if ("layout/activity_transaction_web_0".equals(tag)) {
            return new ActivityTransactionWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWALLTRANSACTIONHISTORY: {
          if ("layout/activity_view_all_transaction_history_0".equals(tag)) {
            return new ActivityViewAllTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_all_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYBOTTOMSHEET: {
          if ("layout/category_bottomsheet_0".equals(tag)) {
            return new CategoryBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CLICKVIEWBALANCE: {
          if ("layout/click_view_balance_0".equals(tag)) {
            return new ClickViewBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for click_view_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCKCARDCONFIRMATION: {
          if ("layout/dialog_block_card_confirmation_0".equals(tag)) {
            return new DialogBlockCardConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block_card_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWCARDAPPLYSUCCEED: {
          if ("layout/dialog_new_card_apply_succeed_0".equals(tag)) {
            return new DialogNewCardApplySucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_card_apply_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGESUCCESSFUL: {
          // Trace for a dialog: a view tagged layout/dialog_recharge_successful_0 and passed with
          // R.layout.dialog_recharge_successful reaches index 36 and returns a
          // DialogRechargeSuccessfulBindingImpl. With a null tag, the same call would already have
          // thrown RuntimeException before the switch.
          if ("layout/dialog_recharge_successful_0".equals(tag)) {
            return new DialogRechargeSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREOPENGRIEVANCE: {
          if ("layout/dialog_reopen_grievance_0".equals(tag)) {
            return new DialogReopenGrievanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reopen_grievance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLACECARDSUCCESS: {
          if ("layout/dialog_replace_card_success_0".equals(tag)) {
            return new DialogReplaceCardSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_replace_card_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESS: {
          if ("layout/dialog_success_0".equals(tag)) {
            return new DialogSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPFOUR: {
          // The four card registration step layouts have separate constants, cases and binding
          // classes. Their indices 40 to 43 follow the alphabetical order of the layout names, so
          // step four is 40 and step one is 41.
          if ("layout/fragment_card_registration_step_four_0".equals(tag)) {
            return new FragmentCardRegistrationStepFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPONE: {
          if ("layout/fragment_card_registration_step_one_0".equals(tag)) {
            return new FragmentCardRegistrationStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTHREE: {
          if ("layout/fragment_card_registration_step_three_0".equals(tag)) {
            return new FragmentCardRegistrationStepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTWO: {
          if ("layout/fragment_card_registration_step_two_0".equals(tag)) {
            return new FragmentCardRegistrationStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSRENEWALSTEPONE: {
          if ("layout/fragment_pass_renewal_step_one_0".equals(tag)) {
            return new FragmentPassRenewalStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_renewal_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSRENEWALSTEPTWO: {
          if ("layout/fragment_pass_renewal_step_two_0".equals(tag)) {
            return new FragmentPassRenewalStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_renewal_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECARDDETAILS: {
          if ("layout/include_card_details_0".equals(tag)) {
            return new IncludeCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTCARDTOOLBAR: {
          if ("layout/include_smart_card_toolbar_0".equals(tag)) {
            return new IncludeSmartCardToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_smart_card_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEAVAILABLEBALANCE: {
          // merge_available_balance is bound here from a single root view like the rest; only the
          // View[] overload takes several roots, and it never builds this class.
          if ("layout/merge_available_balance_0".equals(tag)) {
            return new MergeAvailableBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_available_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPLIEDCARDITEM: {
          if ("layout/row_applied_card_item_0".equals(tag)) {
            return new RowAppliedCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_applied_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBIFERCATIONLIST: {
          // row_bifercation_list is used as spelled. The tag literal, the R.layout field and the
          // InnerLayoutIdLookup key all carry that same spelling, and a change in only one of them
          // would break the match.
          if ("layout/row_bifercation_list_0".equals(tag)) {
            return new RowBifercationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bifercation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBLOCKUNBLOCKCARDDETAILSEXPANDEDVIEW: {
          if ("layout/row_block_unblock_card_details_expanded_view_0".equals(tag)) {
            return new RowBlockUnblockCardDetailsExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_block_unblock_card_details_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARDBLOCKREPLACEREASONITEM: {
          if ("layout/row_card_block_replace_reason_item_0".equals(tag)) {
            return new RowCardBlockReplaceReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_card_block_replace_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOUNTRYSTATECITYLIST: {
          if ("layout/row_country_state_city_list_0".equals(tag)) {
            return new RowCountryStateCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_country_state_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCSPCENTER: {
          if ("layout/row_csp_center_0".equals(tag)) {
            return new RowCspCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_csp_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWENDTOENDCONNECTIVITY: {
          if ("layout/row_end_to_end_connectivity_0".equals(tag)) {
            return new RowEndToEndConnectivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_end_to_end_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQSCHILD: {
          if ("layout/row_faqs_child_0".equals(tag)) {
            return new RowFaqsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_faqs_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQSPARENT: {
          if ("layout/row_faqs_parent_0".equals(tag)) {
            return new RowFaqsParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_faqs_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFARECIRCULAR: {
          if ("layout/row_fare_circular_0".equals(tag)) {
            return new RowFareCircularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fare_circular is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGRIEVANCECHILD: {
          if ("layout/row_grievance_child_0".equals(tag)) {
            return new RowGrievanceChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_grievance_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGRIEVANCEPARENT: {
          if ("layout/row_grievance_parent_0".equals(tag)) {
            return new RowGrievanceParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_grievance_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIDPROOFITEM: {
          if ("layout/row_id_proof_item_0".equals(tag)) {
            return new RowIdProofItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_id_proof_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGEREGISTRATION: {
          if ("layout/row_image_registration_0".equals(tag)) {
            return new RowImageRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLINKEDSMARTCARD: {
          // The row and activity layouts for linked smart cards, indices 63 and 11, have different
          // tags. A row view passed with the activity layout id, or the reverse, is therefore
          // rejected with IllegalArgumentException.
          if ("layout/row_linked_smart_card_0".equals(tag)) {
            return new RowLinkedSmartCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_linked_smart_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPASSTRANSACTIONDETAILSEXPANDEDVIEW: {
          if ("layout/row_pass_transaction_details_expanded_view_0".equals(tag)) {
            return new RowPassTransactionDetailsExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_pass_transaction_details_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRENEWALPASSITEM: {
          if ("layout/row_renewal_pass_item_0".equals(tag)) {
            return new RowRenewalPassItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_renewal_pass_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTEDATA: {
          if ("layout/row_route_data_0".equals(tag)) {
            return new RowRouteDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_route_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHEDROUTE: {
          if ("layout/row_searched_route_0".equals(tag)) {
            return new RowSearchedRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_searched_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDISSUERENEWDETAILSEXPANDEDVIEW: {
          if ("layout/row_smart_card_issue_renew_details_expanded_view_0".equals(tag)) {
            return new RowSmartCardIssueRenewDetailsExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_issue_renew_details_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONDETAILSEXPANDEDVIEW: {
          if ("layout/row_smart_card_transaction_details_expanded_view_0".equals(tag)) {
            return new RowSmartCardTransactionDetailsExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_details_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONPARENT: {
          // row_smart_card_transaction_parent sits at index 70 among the expanded-view layouts
          // because indices follow the alphabetical order of the names.
          if ("layout/row_smart_card_transaction_parent_0".equals(tag)) {
            return new RowSmartCardTransactionParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONTICKETEXPANDEDVIEW: {
          if ("layout/row_smart_card_transaction_ticket_expanded_view_0".equals(tag)) {
            return new RowSmartCardTransactionTicketExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_ticket_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPEXPANDEDVIEW: {
          // top_up here and topup in the next case name two different layouts with two different
          // binding classes. The tag comparison is exact, so a view from one is never accepted by
          // the other's case.
          if ("layout/row_smart_card_transaction_top_up_expanded_view_0".equals(tag)) {
            return new RowSmartCardTransactionTopUpExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_top_up_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPDETAILSEXPANDEDVIEW: {
          if ("layout/row_smart_card_transaction_topup_details_expanded_view_0".equals(tag)) {
            return new RowSmartCardTransactionTopupDetailsExpandedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_topup_details_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTOPUPINFO: {
          if ("layout/row_top_up_info_0".equals(tag)) {
            return new RowTopUpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_top_up_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTYPELIST: {
          if ("layout/row_type_list_0".equals(tag)) {
            return new RowTypeListBindingImpl(component, view);
          }
          // As in every other case, a wrong tag for a recognized layout throws here and never
          // falls back to the null return below.
          throw new IllegalArgumentException("The tag for row_type_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id read back as 0 from the lookup; null signals that this
    // mapper does not handle the layout, rather than reporting an error.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, passed as an array. It follows the same
   * lookup and tag rules as the single-view method but reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, which also keeps the read of views[0]
    // below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an id unknown there is also unknown here
    // and gives null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view method: a recognized layout whose first view has no tag
        // throws RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so after the tag check every call leaves it and returns
      // null, even for a recognized layout; all 75 layouts here are built only through the
      // single-view method.
      switch(localizedLayoutId) {
      }
    }
    // Also the result when the layout id is not in the lookup table.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root view's tag string into its R.layout
   * id, so a caller holding only the view can find which layout it came from. Unknown or null tags
   * give 0, which is not a valid Android resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would simply return null for it, so this early return gives
    // the same 0 result. It also avoids touching InnerLayoutIdLookup, whose table is filled the
    // first time that class is used.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialization,
    // running its static block once. The lookup is an exact, case-sensitive string match:
    // layout/row_type_list_0 returns R.layout.row_type_list.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before unboxing, since unboxing a null for an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its property name using InnerBrLookup. Ids 0 to 43
   * are known here, so 37 returns title, while 44 or any negative id returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Callers get null, not an exception, for any id outside 0 to 43.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Each call builds a new list holding a new base adapters
   * mapper, so the caller may change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares the simple name DataBinderMapperImpl with this
    // one, and importing it would clash with the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested static class it is initialized only on first
   * use, so the table is built the first time convertBrIdToString runs, and class initialization
   * guarantees that happens once even across threads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 43 are contiguous, 44 entries, matching the capacity; SparseArray keeps them
     * sorted and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Key 0 is bound to _all, so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "applicationData");
      sKeys.put(3, "applicationReferenceNumber");
      sKeys.put(4, "appliedCardData");
      sKeys.put(5, "bBlocked");
      sKeys.put(6, "buttonLabel");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "cardBlockData");
      sKeys.put(9, "cardData");
      sKeys.put(10, "cardIssueRenewData");
      sKeys.put(11, "cardTransactionData");
      sKeys.put(12, "click");
      // Ids are assigned in ASCII order of the names, which is why bBlocked sits before
      // buttonLabel: upper-case B sorts ahead of lower-case u. No lookup here depends on that
      // order, only on each id mapping to exactly one name.
      sKeys.put(13, "countryStateCityData");
      sKeys.put(14, "cspCenter");
      sKeys.put(15, "currentBalance");
      sKeys.put(16, "destinationStation");
      sKeys.put(17, "faqModel");
      sKeys.put(18, "faqQuestion");
      sKeys.put(19, "itemClick");
      sKeys.put(20, "label");
      sKeys.put(21, "listener");
      sKeys.put(22, "raiseTicketData");
      sKeys.put(23, "raiseTicketDetails");
      sKeys.put(24, "raiseTicketGroup");
      sKeys.put(25, "reasonData");
      sKeys.put(26, "renewalPassData");
      sKeys.put(27, "replacementFees");
      sKeys.put(28, "routeData");
      sKeys.put(29, "scheduleGeneralHalt");
      sKeys.put(30, "searchedRouteData");
      sKeys.put(31, "selectedLanguage");
      sKeys.put(32, "smartCardInfo");
      sKeys.put(33, "sourceStation");
      sKeys.put(34, "successText");
      sKeys.put(35, "successTitle");
      sKeys.put(36, "ticketData");
      sKeys.put(37, "title");
      sKeys.put(38, "topUpData");
      sKeys.put(39, "totalAmount");
      sKeys.put(40, "transactionAmt");
      sKeys.put(41, "transactionDate");
      sKeys.put(42, "typeData");
      // visibiliity is returned exactly as spelled; the table hands back whatever string was put,
      // with no normalization.
      sKeys.put(43, "visibiliity");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId; like InnerBrLookup, it is initialized
   * once, on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 75 up to 128 buckets, giving a resize threshold of 96
     * at the default 0.75 load factor, so all 75 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Each key is the exact string that the matching case in getDataBinder compares against.
      // Each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same index, so
      // getLayoutId(tag) followed by getDataBinder with that id reaches a case that accepts the
      // same tag. Here layout/activity_applied_smart_card_list_0 leads back to index 1.
      sKeys.put("layout/activity_applied_smart_card_list_0", R.layout.activity_applied_smart_card_list);
      sKeys.put("layout/activity_bus_fare_0", R.layout.activity_bus_fare);
      sKeys.put("layout/activity_card_block_0", R.layout.activity_card_block);
      sKeys.put("layout/activity_card_block_otp_0", R.layout.activity_card_block_otp);
      sKeys.put("layout/activity_card_registration_0", R.layout.activity_card_registration);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_end_to_end_connectivity_0", R.layout.activity_end_to_end_connectivity);
      sKeys.put("layout/activity_faqs_0", R.layout.activity_faqs);
      sKeys.put("layout/activity_grievance_0", R.layout.activity_grievance);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_linked_smart_card_0", R.layout.activity_linked_smart_card);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_my_grievance_0", R.layout.activity_my_grievance);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_raise_ticket_0", R.layout.activity_raise_ticket);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_renew_pass_registration_0", R.layout.activity_renew_pass_registration);
      sKeys.put("layout/activity_renewal_smart_pass_list_0", R.layout.activity_renewal_smart_pass_list);
      sKeys.put("layout/activity_replace_card_details_0", R.layout.activity_replace_card_details);
      sKeys.put("layout/activity_search_replace_card_0", R.layout.activity_search_replace_card);
      sKeys.put("layout/activity_searched_route_list_0", R.layout.activity_searched_route_list);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_smart_card_application_details_0", R.layout.activity_smart_card_application_details);
      sKeys.put("layout/activity_smart_card_details_0", R.layout.activity_smart_card_details);
      sKeys.put("layout/activity_smart_card_recharge_0", R.layout.activity_smart_card_recharge);
      sKeys.put("layout/activity_smart_card_recharge_module_0", R.layout.activity_smart_card_recharge_module);
      sKeys.put("layout/activity_smart_pass_details_0", R.layout.activity_smart_pass_details);
      sKeys.put("layout/activity_track_by_route_0", R.layout.activity_track_by_route);
      sKeys.put("layout/activity_transaction_web_0", R.layout.activity_transaction_web);
      sKeys.put("layout/activity_view_all_transaction_history_0", R.layout.activity_view_all_transaction_history);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/category_bottomsheet_0", R.layout.category_bottomsheet);
      sKeys.put("layout/click_view_balance_0", R.layout.click_view_balance);
      sKeys.put("layout/dialog_block_card_confirmation_0", R.layout.dialog_block_card_confirmation);
      sKeys.put("layout/dialog_new_card_apply_succeed_0", R.layout.dialog_new_card_apply_succeed);
      sKeys.put("layout/dialog_recharge_successful_0", R.layout.dialog_recharge_successful);
      sKeys.put("layout/dialog_reopen_grievance_0", R.layout.dialog_reopen_grievance);
      sKeys.put("layout/dialog_replace_card_success_0", R.layout.dialog_replace_card_success);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      // The four registration step tags map to four distinct resource ids; getLayoutId on
      // layout/fragment_card_registration_step_four_0 returns
      // R.layout.fragment_card_registration_step_four, whose internal index is 40.
      sKeys.put("layout/fragment_card_registration_step_four_0", R.layout.fragment_card_registration_step_four);
      sKeys.put("layout/fragment_card_registration_step_one_0", R.layout.fragment_card_registration_step_one);
      sKeys.put("layout/fragment_card_registration_step_three_0", R.layout.fragment_card_registration_step_three);
      sKeys.put("layout/fragment_card_registration_step_two_0", R.layout.fragment_card_registration_step_two);
      sKeys.put("layout/fragment_pass_renewal_step_one_0", R.layout.fragment_pass_renewal_step_one);
      sKeys.put("layout/fragment_pass_renewal_step_two_0", R.layout.fragment_pass_renewal_step_two);
      sKeys.put("layout/include_card_details_0", R.layout.include_card_details);
      sKeys.put("layout/include_smart_card_toolbar_0", R.layout.include_smart_card_toolbar);
      // The merge_available_balance tag resolves here like the others, so getLayoutId can identify
      // it even though the View[] overload never builds its binding.
      sKeys.put("layout/merge_available_balance_0", R.layout.merge_available_balance);
      sKeys.put("layout/row_applied_card_item_0", R.layout.row_applied_card_item);
      sKeys.put("layout/row_bifercation_list_0", R.layout.row_bifercation_list);
      sKeys.put("layout/row_block_unblock_card_details_expanded_view_0", R.layout.row_block_unblock_card_details_expanded_view);
      sKeys.put("layout/row_card_block_replace_reason_item_0", R.layout.row_card_block_replace_reason_item);
      sKeys.put("layout/row_country_state_city_list_0", R.layout.row_country_state_city_list);
      sKeys.put("layout/row_csp_center_0", R.layout.row_csp_center);
      sKeys.put("layout/row_end_to_end_connectivity_0", R.layout.row_end_to_end_connectivity);
      sKeys.put("layout/row_faqs_child_0", R.layout.row_faqs_child);
      sKeys.put("layout/row_faqs_parent_0", R.layout.row_faqs_parent);
      sKeys.put("layout/row_fare_circular_0", R.layout.row_fare_circular);
      sKeys.put("layout/row_grievance_child_0", R.layout.row_grievance_child);
      sKeys.put("layout/row_grievance_parent_0", R.layout.row_grievance_parent);
      sKeys.put("layout/row_id_proof_item_0", R.layout.row_id_proof_item);
      sKeys.put("layout/row_image_registration_0", R.layout.row_image_registration);
      sKeys.put("layout/row_linked_smart_card_0", R.layout.row_linked_smart_card);
      sKeys.put("layout/row_pass_transaction_details_expanded_view_0", R.layout.row_pass_transaction_details_expanded_view);
      sKeys.put("layout/row_renewal_pass_item_0", R.layout.row_renewal_pass_item);
      sKeys.put("layout/row_route_data_0", R.layout.row_route_data);
      sKeys.put("layout/row_searched_route_0", R.layout.row_searched_route);
      sKeys.put("layout/row_smart_card_issue_renew_details_expanded_view_0", R.layout.row_smart_card_issue_renew_details_expanded_view);
      sKeys.put("layout/row_smart_card_transaction_details_expanded_view_0", R.layout.row_smart_card_transaction_details_expanded_view);
      sKeys.put("layout/row_smart_card_transaction_parent_0", R.layout.row_smart_card_transaction_parent);
      sKeys.put("layout/row_smart_card_transaction_ticket_expanded_view_0", R.layout.row_smart_card_transaction_ticket_expanded_view);
      sKeys.put("layout/row_smart_card_transaction_top_up_expanded_view_0", R.layout.row_smart_card_transaction_top_up_expanded_view);
      // Kept distinct from the top_up key just above; the two differ only by an underscore and
      // lead to different layouts.
      sKeys.put("layout/row_smart_card_transaction_topup_details_expanded_view_0", R.layout.row_smart_card_transaction_topup_details_expanded_view);
      sKeys.put("layout/row_top_up_info_0", R.layout.row_top_up_info);
      // Last of the 75 keys. A repeated key would make HashMap.put replace the earlier value
      // instead of adding an entry, so a duplicated tag here would silently send one layout's tag
      // to another resource id.
      sKeys.put("layout/row_type_list_0", R.layout.row_type_list);
    }
  }
}
