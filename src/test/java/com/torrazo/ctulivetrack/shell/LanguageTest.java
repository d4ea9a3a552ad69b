package com.torrazo.ctulivetrack.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import stubserver.StubServer;

/** J2: the language picked on the language screen is the one of the screens opened after it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void hindiPickedFromHomeAppliesToTheNextScreen() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, openEntry(home, R.string.home_language)).setup().get();
        assertEquals("Select Language", ((TextView) language.findViewById(R.id.tv_language_title)).getText().toString());
        assertEquals(true, ((RadioButton) language.findViewById(R.id.rb_english)).isChecked());

        language.findViewById(R.id.rb_hindi).performClick();
        assertEquals("hi", LocaleManager.getLanguage(language));
        assertEquals("भाषा चुनें", ((TextView) language.findViewById(R.id.tv_language_title)).getText().toString());
        language.findViewById(R.id.img_back).performClick();

        HomeActivity homeAgain = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LanguageActivity next = Robolectric.buildActivity(LanguageActivity.class, openEntry(homeAgain, R.string.home_language)).setup().get();
        assertEquals("भाषा चुनें", ((TextView) next.findViewById(R.id.tv_language_title)).getText().toString());
        assertEquals(true, ((RadioButton) next.findViewById(R.id.rb_hindi)).isChecked());
        LocaleManager.setLanguage(next, "en");
    }

    private static Intent openEntry(HomeActivity home, int label) {
        LinearLayout entries = home.findViewById(R.id.ll_home_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button entry = (Button) entries.getChildAt(i);
            if (entry.getText().toString().equals(home.getString(label))) {
                entry.performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }
}
