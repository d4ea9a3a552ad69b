package com.torrazo.ctulivetrack;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrazo.ctulivetrack.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The app's start (README): launches MainActivity as Android would, follows the screens it opens
 * (the intro is skipped on a first run), prints the texts on screen and writes target/start/*.png.
 * With -Dstart.tap=LABEL it then taps the home entry or button with that text and shows the next
 * screen (several labels: separated by ';', each tapped on the screen shown last if it has it, else
 * on the home screen; "back" presses Back there and shows the home screen again, as it is then).
 * Run: mvn -q test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    /** The screen follow() built last (the home screen after the start). */
    private ActivityController<? extends Activity> last;

    @Test
    public void start() throws Exception {
        StubServer.start();
        device();
        last = Robolectric.buildActivity(MainActivity.class).setup();
        Activity shown = follow(last.get());
        ActivityController<? extends Activity> home = last;
        for (String tap : System.getProperty("start.tap", "").split(";")) {
            if (tap.isEmpty()) {
                continue;
            }
            if (tap.equals("back")) {
                shown.onBackPressed();
                settle();
                show(shown = home.get());
                continue;
            }
            Activity on = find(shown.getWindow().getDecorView(), tap) != null ? shown : home.get();
            View target = find(on.getWindow().getDecorView(), tap);
            if (target == null) {
                throw new AssertionError("nothing labelled " + tap + " on " + on.getClass().getSimpleName());
            }
            target.performClick();
            shown = follow(on);
        }
    }

    /** What a phone has that Robolectric leaves empty: a device id and a position (ISBT Sector 17). */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4608");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.7399);
        here.setLongitude(76.7827);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Follows the activities each screen starts until one stays, then shows it. */
    private Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 10; i++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            if (next.getComponent().getClassName().endsWith("ViewPagerActivity")) {
                Activity intro = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                show(intro);
                intro.findViewById(R.id.tvskip).performClick();
                activity = intro;
                continue;
            }
            last = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            activity = last.get();
        }
        settle();
        show(activity);
        return activity;
    }

    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
