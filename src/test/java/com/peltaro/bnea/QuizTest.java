/*
 * Drives the quiz path the way a user would under Robolectric. A user opens the Quiz row of the
 * category grid to reach the McqFragment list of sets, and each set opens a
 * SlideshowDialogFragment with one ViewPager page per question. The tests check paging, answer
 * marks, scoring and stored results, bookmarks and sharing, reading state both from the views and
 * through DBAdapter. Each test starts its own MainActivity through Screens. Every tap is followed
 * by Screens.idle, so delayed work has run before anything is asserted.
 */
package com.peltaro.bnea;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peltaro.bnea.Adapter.ResultAdapter;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.BookmarkBean;
import com.peltaro.bnea.modals.MCQModel;
import com.peltaro.bnea.modals.ResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static final String FIRST = "How many days are in a week?";
    private static final String SECOND = "Which number is even?";
    /**
     * Set by openQuizCategory or by a test's own Screens.start call; openSet and quiz read it, so
     * one of those must run first.
     */
    private MainActivity main;

    /**
     * Starts a fresh MainActivity, taps the grid row showing Quiz and returns the view of whatever
     * fragment then fills R.id.frame; the first test checks that it is McqFragment.
     */
    private View openQuizCategory() {
        main = Screens.start(null);
        Screens.tap(Screens.row(Screens.shown(main).getView(), "Quiz"));
        return Screens.shown(main).getView();
    }

    /** Taps the set in the list on screen and returns the quiz that it opens. */
    private View openSet(String name) {
        Screens.tap(Screens.row(Screens.shown(main).getView(), name));
        // Only for a set that opens a quiz: for a set without questions quiz() is null, and
        // getView then throws NullPointerException.
        return quiz().getView();
    }

    /**
     * The quiz is a dialog fragment added under the tag slideshow, not placed into R.id.frame, so
     * it is looked up by tag; it is null before any set opens and after a dismissal.
     */
    private SlideshowDialogFragment quiz() {
        return (SlideshowDialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
    }

    /**
     * Searches only the pages the pager currently holds as children, so the question must be on
     * the current page or on one kept beside it; pages are matched by their quest_set text, not by
     * position.
     */
    private static View page(View quiz, String question) {
        ViewPager pager = quiz.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Screens.text(pager.getChildAt(i), R.id.quest_set).equals(question)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + question);
    }

    /** The marks beside the four options: T a tick, X a cross, - none. */
    private static String marks(View page) {
        StringBuilder marks = new StringBuilder();
        for (int id : new int[]{R.id.first_option, R.id.second_option, R.id.third_option, R.id.fourth_option}) {
            ImageView mark = page.findViewById(id);
            // getCreatedFromResId gives the resource a drawable was loaded from; an ImageView with
            // no drawable counts as 0 and so becomes a dash.
            int resource = mark.getDrawable() == null ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
            marks.append(resource == R.drawable.ic_done_green_24dp ? 'T' : resource == R.drawable.ic_clear_red_24dp ? 'X' : '-');
        }
        return marks.toString();
    }

    private static int bookmarkIcon(View quiz) {
        return shadowOf(((ImageView) quiz.findViewById(R.id.bookmark)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void quizCategoryListsItsSetsAndASetWithoutQuestionsSaysSo() {
        View sets = openQuizCategory();
        assertTrue(Screens.shown(main) instanceof McqFragment);
        assertEquals(Arrays.asList("Set A", "Set B"), Screens.rowTexts(sets));
        // Set B has no questions, so the tap only shows a toast and no slideshow fragment is
        // added.
        Screens.tap(Screens.row(sets, "Set B"));
        assertEquals("No Questions Available", ShadowToast.getTextOfLatestToast());
        assertNull(quiz());
        assertEquals("Set A", Screens.text(openSet("Set A"), R.id.main_set));
    }

    @Test
    public void quizPagesStopAtTheEndsAndMarkAndKeepTheChosenAnswer() {
        openQuizCategory();
        View quiz = openSet("Set A");
        assertEquals("1 of 3", Screens.text(quiz, R.id.lbl_count));
        // Back on the first page is ignored, and the count stays 1 of 3.
        Screens.tap(quiz, R.id.back);
        assertEquals("1 of 3", Screens.text(quiz, R.id.lbl_count));

        Screens.tap(page(quiz, FIRST).findViewById(R.id.radioButton3));
        // One answer marks all four options at once: choosing option three of FIRST gives XXTX, a
        // tick on the right answer and crosses on the rest.
        assertEquals("XXTX", marks(page(quiz, FIRST)));
        Screens.tap(quiz, R.id.next);
        assertEquals("2 of 3", Screens.text(quiz, R.id.lbl_count));
        // Option one is wrong here, so XTXX shows a cross under the choice and the tick on option
        // two.
        Screens.tap(page(quiz, SECOND).findViewById(R.id.radioButton));
        assertEquals("XTXX", marks(page(quiz, SECOND)));
        Screens.tap(quiz, R.id.next);
        // The second Next on the last page is ignored, which leaves 3 of 3.
        Screens.tap(quiz, R.id.next);
        assertEquals("3 of 3", Screens.text(quiz, R.id.lbl_count));

        Screens.tap(quiz, R.id.back);
        Screens.tap(quiz, R.id.back);
        assertEquals("1 of 3", Screens.text(quiz, R.id.lbl_count));
        View first = page(quiz, FIRST);
        // After two Backs the first page still has radioButton3 checked and keeps its marks, so
        // answers survive paging.
        assertEquals(R.id.radioButton3, ((RadioGroup) first.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertEquals("XXTX", marks(first));

        // back after a swipe to the last page steps from the page shown
        ((ViewPager) quiz.findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.tap(quiz, R.id.back);
        assertEquals("2 of 3", Screens.text(quiz, R.id.lbl_count));
    }

    @Test
    public void submitOnTheLastPageScoresStoresTheResultAndFinishOpensResults() {
        openQuizCategory();
        View quiz = openSet("Set A");
        // Submit stays INVISIBLE until the last page is reached.
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.submit).getVisibility());
        // the second page is answered before the first
        Screens.tap(quiz, R.id.next);
        // Answers come out of order: SECOND gets its wrong option one, then FIRST gets its right
        // option three, and the third question is left unanswered.
        Screens.tap(page(quiz, SECOND).findViewById(R.id.radioButton));
        Screens.tap(quiz, R.id.back);
        Screens.tap(page(quiz, FIRST).findViewById(R.id.radioButton3));
        Screens.tap(quiz, R.id.next);
        Screens.tap(quiz, R.id.next);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.submit).getVisibility());

        Screens.tap(quiz, R.id.submit);
        // getRootView climbs from the finish button to the score dialog's whole content, where the
        // correct, incorrect and total views sit.
        View score = ShadowDialog.getLatestDialog().findViewById(R.id.finish).getRootView();
        // Traced: FIRST counts as 1 correct, SECOND as 1 incorrect, and the unanswered third
        // counts in neither, against a total of 3.
        assertEquals("1", Screens.text(score, R.id.correct));
        assertEquals("1", Screens.text(score, R.id.incorrect));
        assertEquals("3", Screens.text(score, R.id.total));
        List<ResultBean> results = new DBAdapter(main).getAllResultItems();
        assertEquals(1, results.size());
        // The stored row keeps the set name in its question field and the counts as strings.
        assertEquals(Arrays.asList("Set A", "1", "1", "3"), Arrays.asList(results.get(0).getQuestion(),
                results.get(0).getCorrect(), results.get(0).getIncorrect(), results.get(0).getTotal()));

        // Back closes the score; a second Submit scores the same answers the same way
        ShadowDialog.getLatestDialog().onBackPressed();
        Screens.tap(quiz, R.id.submit);
        score = ShadowDialog.getLatestDialog().findViewById(R.id.finish).getRootView();
        // Counts are not added up across submits: the second score, and the second stored row at
        // index 1, again hold 1 and 1.
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(Screens.text(score, R.id.correct), Screens.text(score, R.id.incorrect)));
        results = new DBAdapter(main).getAllResultItems();
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(results.get(1).getCorrect(), results.get(1).getIncorrect()));

        Screens.tap(score, R.id.finish);
        // Finish puts ResultFragment in the frame and also dismisses the quiz, so quiz() finds
        // nothing.
        assertTrue(Screens.shown(main) instanceof ResultFragment);
        assertNull(quiz());
    }

    @Test
    public void resultsInTheDrawerListEveryStoredResultUntilBack() {
        main = Screens.start(null);
        DBAdapter db = new DBAdapter(main).open();
        // Results are inserted straight into the database, with no quiz taken.
        db.insertResult("1", "Set A", "1", "2", "3");
        db.insertResult("2", "Set A", "0", "3", "3");
        Screens.tap(Screens.drawerItem(main, "Results"));
        assertTrue(Screens.shown(main) instanceof ResultFragment);
        View list = Screens.shown(main).getView();
        // Rows list in insertion order, each as the set name, then the fourth argument, then the
        // third, then the total: the insert with 0 and 3 shows 3, 0, 3.
        assertEquals(Arrays.asList("Set A", "2", "1", "3", "Set A", "3", "0", "3"), Screens.rowTexts(list));
        Object[] tapped = new Object[1];
        ((ResultAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter())
                .setOnItemClickListener((row, result) -> tapped[0] = result);
        Screens.tap(Screens.rows(list).get(1));
        // The second row reports getCorrect 3, the fourth argument of its insert, which agrees
        // with the order the row shows.
        assertEquals("3", ((ResultBean) tapped[0]).getCorrect());
        Screens.back(main);
        // Back from the drawer's results screen returns to the category grid.
        assertTrue(Screens.shown(main) instanceof MainCategoryFragment);
    }

    @Test
    public void questionBookmarkIsKeptAcrossOpeningsAndRemovedByTheNextTap() {
        openQuizCategory();
        View quiz = openSet("Set A");
        DBAdapter db = new DBAdapter(main).open();
        Screens.tap(quiz, R.id.bookmark);
        List<BookmarkBean> bookmarks = db.getAllBookmarkItems();
        assertEquals(1, bookmarks.size());
        // A quiz bookmark is flagged with ismcq 1 and stores the question's text.
        assertEquals("1", bookmarks.get(0).getIsmcq());
        assertEquals(FIRST, bookmarks.get(0).getQuestion());
        MCQModel question = db.getAllSubMcqQuestionItems("1").get(0);
        assertEquals("1", question.getIs_bookmarked());
        assertEquals("1", bookmarks.get(0).getId());
        // The question's latest_id copies the new bookmark's id, 1 for the first bookmark, which
        // links the two rows.
        assertEquals("1", question.getLatest_id());
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, bookmarkIcon(quiz));

        Screens.tap(quiz, R.id.bookmark);
        assertTrue(db.getAllBookmarkItems().isEmpty());
        // The second tap deletes the bookmark and resets is_bookmarked to 0.
        assertEquals("0", db.getAllSubMcqQuestionItems("1").get(0).getIs_bookmarked());
        assertEquals(R.drawable.ic_bookmark_border_yellow_24dp, bookmarkIcon(quiz));

        Screens.tap(quiz, R.id.bookmark);
        Dialog dialog = quiz().getDialog();
        dialog.onBackPressed();
        // idle lets the dialog's dismissal complete before the set is opened again.
        Screens.idle();
        quiz = openSet("Set A");
        // The filled icon after reopening comes from the stored question, because the earlier
        // dialog is gone.
        assertEquals(R.drawable.ic_bookmark_yellow_24dp, bookmarkIcon(quiz));
        Screens.tap(quiz, R.id.bookmark);
        assertTrue(db.getAllBookmarkItems().isEmpty());
    }

    @Test
    public void shareAndWhatsAppSendTheQuestionWithItsOptions() {
        openQuizCategory();
        View quiz = openSet("Set A");
        // The shared text joins the question with its four options, separated by commas.
        String text = "Please Help me in this Question " + FIRST + " Here are the options Five, Six, Seven, Eight";
        Screens.tap(quiz, R.id.share);
        // Share wraps the send intent in a chooser, while the WhatsApp button below starts its
        // intent directly with the package set.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        Screens.tap(quiz, R.id.whatsapp_share);
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(text, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // where no app takes it, as WhatsApp is not installed here
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, and the quiz answers with a toast.
        Screens.tap(quiz, R.id.whatsapp_share);
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsAndAQuizOpenedWithoutAFontRunToTheResults() {
        main = Screens.start(null);
        Bundle args = new Bundle();
        args.putString("cat_id", "2");
        McqFragment sets = new McqFragment();
        sets.setArguments(args);
        // The set list is placed in the frame by hand with only cat_id 2 in its arguments;
        // commitNow makes it shown at once.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, sets).commitNow();
        openSet("Set A");
        // The quiz opened from that list is dismissed, and idle lets the removal run before a
        // second quiz is shown.
        quiz().dismiss();
        Screens.idle();

        // The same bundle, now also holding set 1's questions, builds a quiz by hand; showNow
        // under the tag slideshow lets quiz() and the app find it.
        args.putSerializable("questions", new DBAdapter(main).getAllSubMcqQuestionItems("1"));
        SlideshowDialogFragment set = SlideshowDialogFragment.newInstance();
        set.setArguments(args);
        set.showNow(main.getSupportFragmentManager(), "slideshow");
        View quiz = set.getView();
        Screens.tap(quiz, R.id.next);
        Screens.tap(quiz, R.id.next);
        // Two Nexts reach page 3, and Submit with nothing answered still brings up the score
        // dialog.
        Screens.tap(quiz, R.id.submit);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.finish));
        assertTrue(Screens.shown(main) instanceof ResultFragment);
    }
}
