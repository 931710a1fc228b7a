/*
 * Checks the start of the app. SplashActivity runs full screen, asks for two permissions and opens
 * MainActivity exactly 5 s after the answer, whether permission is granted or denied. MainActivity
 * then shows the bundled categories, and a second start keeps the database that the first start
 * created.
 */
package com.peltaro.bnea;

import android.Manifest;
import android.view.WindowManager;

import com.peltaro.bnea.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAsksForPermissionsAndOpensMainActivityFiveSecondsAfterEitherAnswer() {
        // Both answers run inside one test, each with its own SplashActivity.
        for (boolean accept : new boolean[]{false, true}) {
            SplashActivity splash = Screens.splash(accept);
            assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
            // Advancing 4900 ms and then 100 ms brackets the 5 s delay: nothing has started just
            // before it, and MainActivity has started just after it.
            ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
            // This is also null because Screens.splash has already consumed the permission
            // activity.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void mainActivityShowsTheBundledCategoriesAndKeepsTheAppDatabaseOnASecondStart() {
        MainActivity main = Screens.startFromLauncher();
        assertTrue(Screens.shown(main) instanceof MainCategoryFragment);
        assertEquals(Arrays.asList("Reading", "Quiz"), Screens.rowTexts(Screens.shown(main).getView()));

        DBAdapter db = new DBAdapter(main).open();
        // Leaves a mark, latest_id 7 on the first entry of category 1, which a rebuilt database
        // would lose.
        db.update_content_bookmark("1", "1", "7");
        Screens.start(null);
        // After the second start the counts are unchanged, with 2 categories, 2 reading entries, 2
        // quiz sets in category 2 and 3 questions in set 1, and the 7 is kept.
        assertEquals(2, db.getAllCategoryItems().size());
        assertEquals(2, db.getAllSubCatContentItems("1").size());
        assertEquals("7", db.getAllSubCatContentItems("1").get(0).getLatest_id());
        assertEquals(2, db.getAllSubMcqItems("2").size());
        assertEquals(3, db.getAllSubMcqQuestionItems("1").size());
    }
}
