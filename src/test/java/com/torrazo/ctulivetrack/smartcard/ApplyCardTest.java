/*
 * Walks a new personalized-card application end to end: from the smart-card menu to the
 * applied-card list, through the four-step registration form, the OTP screen and the payment
 * screen. It then checks the application the server holds and goes back to the list. setUp writes
 * two PNG files into the public Pictures folder so the file picker has images to list. pick
 * answers the permission request, drives the picker and feeds its result back to the form. The
 * steps are fragments shown and hidden inside one activity, so step and stepAfter locate whichever
 * fragment is visible. The second test checks that bad answers raise field errors or a toast and
 * leave the form on its current step.
 */
package com.torrazo.ctulivetrack.smartcard;

import static com.torrazo.ctulivetrack.smartcard.CardFlow.dialogShowing;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.idleUntil;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.next;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardOtpVerificationActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeModuleActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.TransactionWebActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.AppliedCardListActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.NewSmartCardRegistrationActivity;
import com.vincent.filepicker.activity.ImagePickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.SmartCardApi;
import stubserver.StubServer;

/** Apply for a personalized card in four steps, with ID-proof images from the file picker, OTP, upload and payment. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCardTest {

    @Before
    public void setUp() throws Exception {
        // signIn runs first so the server is up and the user's mobile number is stored before any
        // screen reads it.
        CardFlow.signIn();
        // two photos on the phone for the picker to offer
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is needed because the public Pictures directory may not exist yet in the test's
        // sandboxed storage.
        pictures.mkdirs();
        for (String name : new String[] {"aadhaar.png", "me.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // The two images get different fills so their files differ; the picker is searched by
            // file name in any case.
            bitmap.eraseColor(name.startsWith("me") ? 0xFF3366CC : 0xFFCC9933);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @After
    public void tearDown() {
        CardFlow.leave();
    }

    @Test
    public void applicationIsUploadedAndListedAfterTheOtp() throws Exception {
        // the menu the home screen's "Smart card" opens, then "My Applications"
        SmartCardRechargeModuleActivity menu = Robolectric.buildActivity(SmartCardRechargeModuleActivity.class).setup().get();
        menu.findViewById(R.id.cv_registration).performClick();
        // The list is built from the exact intent the menu started, so any extras the menu set
        // reach it.
        ActivityController<AppliedCardListActivity> list = Robolectric.buildActivity(AppliedCardListActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        View newApplication = list.get().findViewById(R.id.btn_new_application);
        // The new-application button becomes visible only after the list has loaded, so the click
        // waits for that.
        idleUntil(() -> newApplication.getVisibility() == View.VISIBLE);
        newApplication.performClick();
        NewSmartCardRegistrationActivity form = next(list.get(), NewSmartCardRegistrationActivity.class);

        // step 1: the profile is filled in; the date of birth comes from the picker
        View step = step(form);
        // The field shows CardFlow.MOBILE, the value signIn stored as USER_MOBILE_NO, which shows
        // the form is prefilled from the saved user.
        assertEquals(CardFlow.MOBILE, ((EditText) step.findViewById(R.id.tie_mobile_number)).getText().toString());
        step.findViewById(R.id.tie_dob).performClick();
        DatePickerDialog dob = (DatePickerDialog) dialogShowing();
        // DatePicker months are zero-based, so month 3 is April. The field then reads
        // day/month+1/year without padding, giving "12/4/1990".
        dob.updateDate(1990, 3, 12);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date-set callback posted by the button click run before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12/4/1990", ((EditText) step.findViewById(R.id.tie_dob)).getText().toString());
        ((android.widget.RadioButton) step.findViewById(R.id.rb_female)).setChecked(true);
        step.findViewById(R.id.btn_next).performClick();

        // step 2: its ID-proof types arrive before anything is picked, and the app takes them without
        // an error (a new application has no card type yet); then card type (its first category
        // comes preselected), ID proof, both sides and a photo
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream reported = new java.io.ByteArrayOutputStream();
        // stderr is redirected while step 2 loads so that any printed stack trace can be caught.
        // The finally block restores the real stream even if the wait times out.
        System.setErr(new java.io.PrintStream(reported, true));
        try {
            step = stepAfter(form, step);
            // The step's loading dialog closing means the ID-proof reply has been handled.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setErr(err);
        }
        // The captured output is used as the assertion message, so a failure shows the trace that
        // was printed.
        assertFalse(reported.toString(), reported.toString().contains("Exception"));
        step.findViewById(R.id.tie_card_type).performClick();
        // Every choice sheet on the form uses the same rv_type_list, so one tapRow call serves
        // card type, ID proof, city, top-up and centre alike.
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Personalized");
        EditText category = step.findViewById(R.id.tie_card_category);
        // The category is filled in after the card type reply arrives, so the test waits for
        // "General" instead of reading the field at once.
        idleUntil(() -> category.getText().toString().equals("General"));
        step.findViewById(R.id.tie_id_proof).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Aadhaar card");
        ((EditText) step.findViewById(R.id.tie_id_no)).setText("123412341234");
        RecyclerView slots = step.findViewById(R.id.rv_id_proof_image);
        // Only the first slot expects a permission request. Once it is granted, the later taps go
        // straight to the picker.
        pick(form, () -> slot(slots, 0).performClick(), "aadhaar.png", true);
        pick(form, () -> slot(slots, 1).performClick(), "aadhaar.png", false);
        View passport = step.findViewById(R.id.include_passport_photo);
        pick(form, () -> passport.findViewById(R.id.iv_id_proof).performClick(), "me.png", false);
        // The delete icon appears only after the picked photo reaches the slot, which confirms
        // that the picker's result was delivered.
        assertEquals(View.VISIBLE, passport.findViewById(R.id.iv_delete).getVisibility());
        step.findViewById(R.id.btn_next).performClick();

        // step 3: address, the country and state preselected
        step = stepAfter(form, step);
        View address = step;
        // Country and state arrive from the server after the step opens. Waiting for "Chandigarh"
        // ensures the city list is loaded before the city field is tapped.
        idleUntil(() -> ((EditText) address.findViewById(R.id.tie_state)).getText().toString().equals("Chandigarh"));
        ((EditText) step.findViewById(R.id.tie_address)).setText("House 7, Sector 15");
        ((EditText) step.findViewById(R.id.tie_pincode)).setText("160015");
        step.findViewById(R.id.tie_city).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Chandigarh");
        step.findViewById(R.id.btn_next).performClick();

        // step 4: the fees of a personalized card (50 + 100 top-up + 18% GST on both = 177) and a CSP centre
        step = stepAfter(form, step);
        TextView toPay = step.findViewById(R.id.tvFinalAmountValue);
        idleUntil(() -> toPay.getText().length() > 0);
        assertEquals("177", toPay.getText().toString());
        EditText fee = step.findViewById(R.id.tie_card_issuance_fees);
        // The issuance fee must be in place before a top-up is chosen, since the amount paid is
        // checked right after the pick.
        idleUntil(() -> fee.getText().length() > 0);
        step.findViewById(R.id.tie_initial_top_up).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "200");
        // The amount paid adds the issuance fee to the chosen top-up with no tax: 50 + 200 = 250.
        // The payment that follows still carries the 177 total shown earlier.
        assertEquals("250", ((EditText) step.findViewById(R.id.tie_amount_paid)).getText().toString());
        step.findViewById(R.id.tie_csp_center).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Railway Station counter");
        step.findViewById(R.id.btn_apply).performClick();

        // The last code is recorded before the OTP screen sends its own, so the wait below can
        // tell a fresh code from a leftover one. The recorded value may be null.
        String before = StubServer.lastOtp(CardFlow.MOBILE);
        SmartCardOtpVerificationActivity otp = next(form, SmartCardOtpVerificationActivity.class);
        idleUntil(() -> StubServer.lastOtp(CardFlow.MOBILE) != null && !StubServer.lastOtp(CardFlow.MOBILE).equals(before));
        CardFlow.enterOtp(otp, StubServer.lastOtp(CardFlow.MOBILE));
        otp.findViewById(R.id.btn_done).performClick();
        Dialog applied = dialogShowing();
        String shown = CardFlow.text(applied.getWindow().getDecorView());
        // (?s) lets . match line breaks, and the greedy leading .* keeps the last APP-plus-digits
        // token. For example, "Ref APP123 amount 177" becomes "APP123". If no token is found, the
        // whole text is returned unchanged.
        String ref = shown.replaceAll("(?s).*(APP\\d+).*", "$1");
        assertTrue(shown, shown.contains("177"));
        applied.findViewById(R.id.btn_ok).performClick();

        TransactionWebActivity pay = next(otp, TransactionWebActivity.class);
        // The payment screen receives the full 177, not just the top-up.
        assertEquals(177, pay.getIntent().getIntExtra("topup_amount", 0));
        // The server files payments under the application reference read from the dialog.
        Map<String, Object> payment = SmartCardApi.PAYMENTS.get(ref);
        assertEquals(177, payment.get("amount"));
        // the server holds the application with the three pictures the app sent
        com.google.gson.JsonObject held = CardFlow.post("https://cardservice.example//api/SmartCard/GetSmartCardApplicationRequestDetails",
                "{\"strApplicationRefNo\":\"" + ref + "\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("123412341234", held.get("strIDProofNo").getAsString());
        assertEquals("Female", held.get("strGender").getAsString());
        assertEquals("50", held.get("intCardIssuanceFee").getAsString());
        // Each picture field holds a URL. A non-empty body fetched from it shows the image was
        // uploaded and stored.
        for (String picture : new String[] {"strPhotoProof", "strIDProof", "strIDProofBackSide"})
            assertTrue(picture, CardFlow.get(held.get(picture).getAsString()).length > 0);
        // The list is paused and stopped as if the later screens covered it. returnTo then checks
        // the CLEAR_TOP and singleTop setup, delivers the intent, resumes the list and waits for
        // its reload.
        CardFlow.returnTo(list.pause().stop(), otp);
        // tapRow waits until the new reference appears, which shows the reloaded list includes the
        // application.
        tapRow(list.get().findViewById(R.id.rv_applied_smart_card), ref);
        assertTrue(CardFlow.text(list.get().findViewById(R.id.rv_applied_smart_card)).contains("Payment pending"));
    }

    @Test
    public void badAnswersKeepTheFormOnItsStep() {
        // The form is built directly, without the menu or list, because only its validation is
        // under test.
        NewSmartCardRegistrationActivity form = Robolectric.buildActivity(NewSmartCardRegistrationActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewSmartCardRegistrationActivity.class)).setup().get();
        View one = step(form);
        ((EditText) one.findViewById(R.id.tie_email)).setText("asha.mail.example");
        ((EditText) one.findViewById(R.id.tie_mobile_number)).setText("12345");
        Calendar young = Calendar.getInstance();
        young.add(Calendar.YEAR, -3);
        ((EditText) one.findViewById(R.id.tie_dob)).setText(young.get(Calendar.DAY_OF_MONTH) + "/" + (young.get(Calendar.MONTH) + 1) + "/" + young.get(Calendar.YEAR));
        one.findViewById(R.id.btn_next).performClick();
        assertEquals(form.getString(R.string.val_email_format_msg), error(one, R.id.til_email));
        assertEquals(form.getString(R.string.enter_valid_mobile_number), error(one, R.id.til_mobile_number));
        assertEquals(form.getString(R.string.age_restriction_msg), error(one, R.id.til_dob));
        // Getting the same view back means the failed checks did not advance the form.
        assertEquals(one, step(form));

        ((EditText) one.findViewById(R.id.tie_email)).setText("asha@mail.example");
        ((EditText) one.findViewById(R.id.tie_mobile_number)).setText(CardFlow.MOBILE);
        ((EditText) one.findViewById(R.id.tie_dob)).setText("1/1/2000");
        one.findViewById(R.id.btn_next).performClick();
        // With valid email, mobile and date, step one gives way to step two.
        View two = stepAfter(form, one);
        two.findViewById(R.id.tie_card_type).performClick();
        tapRow(dialogShowing().findViewById(R.id.rv_type_list), "Personalized");
        // the number must fit the proof type: 12 digits for Aadhaar, 10 characters for PAN or voter ID, 8 for a passport
        for (String[] proof : new String[][] {{"Aadhaar card", "12341234123", "adhar_validation"}, {"PAN card", "ABC12", "pancard_validation_new"},
                {"Voter ID", "XYZ1234", "voterid_validationnew"}, {"Passport", "P123456", "passport_validationnew"}}) {
            two.findViewById(R.id.tie_id_proof).performClick();
            tapRow(dialogShowing().findViewById(R.id.rv_type_list), proof[0]);
            ((EditText) two.findViewById(R.id.tie_id_no)).setText(proof[1]);
            two.findViewById(R.id.btn_next).performClick();
            // getIdentifier returns 0 for an unknown name, and getString then throws, so a
            // misspelled resource name fails loudly.
            assertEquals(form.getString(form.getResources().getIdentifier(proof[2], "string", form.getPackageName())), error(two, R.id.til_id_no));
        }
        ((EditText) two.findViewById(R.id.tie_id_no)).setText("P1234567");
        two.findViewById(R.id.btn_next).performClick();
        assertEquals(form.getString(R.string.please_select_id_proof_images), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(two, step(form));
    }

    private static String error(View step, int layout) {
        // String.valueOf turns an absent error into "null" instead of throwing, so an assertion on
        // a missing error fails with a readable message.
        return String.valueOf(((com.google.android.material.textfield.TextInputLayout) step.findViewById(layout)).getError());
    }

    /** The step on screen: the fragment in the container that is not hidden. */
    static View step(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so show and hide changes are
        // visible to the search.
        shadowOf(Looper.getMainLooper()).idle();
        View found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden() && f.getView() != null) found = f.getView();
        return found;
    }

    static View stepAfter(FragmentActivity activity, View previous) {
        // Any other view, including null during a transition, ends the wait. step is then called
        // again so the returned view is current.
        idleUntil(() -> step(activity) != previous);
        return step(activity);
    }

    private static View slot(RecyclerView slots, int position) {
        // layout always returns false, so this condition only becomes true once a holder exists.
        // Each failed check forces a 1080x600 layout, because RecyclerView creates holders only
        // during layout.
        idleUntil(() -> slots.findViewHolderForAdapterPosition(position) != null || layout(slots));
        return slots.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_id_proof);
    }

    private static boolean layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 600);
        return false;
    }

    /**
     * Taps an image slot; the first time the app asks for storage and camera, the user allows it,
     * then picks the named picture in the picker and the app gets it back.
     */
    static void pick(FragmentActivity activity, Runnable tap, String picture, boolean asksFirst) {
        ShadowActivity shadow = shadowOf(activity);
        // The tap may either request permission or start the picker at once, so the looper is
        // idled before the shadow is inspected.
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        if (asksFirst) {
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // Every requested permission gets PERMISSION_GRANTED, however many the activity asks
            // for.
            int[] granted = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // startActivityForResult also records the intent in the plain started queue. Popping it
        // here keeps a later next() from finding the picker instead of the screen it expects.
        shadow.getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), started.intent.getComponent().getClassName());
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, started.intent).setup().get();
        // The picker's list is reached through its layout: the content view, then its first child,
        // then that child's second child.
        ListView images = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        int at = -1;
        // at becomes the position of the image with the given name, so the picker's ordering does
        // not matter.
        for (int i = 0; i < images.getCount(); i++)
            if (((com.vincent.filepicker.filter.entity.ImageFile) images.getItemAtPosition(i)).getName().equals(picture)) at = i;
        images.performItemClick(null, at, at);
        assertTrue(picker.isFinishing());
        // receiveResult hands the picker's result code and intent to the form's onActivityResult,
        // as if the picker had returned.
        shadow.receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The always-true condition simply runs the main looper so the form finishes handling the
        // result.
        idleUntil(() -> true);
    }
}
