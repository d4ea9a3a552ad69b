/*
 * Drives the smart-card forms screen the way a user does: it opens the list, taps a form's title
 * to check the viewer intent, then taps the download icon, grants the storage request by hand, and
 * waits for the saved PDF and the chooser that opens it. setUp starts the server and stores the
 * signed-in user before any activity is built, and tearDown resets the server's smart-card data
 * for the next test. The checks run in order: the chooser is read only after the toast reports
 * that the download finished.
 */
package com.torrazo.ctulivetrack.smartcard;

import static com.torrazo.ctulivetrack.smartcard.CardFlow.idleUntil;
import static com.torrazo.ctulivetrack.smartcard.CardFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.DeviceStorage;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardApplicationFormActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The application forms, opened in the web viewer or downloaded into Downloads. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationFormsTest {

    @Before
    public void setUp() {
        CardFlow.signIn();
    }

    @After
    public void tearDown() {
        CardFlow.leave();
    }

    @Test
    public void formIsOpenedAndDownloaded() throws Exception {
        DeviceStorage.layOut();
        SmartCardApplicationFormActivity forms = Robolectric.buildActivity(SmartCardApplicationFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartCardApplicationFormActivity.class)).setup().get();
        RecyclerView rows = forms.findViewById(R.id.rv_smart_card_form_list);
        // tapRow waits until a row with this title has been laid out, so it also serves as the
        // wait for the server's form list. The taps that follow act on the title and the icon
        // inside that row.
        tapRow(rows, "Student pass application");
        // a tap on the row's title (the row itself holds the title and the download icon)
        View row = rows.getChildAt(1);
        // Taking child 1 relies on the student pass form being the second row after layout.
        row.findViewById(R.id.tv_form_title).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call
        // that reads the chooser gets the chooser and not this viewer intent.
        Intent open = shadowOf(forms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The form's PDF address is wrapped in the Google Docs viewer with embedded=true, so
        // tapping the title opens a page rather than the raw file.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://smartcard-api.example/docs/form-2.pdf", open.getDataString());

        // the download asks for storage first
        row.findViewById(R.id.iv_download).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(forms).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Granting on the shadow application means later permission checks by the activity
        // succeed. Calling onRequestPermissionsResult alone would only deliver the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        forms.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // idleUntil runs the main looper up to 1000 times with 10 ms sleeps, which gives the
        // download roughly ten seconds to post this toast.
        idleUntil(() -> "form-2.pdf downloaded to Download folder".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "form-2.pdf");
        // ISO-8859-1 maps every byte to one char, so the binary PDF decodes without error and its
        // header and title text stay searchable.
        String pdf = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Student pass application"));
        Intent chooser = shadowOf(forms).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a content URI. Querying it checks that the provider reports the saved
        // file's own name and byte length, not merely that a URI exists.
        try (Cursor opened = forms.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(opened.moveToFirst());
            assertEquals(saved.getName(), opened.getString(opened.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), opened.getLong(opened.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
