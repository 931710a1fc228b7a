/*
 * Tests the reading path under Robolectric. The Reading row of the grid opens a CategoryFragment
 * listing entries, and each entry opens a ContentFragment with its title, text, image and a font
 * loaded from assets. The tests follow bookmark toggles into DBAdapter, check that sharing sends
 * the text with a readable content URI for the image, and check Back from each screen. A last test
 * starts the ContentScreen activity alone.
 */
package com.peltaro.bnea;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltaro.bnea.contentCategory.ContentScreen;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.BookmarkBean;
import com.peltaro.bnea.modals.SubCatContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Set by openEntry or by a test's own Screens.start call; openEntryFromList and the assertions
     * read it.
     */
    private MainActivity main;

    /** Opens the reading category from the grid and the entry with the given name from it. */
    private View openEntry(String name) {
        // Starts a fresh MainActivity on every call.
        main = Screens.start(null);
        Screens.tap(Screens.row(Screens.shown(main).getView(), "Reading"));
        return openEntryFromList(name);
    }

    private View openEntryFromList(String name) {
        Screens.tap(Screens.row(Screens.shown(main).getView(), name));
        // Fails at once if the tapped row opened anything other than ContentFragment.
        assertTrue(Screens.shown(main) instanceof ContentFragment);
        return Screens.shown(main).getView();
    }

    private static int icon(View screen, int id) {
        // Returns the resource the image's drawable was loaded from, so that it can be compared
        // with an R.drawable id.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readingCategoryListsItsEntriesAndAnEntryShowsItsContentUntilBack() {
        main = Screens.start(null);
        Screens.tap(Screens.row(Screens.shown(main).getView(), "Reading"));
        // The grid's Reading row opens a CategoryFragment that lists its entries' titles in order.
        assertTrue(Screens.shown(main) instanceof CategoryFragment);
        assertEquals(Arrays.asList("First steps", "Taking notes"), Screens.rowTexts(Screens.shown(main).getView()));

        View entry = openEntryFromList("First steps");
        assertEquals("First steps", Screens.text(entry, R.id.cat_name));
        assertEquals("Read each entry slowly and note the key terms.", Screens.text(entry, R.id.content_text));
        assertEquals(R.drawable.img_entry, icon(entry, R.id.content_img));
        Typeface typeface = ((TextView) entry.findViewById(R.id.content_text)).getTypeface();
        // Robolectric's shadow typeface records where the font came from, so a family name
        // containing fabiololight.ttf shows that the content text uses that asset font.
        assertTrue(shadowOf(typeface).getFontDescription().getFamilyName().contains("fabiololight.ttf"));

        // Back goes one step at a time, first from the entry to the list and then from the list to
        // the grid.
        Screens.back(main);
        assertTrue(Screens.shown(main) instanceof CategoryFragment);
        assertEquals(Arrays.asList("First steps", "Taking notes"), Screens.rowTexts(Screens.shown(main).getView()));
        Screens.back(main);
        assertTrue(Screens.shown(main) instanceof MainCategoryFragment);
    }

    @Test
    public void bookmarkIconAddsAndRemovesTheEntrysBookmarkAlsoAfterReopening() {
        View entry = openEntry("First steps");
        DBAdapter db = new DBAdapter(main).open();
        Screens.tap(entry, R.id.bookmark);
        List<BookmarkBean> bookmarks = db.getAllBookmarkItems();
        assertEquals(1, bookmarks.size());
        assertEquals("1", bookmarks.get(0).getId());
        // Entry bookmarks carry ismcq 0 and quiz bookmarks carry 1, and getAllBookmarkItems
        // returns both kinds.
        assertEquals("0", bookmarks.get(0).getIsmcq());
        assertEquals("First steps", bookmarks.get(0).getQuestion());
        SubCatContentModel row = db.getAllSubCatContentItems("1").get(0);
        assertEquals("1", row.getIs_bookmarked());
        assertEquals("1", row.getLatest_id());
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, icon(entry, R.id.bookmark));

        Screens.tap(entry, R.id.bookmark);
        assertTrue(db.getAllBookmarkItems().isEmpty());
        row = db.getAllSubCatContentItems("1").get(0);
        assertEquals("0", row.getIs_bookmarked());
        // Removing a bookmark resets latest_id to a dash.
        assertEquals("-", row.getLatest_id());
        assertEquals(R.drawable.ic_bookmark_border_yellow_24dp, icon(entry, R.id.bookmark));

        // Bookmarks First steps again and then Taking notes, which leaves two bookmarks.
        Screens.tap(entry, R.id.bookmark);
        Screens.back(main);
        Screens.tap(openEntryFromList("Taking notes"), R.id.bookmark);
        Screens.back(main);
        entry = openEntryFromList("First steps");
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, icon(entry, R.id.bookmark));
        // Each tap toggles First steps: tap 1 removes it (1 left), tap 2 adds it (2) and tap 3
        // removes it again (1).
        for (int taps = 1; taps <= 3; taps++) {
            Screens.tap(entry, R.id.bookmark);
            assertEquals(taps % 2 == 0 ? 2 : 1, db.getAllBookmarkItems().size());
        }
        // Only Taking notes remains, so the toggles touched only the entry on screen.
        assertEquals("Taking notes", db.getAllBookmarkItems().get(0).getQuestion());
    }

    @Test
    public void shareAndWhatsAppSendTheEntryWithItsImageFile() throws Exception {
        View entry = openEntry("Taking notes");
        Screens.tap(entry, R.id.share);
        // The chooser's wrapped intent is the ACTION_SEND that carries both the text and the
        // image.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Write short notes in your own words, then test yourself.",
                send.getStringExtra(Intent.EXTRA_TEXT).trim());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // the receiving app reads the image through the content URI
        assertEquals("content", image.getScheme());
        // Decoding the stream through the app's content resolver shows that the URI leads to a
        // real image.
        assertNotNull(BitmapFactory.decodeStream(main.getContentResolver().openInputStream(image)));

        Screens.tap(entry, R.id.whatsapp_share);
        // Unlike the quiz's WhatsApp share, which is started directly, an entry's share goes
        // through a chooser that wraps an intent with the package com.whatsapp.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void anEntryOpenedWithoutAFontShowsAndGoesBackToItsList() {
        main = Screens.start(null);
        Bundle args = new Bundle();
        // The entry is built by hand, with id, cat_id and last_id all set to 1 plus its name and
        // text, instead of being opened from the list.
        for (String key : new String[]{"id", "cat_id", "last_id"}) {
            args.putString(key, "1");
        }
        args.putString("cat_name", "First steps");
        args.putString("cat_des", "Read slowly.");
        ContentFragment entry = new ContentFragment();
        entry.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, entry).commit();
        // commit is asynchronous, so idle runs the transaction before the view is read.
        Screens.idle();
        assertEquals("Read slowly.", Screens.text(entry.getView(), R.id.content_text));
        // Back from this hand-built entry still lands on the list holding First steps and Taking
        // notes.
        Screens.back(main);
        assertEquals(Arrays.asList("First steps", "Taking notes"), Screens.rowTexts(Screens.shown(main).getView()));
    }

    @Test
    public void contentScreenShowsTheContentLayout() {
        // setup takes the activity through create, start and resume, so its layout is inflated
        // before the ids are looked up.
        ContentScreen screen = Robolectric.buildActivity(ContentScreen.class).setup().get();
        assertNotNull(screen.findViewById(R.id.main_layout));
        assertNotNull(screen.findViewById(R.id.content_text));
    }
}
