/*
 * Lists fare circulars from the StubServer, opens one in the document web view and downloads its
 * PDF into a "CTU Live Track" folder under the public downloads directory. The first test follows
 * a title tap into BusFareDocumentWebViewActivity, checks that the viewer URL wraps the circular's
 * PDF link, and downloads with the permission already granted. The second drives the list's own
 * download button through a denial and then a grant of the storage permission. It then reads the
 * shared file back through the content resolver.
 */
package com.torrazo.ctulivetrack.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.DeviceStorage;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.bus_fare.BusFareActivity;
import com.torrazo.ctulivetrack.activity.bus_fare.BusFareDocumentWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** Fare circulars listed, one opened in the document screen, downloaded as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class FareCircularsTest {

    /**
     * Every download in these tests waits on this permission being granted to the shadow
     * application.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Returns the fare screen only after the three circulars have arrived, so callers can take
     * rows at once.
     */
    private static BusFareActivity listed() {
        BusFareActivity screen = Robolectric.buildActivity(BusFareActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_circular_list);
        Screens.idleUntil(() -> Screens.rows(list) == 3);
        return screen;
    }

    private static View row(BusFareActivity screen, int position) {
        return Screens.row(screen.findViewById(R.id.rv_circular_list), position);
    }

    /**
     * The file name is the title with its spaces removed plus .pdf, so "AC and electric AC fares"
     * is saved as ACandelectricACfares.pdf.
     */
    private static File downloaded(String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "CTU Live Track"), name);
    }

    /**
     * ISO-8859-1 maps every byte to one char, so the binary PDF reads without decoding errors and
     * its ASCII header and text can be searched.
     */
    private static String text(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void titleOpensTheCircularWhoseDownloadSavesItsPdf() throws Exception {
        BusFareActivity screen = listed();
        TextView title = row(screen, 1).findViewById(R.id.tv_fare_circular_title);
        assertEquals("AC and electric AC fares", title.getText().toString());
        title.performClick();

        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusFareDocumentWebViewActivity.class.getName(), open.getComponent().getClassName());
        // A started intent is only recorded, not launched, so building the activity from it is how
        // the test reaches the document screen.
        BusFareDocumentWebViewActivity document = Robolectric.buildActivity(BusFareDocumentWebViewActivity.class, open).setup().get();
        assertEquals("AC and electric AC fares",
                ((TextView) document.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The circular's PDF URL is embedded in the Google Docs viewer URL that the WebView loads.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://transit-api.example/docs/fare-circular-2.pdf",
                shadowOf((WebView) document.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Granting before the click lets the download go ahead with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        document.findViewById(R.id.iv_download).performClick();
        File pdf = downloaded("ACandelectricACfares.pdf");
        // Waits for the toast that names the saved path; String.valueOf turns a missing toast into
        // "null" so the check simply fails until it appears.
        Screens.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(pdf.getPath()));
        assertTrue(text(pdf).startsWith("%PDF"));
        assertTrue(text(pdf).contains("AC fare: Rs 15 for the first stage"));
    }

    /** The list's own download asks for storage first: a grant resumes it, a lasting denial offers settings. */
    @Test
    public void listDownloadWaitsForStoragePermission() throws Exception {
        DeviceStorage.layOut();
        File pdf = downloaded("Farerevisionforordinarybuses.pdf");
        BusFareActivity denied = listed();
        row(denied, 0).findViewById(R.id.iv_download).performClick();
        assertEquals(STORAGE, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        // Calls the result callback directly with a denial, as the system would after the request
        // dialog, using request code 0.
        denied.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog neverAsk = ShadowDialog.getLatestDialog();
        // The dialog for a denial that will not be asked again is an AppCompat AlertDialog, so its
        // message sits in android.R.id.message.
        assertTrue(neverAsk instanceof AlertDialog && neverAsk.isShowing());
        assertEquals(denied.getString(R.string.permission_storage_never_ask),
                ((TextView) neverAsk.findViewById(android.R.id.message)).getText().toString());
        // The denial left no file behind.
        assertFalse(pdf.exists());

        BusFareActivity granted = listed();
        row(granted, 0).findViewById(R.id.iv_download).performClick();
        // The grant is recorded on the application as well as reported to the callback, so any
        // later permission check passes too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        granted.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // Drops the intent started for the permission request so the next started activity read is
        // the share chooser.
        shadowOf(granted).clearNextStartedActivities();   // the permission request
        Screens.idleUntil(() -> shadowOf(granted).peekNextStartedActivity() != null);
        Intent share = shadowOf(granted).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent, whose stream extra is the content URI of the saved
        // PDF.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Querying that URI gives its OpenableColumns, whose name and size must match the
        // downloaded file.
        try (Cursor shared = granted.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(pdf.getName(), shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(pdf.length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertTrue(text(pdf).contains("Ordinary fare: Rs 10 for the first stage"));
    }
}
