/*
 * Switches the app language from home to Punjabi and back to English. After each switch it checks
 * home's notice, home's entry labels and the language screen itself. openEntry finds a home entry
 * by its visible label, so labels must be in the current language for the lookup to work. notice
 * polls until home, possibly rebuilt after the change, shows the server's notice. The HomeActivity
 * controller is kept throughout because home.get() is read again after each return.
 */
package com.torrazo.ctulivetrack.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LanguageActivity;
import com.torrazo.ctulivetrack.utils.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The language picked on the language screen is the one of home (labels and notice) and of the screens opened after it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void punjabiPickedFromHomeAppliesToHomeAndEnglishBringsItBack() throws InterruptedException {
        StubServer.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("Buses on route 13 run via Tribune Chowk during road works.", notice(home));
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, openEntry(home.get(), "Choose language")).setup().get();
        assertEquals("Select Language", ((TextView) language.findViewById(R.id.tv_language_title)).getText().toString());
        // English is the selected language at the start.
        assertEquals(true, ((RadioButton) language.findViewById(R.id.rb_english)).isChecked());

        language.findViewById(R.id.rb_punjabi).performClick();
        // Picking Punjabi stores the code "pa" at once and retitles the open screen without
        // leaving it.
        assertEquals("pa", LocaleManager.getLanguage(language));
        assertEquals("ਭਾਸ਼ਾ ਚੁਣੋ", ((TextView) language.findViewById(R.id.tv_language_title)).getText().toString());
        language.findViewById(R.id.img_back).performClick();

        // back on home, built again in Punjabi: its notice, and its entry that opens the language screen
        assertEquals("ਸੜਕ ਦੇ ਕੰਮ ਦੌਰਾਨ ਰੂਟ 13 ਦੀਆਂ ਬੱਸਾਂ ਟ੍ਰਿਬਿਊਨ ਚੌਕ ਰਾਹੀਂ ਚੱਲਣਗੀਆਂ।", notice(home));
        // The entry is found by its Punjabi label; with English labels still in place, openEntry
        // would click nothing and return null.
        LanguageActivity next = Robolectric.buildActivity(LanguageActivity.class, openEntry(home.get(), "ਭਾਸ਼ਾ ਚੁਣੋ")).setup().get();
        assertEquals("ਭਾਸ਼ਾ ਚੁਣੋ", ((TextView) next.findViewById(R.id.tv_language_title)).getText().toString());
        // The language screen, opened again, shows Punjabi as the checked choice.
        assertEquals(true, ((RadioButton) next.findViewById(R.id.rb_punjabi)).isChecked());

        next.findViewById(R.id.rb_english).performClick();
        next.findViewById(R.id.img_back).performClick();
        // Once English is picked again, the notice is back in English and the English label finds
        // the entry once more.
        assertEquals("Buses on route 13 run via Tribune Chowk during road works.", notice(home));
        assertNotNull(openEntry(home.get(), "Choose language"));
    }

    /** The home notice once the server's reply has arrived (home may have been built again first). */
    private static String notice(ActivityController<HomeActivity> home) throws InterruptedException {
        // The do-while idles the looper at least once, so a home rebuilt by the language change
        // can post its new views before visibility is checked. After ten seconds the loop gives up
        // and returns whatever text is shown.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (home.get().findViewById(R.id.tv_home_notice).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end);
        return ((TextView) home.get().findViewById(R.id.tv_home_notice)).getText().toString();
    }

    /**
     * Clicks every entry whose text equals the label exactly; if none matches, nothing is clicked
     * and the result is null. Each child is cast to Button, so any other kind of child throws.
     */
    private static Intent openEntry(HomeActivity home, String label) {
        LinearLayout entries = home.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(label)) {
                entry.performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }
}
