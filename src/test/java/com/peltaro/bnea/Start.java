/*
 * Goes through the full launcher start and prints the category grid's row texts and the drawer's
 * texts for a person to read; it asserts nothing.
 */
package com.peltaro.bnea;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: SplashActivity from the launcher, the
 * permission request answered, 5 s passed, then what MainActivity shows.
 * Run it with: mvn -B -q test -Dtest=Start 2>/dev/null
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = Screens.startFromLauncher();
        View grid = Screens.shown(main).getView();
        System.out.println("Categories: " + Screens.rowTexts(grid));
        System.out.println("Drawer: " + Screens.texts(main.findViewById(R.id.nav_view)));
    }
}
