/*
 * Robolectric tests of the two database adapters: MyDBAdapter over a bundled copy with fixed
 * content, and DBAdapter over the app's own tables, which start empty. They pin down where the two
 * differ on a repeated id. The bundled copy keeps the first result while DBAdapter replaces it,
 * and both return 0 for a repeated bookmark yet take its new fields. Each test opens its own
 * adapter on the application context.
 */
package com.peltaro.bnea;

import android.content.Context;
import android.database.Cursor;

import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.database.MyDBAdapter;
import com.peltaro.bnea.modals.BookmarkBean;
import com.peltaro.bnea.modals.CategoryModal;
import com.peltaro.bnea.modals.MCQModel;
import com.peltaro.bnea.modals.ResultBean;
import com.peltaro.bnea.modals.SubCatContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the flag column straight from the table, since BookmarkBean offers no getter for it.
     * The id must match a row, because getString throws on a cursor that has no row.
     */
    private static String bookmarkFlag(MyDBAdapter db, String id) {
        Cursor cursor = db.getWritableDatabase().rawQuery(
                "SELECT is_bookmarked FROM table_bookmark WHERE bookmark_question_id = ?", new String[]{id});
        cursor.moveToFirst();
        String flag = cursor.getString(0);
        cursor.close();
        return flag;
    }

    @Test
    public void bundledCopyHoldsTheCategoriesEntriesSetsAndQuestions() {
        // open returns the adapter, so it is built and opened in one expression.
        MyDBAdapter db = new MyDBAdapter(context).open();
        List<CategoryModal> categories = db.getAllCategoryItems(context);
        assertEquals(2, categories.size());
        assertEquals(Arrays.asList("Reading", "0", "Quiz", "1"), Arrays.asList(categories.get(0).getCatName(),
                categories.get(0).getIs_mcq(), categories.get(1).getCatName(), categories.get(1).getIs_mcq()));
        assertEquals(R.drawable.img_reading, categories.get(0).getCatImage());

        // Category "1" holds the reading entries and "2" the quiz sets; fresh entries are
        // unmarked, with flag "0" and latest_id "-".
        List<SubCatContentModel> entries = db.getAllSubCatContentItems("1", context);
        assertEquals(Arrays.asList("First steps", "Taking notes"),
                Arrays.asList(entries.get(0).getSubCatName(), entries.get(1).getSubCatName()));
        assertEquals(R.drawable.img_entry, entries.get(0).getImage());
        assertEquals(Arrays.asList("0", "-"), Arrays.asList(entries.get(0).getIs_bookmarked(), entries.get(0).getLatest_id()));

        List<MCQModel> sets = db.getAllSubMcqItems("2", context);
        assertEquals(Arrays.asList("Set A", "Set B"), Arrays.asList(sets.get(0).getMcqName(), sets.get(1).getMcqName()));
        // Set "1" has three questions, each with rightAnswer equal to one option's text; set "2"
        // has none, so a set without questions gives an empty list.
        List<MCQModel> questions = db.getAllSubMcqQuestionItems("1");
        assertEquals(3, questions.size());
        for (MCQModel question : questions) {
            assertTrue(Arrays.asList(question.getOptionA(), question.getOptionB(), question.getOptionC(),
                    question.getOptionD()).contains(question.getRightAnswer()));
        }
        assertTrue(db.getAllSubMcqQuestionItems("2").isEmpty());
    }

    @Test
    public void bundledCopyKeepsTheFirstResultOfAnIdAndUpdatesTheBookmarkOfAnId() {
        MyDBAdapter db = new MyDBAdapter(context).open();
        // getResultid gives "" on an empty result table and "1" once the first row exists.
        assertEquals("", db.getResultid());
        assertTrue(db.insertResult("7", "Set A", "1", "2", "3") > 0);
        // A repeated id returns 0 and leaves the first row in place, so "Set B" never replaces
        // "Set A".
        assertEquals(0, db.insertResult("7", "Set B", "0", "3", "3"));
        List<ResultBean> results = db.getAllResultItems();
        assertEquals(1, results.size());
        // Arguments "1", "2", "3" read back as correct "2", incorrect "1" and total "3": the third
        // argument fills incorrect and the fourth fills correct.
        assertEquals(Arrays.asList("Set A", "2", "1", "3"), Arrays.asList(results.get(0).getQuestion(),
                results.get(0).getCorrect(), results.get(0).getIncorrect(), results.get(0).getTotal()));
        assertEquals("1", db.getResultid());

        assertEquals("", db.getBookmarkid());
        assertTrue(db.insertbookmark("4", "0", "First steps", "", "", "", "", "", 0, "text", "1", "1") > 0);
        // The repeat also returns 0, yet the row takes its kind, question and right answer, while
        // updation_id stays "1".
        assertEquals(0, db.insertbookmark("4", "1", "Question", "a", "b", "c", "d", "a", 0, "", "1", "3"));
        List<BookmarkBean> bookmarks = db.getAllBookmarkItems();
        assertEquals(1, bookmarks.size());
        assertEquals(Arrays.asList("4", "1", "Question", "a", "1"), Arrays.asList(bookmarks.get(0).getId(),
                bookmarks.get(0).getIsmcq(), bookmarks.get(0).getQuestion(), bookmarks.get(0).getRight_answer(),
                bookmarks.get(0).getUpdation_id()));
        assertEquals("1", db.getBookmarkid());
        // Only the flag column changes, which bookmarkFlag reads raw.
        db.update_bookmark("4", "0");
        assertEquals("0", bookmarkFlag(db, "4"));
        db.deleteBookMark("4");
        assertTrue(db.getAllBookmarkItems().isEmpty());
    }

    @Test
    public void bundledCopyMarksEntriesByCategoryAndQuestionsById() {
        MyDBAdapter db = new MyDBAdapter(context).open();
        db.update_content_bookmark("1", "1", "9");
        for (SubCatContentModel entry : db.getAllSubCatContentItems("1", context)) {
            assertEquals(Arrays.asList("1", "9"), Arrays.asList(entry.getIs_bookmarked(), entry.getLatest_id()));
        }
        // Matches by question id: "2" is the second question of set "1", so the first and third
        // stay "0".
        db.update_mcq_bookmark("2", "1", "9");
        List<MCQModel> questions = db.getAllSubMcqQuestionItems("1");
        assertEquals(Arrays.asList("0", "1", "0"), Arrays.asList(questions.get(0).getIs_bookmarked(),
                questions.get(1).getIs_bookmarked(), questions.get(2).getIs_bookmarked()));
        assertEquals("9", questions.get(1).getLatest_id());
    }

    @Test
    public void appDatabaseUpdatesTheBookmarkAndResultOfAnExistingId() {
        DBAdapter db = new DBAdapter(context).open();
        // DBAdapter gives "0" for an empty bookmark table where the bundled copy gives "".
        assertEquals("0", db.getBookmarkid());
        assertEquals("", db.getResultid());
        db.insertbookmark("1", "0", "First steps", "", "", "", "", "", 0, "text", "1", "1", "1");
        assertEquals(0, db.insertbookmark("1", "1", "Question", "a", "b", "c", "d", "a", 0, "", "1", "3", "2"));
        BookmarkBean bookmark = db.getAllBookmarkItems().get(0);
        assertEquals(Arrays.asList("1", "Question", "1"),
                Arrays.asList(bookmark.getIsmcq(), bookmark.getQuestion(), bookmark.getUpdation_id()));
        assertEquals("1", db.getBookmarkid());

        db.insertResult("1", "Set A", "1", "2", "3");
        assertEquals(0, db.insertResult("1", "Set B", "0", "3", "3"));
        ResultBean result = db.getAllResultItems().get(0);
        // Unlike the bundled copy, DBAdapter replaces the row on a repeated result id, giving "Set
        // B" with correct "3" and incorrect "0".
        assertEquals(Arrays.asList("Set B", "3", "0"), Arrays.asList(result.getQuestion(), result.getCorrect(), result.getIncorrect()));
        assertEquals(1, db.getAllResultItems().size());
        assertEquals("1", db.getResultid());
    }

    @Test
    public void appDatabaseResetsItsTablesAndReopensAfterClose() {
        DBAdapter db = new DBAdapter(context).open();
        db.insertCategory("1", "Reading", 0, "0");
        db.insertSubCategoryContent("1", "1", "First steps", 0, "text", "0", "-");
        db.insertSubCategoryMcq("1", "2", "Set A", 0);
        // Reads after close still succeed, and each reset returns the number of rows it deleted, 1
        // here.
        db.close();
        assertEquals(1, db.getAllCategoryItems().size());
        assertEquals(1, db.resetCategories());
        assertEquals(1, db.resetSubCatContent());
        assertEquals(1, db.resetSubCatMcq());
        assertTrue(db.getAllCategoryItems().isEmpty());
        assertTrue(db.getAllSubCatContentItems("1").isEmpty());
        assertTrue(db.getAllSubMcqItems("2").isEmpty());
    }
}
