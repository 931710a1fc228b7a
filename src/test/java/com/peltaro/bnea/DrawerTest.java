/*
 * Robolectric tests of the main activity's drawer and what it opens: the bookmark list, the
 * colour, font and day/night choices, the share, rate and store links, and the drawer toggle
 * itself. The bookmark tests write through a DBAdapter opened on the same activity, then check
 * both the list shown and the flags left on the source entry and question. Style choices finish
 * the activity, and restart builds a new one from the intent the old one started. Whatever screen,
 * colour and font shows afterwards must therefore come through that relaunch.
 */
package com.peltaro.bnea;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.peltaro.bnea.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static final String QUESTION = "How many days are in a week?";
    private MainActivity main;
    /**
     * Opened on the activity, so the test reads and writes the same tables the screens use.
     */
    private DBAdapter db;

    /** One bookmark of each kind, as the entry and quiz screens store them, and one of no kind. */
    private View openBookmarks() {
        main = Screens.start(null);
        db = new DBAdapter(main).open();
        // The source rows are marked in separate calls, each latest_id set to its bookmark's id:
        // "1" for the entry and "2" for the first question.
        db.insertbookmark("1", "0", "First steps", "", "", "", "", "", R.drawable.img_entry, "<p>Read slowly.</p>", "1", "1", "1");
        db.update_content_bookmark("1", "1", "1");
        db.insertbookmark("2", "1", QUESTION, "Five", "Six", "Seven", "Eight", "Seven", 0, "", "1", "1", "1");
        db.update_mcq_bookmark("1", "1", "2");
        // Kind "2" matches neither entry nor question, and no source row points at it.
        db.insertbookmark("3", "2", "Unknown kind", "", "", "", "", "", 0, "", "1", "9", "9");
        Screens.tap(Screens.drawerItem(main, "Bookmarks"));
        assertTrue(Screens.shown(main) instanceof BookmarkFragment);
        return Screens.shown(main).getView();
    }

    /** The bookmark flag and id of the first entry, then of the first question. */
    private List<String> sources() {
        // Right after openBookmarks this reads "1", "1", "1", "2"; a "0", "-" pair means that
        // source is unmarked.
        return Arrays.asList(db.getAllSubCatContentItems("1").get(0).getIs_bookmarked(), db.getAllSubCatContentItems("1").get(0).getLatest_id(),
                db.getAllSubMcqQuestionItems("1").get(0).getIs_bookmarked(), db.getAllSubMcqQuestionItems("1").get(0).getLatest_id());
    }

    private static int icon(View view) {
        // Returns the resource ID the shown drawable was created from, read through Robolectric's
        // shadow.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private MainActivity restart(String item, int choice) {
        Screens.tap(Screens.drawerItem(main, item));
        // Picks one choice in the dialog the drawer item opens; the activity must then be
        // finishing.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(choice));
        assertTrue(main.isFinishing());
        // The relaunch uses the intent the old activity started, as the system would.
        main = Screens.start(shadowOf(main).getNextStartedActivity());
        return main;
    }

    private int colorPrimary() {
        TypedValue value = new TypedValue();
        // Resolves colorPrimary through references, so value.data is the ARGB colour the current
        // theme gives.
        main.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    private String shownTypeface(int id) {
        Typeface typeface = ((TextView) Screens.shown(main).getView().findViewById(id)).getTypeface();
        // The shadow typeface's family name is what the font tests search for the asset file name.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /**
     * The entry's HTML shows as plain text, and its yellow icon removes the bookmark and returns
     * to the list, clearing only the entry's flags. A question bookmark opens alone in the
     * slideshow dialog, reading "1 of 1" with next and back gone and submit hidden. Its icon
     * closes the dialog and clears the question's flags too.
     */
    @Test
    public void bookmarksOpenTheirEntryOrQuestionWhoseIconRemovesThem() {
        View list = openBookmarks();
        assertEquals(Arrays.asList("First steps", QUESTION, "Unknown kind"), Screens.rowTexts(list));

        Screens.tap(Screens.row(list, "First steps"));
        View entry = Screens.shown(main).getView();
        assertEquals("Read slowly.", Screens.text(entry, R.id.content_text));
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, icon(entry.findViewById(R.id.bookmark)));
        Screens.tap(entry, R.id.bookmark);
        assertTrue(Screens.shown(main) instanceof BookmarkFragment);
        assertEquals(Arrays.asList(QUESTION, "Unknown kind"), Screens.rowTexts(Screens.shown(main).getView()));
        assertEquals(Arrays.asList("0", "-", "1", "2"), sources());

        Screens.tap(Screens.row(Screens.shown(main).getView(), QUESTION));
        View quiz = ((SlideshowDialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow")).getView();
        assertEquals("1 of 1", Screens.text(quiz, R.id.lbl_count));
        assertEquals(View.GONE, quiz.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.back).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.submit).getVisibility());
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, icon(quiz.findViewById(R.id.bookmark)));
        Screens.tap(quiz, R.id.bookmark);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("slideshow"));
        assertEquals(Arrays.asList("Unknown kind"), Screens.rowTexts(Screens.shown(main).getView()));
        assertEquals(1, db.getAllBookmarkItems().size());
        assertEquals(Arrays.asList("0", "-", "0", "-"), sources());
    }

    /**
     * After a font restart the entry still shows its yellow icon, and a tap removes the bookmark,
     * leaving two. A second tap marks it again, and that mark survives two colour restarts, so the
     * next tap again leaves two bookmarks and the entry unmarked. Back then lands on the entry
     * list of its category.
     */
    @Test
    public void anEntryThatARestartBringsBackShowsAndTogglesItsStoredBookmark() {
        Screens.tap(Screens.row(openBookmarks(), "First steps"));
        restart("Font", R.id.font2);
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, icon(Screens.shown(main).getView().findViewById(R.id.bookmark)));
        Screens.tap(Screens.shown(main).getView(), R.id.bookmark);
        assertEquals(Arrays.asList("0", "-", "1", "2"), sources());
        assertEquals(2, db.getAllBookmarkItems().size());

        Screens.tap(Screens.shown(main).getView(), R.id.bookmark);
        restart("Colour", R.id.green);
        restart("Colour", R.id.orange);
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, icon(Screens.shown(main).getView().findViewById(R.id.bookmark)));
        Screens.tap(Screens.shown(main).getView(), R.id.bookmark);
        assertEquals(2, db.getAllBookmarkItems().size());
        assertEquals(Arrays.asList("0", "-", "1", "2"), sources());
        Screens.back(main);
        assertEquals(Arrays.asList("First steps", "Taking notes"), Screens.rowTexts(Screens.shown(main).getView()));
    }

    /**
     * Each row's delete icon removes its bookmark and clears the flags of its entry or question,
     * leaving only the unknown kind.
     */
    @Test
    public void deleteIconRemovesABookmarkAndResetsItsSource() {
        View list = openBookmarks();
        Screens.tap(Screens.row(list, "First steps"), R.id.delete_bookmark);
        Screens.tap(Screens.row(list, QUESTION), R.id.delete_bookmark);
        assertEquals(Arrays.asList("Unknown kind"), Screens.rowTexts(list));
        assertEquals(1, db.getAllBookmarkItems().size());
        assertEquals(Arrays.asList("0", "-", "0", "-"), sources());
    }

    /**
     * A row whose kind is neither "0" nor "1" only shows a toast and keeps the list, and back then
     * leaves the list for the category grid.
     */
    @Test
    public void aBookmarkOfUnknownKindShowsNoContentAndBackReturnsToTheGrid() {
        View list = openBookmarks();
        Screens.tap(Screens.row(list, "Unknown kind"));
        assertEquals("No Content Found", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.shown(main) instanceof BookmarkFragment);
        Screens.back(main);
        assertTrue(Screens.shown(main) instanceof MainCategoryFragment);
    }

    /**
     * Each colour restart keeps the screen that was shown: the grid, the quiz sets, the entries,
     * then one entry. Back from that entry still leads to the entry list, so the screen below it
     * is rebuilt too. The primary colours checked are 0xFFEF6C00, 0xFF2E7D32 and 0xFF1565C0.
     */
    @Test
    public void colourRestartsWithThatStyleOnTheScreenThatWasShown() {
        main = Screens.start(null);
        restart("Colour", R.id.orange);
        assertEquals(0xFFEF6C00, colorPrimary());
        assertTrue(Screens.shown(main) instanceof MainCategoryFragment);

        Screens.tap(Screens.row(Screens.shown(main).getView(), "Quiz"));
        restart("Colour", R.id.green);
        assertEquals(0xFF2E7D32, colorPrimary());
        assertEquals(Arrays.asList("Set A", "Set B"), Screens.rowTexts(Screens.shown(main).getView()));

        Screens.back(main);
        Screens.tap(Screens.row(Screens.shown(main).getView(), "Reading"));
        restart("Colour", R.id.blue);
        assertEquals(0xFF1565C0, colorPrimary());
        assertEquals(Arrays.asList("First steps", "Taking notes"), Screens.rowTexts(Screens.shown(main).getView()));

        Screens.tap(Screens.row(Screens.shown(main).getView(), "Taking notes"));
        restart("Colour", R.id.orange);
        assertTrue(Screens.shown(main) instanceof ContentFragment);
        assertEquals("Taking notes", Screens.text(Screens.shown(main).getView(), R.id.cat_name));
        Screens.back(main);
        assertEquals(Arrays.asList("First steps", "Taking notes"), Screens.rowTexts(Screens.shown(main).getView()));
    }

    /**
     * A font restart keeps the colour chosen before it, and each font's asset file name appears in
     * the typeface the entry text uses.
     */
    @Test
    public void fontRestartsWithThatTypefaceKeepingColourAndScreen() {
        main = Screens.start(null);
        restart("Colour", R.id.green);
        Screens.tap(Screens.row(Screens.shown(main).getView(), "Reading"));
        Screens.tap(Screens.row(Screens.shown(main).getView(), "First steps"));
        restart("Font", R.id.font2);
        assertEquals(0xFF2E7D32, colorPrimary());
        assertTrue(shownTypeface(R.id.content_text).contains("AMOceanus.ttf"));
        restart("Font", R.id.font1);
        assertTrue(shownTypeface(R.id.content_text).contains("fabiololight.ttf"));
    }

    /**
     * Night gives primary 0xFF212121 and white drawer item text, and it outlasts a font restart.
     * Day gives back primary 0xFF1565C0 and drawer text that is not white.
     */
    @Test
    public void nightRestartsWithTheNightStyleAndWhiteDrawerItemsAndDayWithAppTheme() {
        main = Screens.start(null);
        restart("Day / Night", R.id.night);
        assertEquals(0xFF212121, colorPrimary());
        assertEquals(0xFFFFFFFF, ((TextView) Screens.drawerItem(main, "Font")).getCurrentTextColor());
        restart("Font", R.id.font2);
        assertEquals(0xFF212121, colorPrimary());
        restart("Day / Night", R.id.day);
        assertEquals(0xFF1565C0, colorPrimary());
        assertTrue(0xFFFFFFFF != ((TextView) Screens.drawerItem(main, "Font")).getCurrentTextColor());
    }

    @Test
    public void drawerLinksStartTheirIntents() {
        main = Screens.start(null);
        Screens.tap(Screens.drawerItem(main, "Share app"));
        // The started intent carries the share intent in EXTRA_INTENT, so the text is read from
        // the inner one.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Study Notes"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.peltaro.bnea"));

        Screens.tap(Screens.drawerItem(main, "Rate"));
        // With no activity checks, the first Rate tap starts the market link as it is.
        assertEquals("market://details?id=com.peltaro.bnea", shadowOf(main).getNextStartedActivity().getDataString());
        String web = "http://play.google.com/store/apps/details?id=com.peltaro.bnea";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, Robolectric fails any start that no registered activity
        // handles. The market link therefore fails, and Rate falls back to the web link registered
        // for the browser above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.tap(Screens.drawerItem(main, "Rate"));
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
        // Turned off again so later link taps start without needing a matching handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Screens.tap(Screens.drawerItem(main, "More apps"));
        assertEquals("https://play.google.com/store/apps/dev?id=com.peltaro.bnea", shadowOf(main).getNextStartedActivity().getDataString());
        Screens.tap(Screens.drawerItem(main, "Privacy policy"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void moreIconAndBackOpenAndCloseTheDrawerAndTheMenuItemRebuildsTheToggle() {
        main = Screens.start(null);
        // The drawer opens from the END side, and back closes it instead of finishing the
        // activity.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Screens.tap(main.findViewById(R.id.ic_more));
        Screens.frames(main);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        Screens.tap(main.findViewById(R.id.ic_more));
        Screens.frames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        Screens.tap(main.findViewById(R.id.ic_more));
        Screens.frames(main);
        Screens.back(main);
        Screens.frames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(main.isFinishing());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.home));
        // The toolbar starts with no navigation icon; running the home menu item builds the drawer
        // toggle, which supplies one.
        assertNull(toolbar.getNavigationIcon());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.home, 0));
        assertNotNull(toolbar.getNavigationIcon());
    }
}
