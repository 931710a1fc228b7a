/*
 * Provides the static helpers that every test here shares. The helpers start SplashActivity or
 * MainActivity, tap views, send Back, and read which fragment fills R.id.frame and what its list
 * rows show. Each action ends with idle, which runs the main looper ahead so that posted and
 * delayed work is done before a test asserts. The list readers force a layout, because without one
 * a RecyclerView under Robolectric has no attached rows to read.
 */
package com.peltaro.bnea;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: the launcher's start, taps, Back, and what
 * the screens show.
 */
final class Screens {

    private Screens() {
    }

    /** Starts SplashActivity from the launcher and answers its permission request. */
    static SplashActivity splash(boolean accept) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the request itself is started as an activity of the permission controller
        shadowOf(splash).getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Builds one result per requested permission, either all granted or all denied.
        Arrays.fill(results, accept ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (accept) {
            // Granting on the application as well keeps checkSelfPermission in step with the
            // results handed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    /** The launcher's whole start: the splash, its 5 s, and the activity that it then starts. */
    static MainActivity startFromLauncher() {
        SplashActivity splash = splash(true);
        // Runs every task due within the next 5 s, including the splash's delayed start of
        // MainActivity.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static MainActivity start(Intent intent) {
        // setup drives create, start and resume, and idle then runs the work that MainActivity
        // posted while starting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Runs what is due, including the taps that the list adapters hand on 200 ms late. */
    static void idle() {
        // 300 ms covers the 200 ms delay with room to spare; anything posted further ahead stays
        // queued.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Lets the drawer's slide run, as the frames drawn on a device would. */
    static void frames(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // 30 frames of 16 ms, about 480 ms in all; computeScroll after each one advances the
        // drawer's settle animation that drawing would drive on a device.
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static void back(Activity activity) {
        // Both key events are sent because an Activity acts on Back when the key is released after
        // it has seen the press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static Fragment shown(MainActivity main) {
        // Returns the fragment currently in R.id.frame; dialog fragments such as the quiz are
        // never found here.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The rows of the list on screen, each as the texts that it shows. */
    static List<View> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Measuring and laying out at 1080 by 4000 px makes the RecyclerView bind and attach its
        // rows; rows lying beyond 4000 px would not be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static View row(View screen, String text) {
        for (View row : rows(screen)) {
            // Matches a whole trimmed text, not a substring, and the first matching row wins.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The drawer's item with the given title. */
    static View drawerItem(MainActivity main, String title) {
        // Searches only the direct children of nav_view, which is where the NavigationView used
        // here puts one row per menu item.
        ViewGroup drawer = main.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (texts(drawer.getChildAt(i)).contains(title)) {
                return drawer.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    static List<String> rowTexts(View screen) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(screen)) {
            texts.addAll(texts(row));
        }
        return texts;
    }

    /**
     * Walks the view tree depth first and trims each text; views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static String text(View root, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }
}
