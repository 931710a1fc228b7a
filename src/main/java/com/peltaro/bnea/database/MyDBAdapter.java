/*
 * Reads and writes a SQLite database bundled with the app through SQLiteAssetHelper, turning rows
 * into model objects for categories, content, MCQ sets, questions, bookmarks and results. open()
 * stores the writable handle in db. The getAll readers reopen that handle when it is missing or
 * closed, while inserts, deletes and updates use it directly, so open() must run before them.
 * Readers turn stored image names into drawable resource IDs, whereas bookmark rows keep an
 * integer resource ID. insertbookmark and insertResult first look up their key column, then
 * update, skip or insert.
 */
package com.peltaro.bnea.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.peltaro.bnea.modals.BookmarkBean;
import com.peltaro.bnea.modals.CategoryModal;
import com.peltaro.bnea.modals.MCQModel;
import com.peltaro.bnea.modals.ResultBean;
import com.peltaro.bnea.modals.SubCatContentModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Extends SQLiteAssetHelper, so the database named DATABASE_NAME is expected to ship in the app's
 * assets rather than be built by schema code here.
 */
public class MyDBAdapter extends SQLiteAssetHelper {

    public static final String DATABASE_NAME = "dbproject_db";
    /**
     * Passed to the helper as the version of the bundled database.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MCQ_QUESTION = "sub_mcq_question";
    private static final String TABLE_SUB_CAT_CONTENT = "sub_cat_content";
    private static final String TABLE_CATEGORY = "category";
    private static final String TABLE_SUB_CAT_MCQ = "sub_cat_mcq";

    /**
     * These two tables receive rows inserted at runtime; the four above hold bundled content, of
     * which sub_cat_content and sub_mcq_question also get flag updates.
     */
    private static final String TABLE_BOOKMARK = "table_bookmark";
    private static final String TABLE_RESULT = "table_result";
    /**
     * Every list query projects this column, so each table read here must have an id column.
     */
    private static final String KEY_ROW_ID = "id";

    private static final String SUB_CONTENT_ID = "sub_contentid";
    private static final String CATEGORY_ID = "category_id";
    private static final String NAME = "name";
    private static final String SUB_MCQ_ID = "sub_mcq_id";
    private static final String SUB_CAT_NAME = "sub_cat_name";
    private static final String IMAGE = "image";
    private static final String DESCRIPTION = "content_des";
    /**
     * Shared by the content, question and bookmark tables; in the bookmark table it holds the
     * is_mcq argument of insertbookmark.
     */
    private static final String IS_BOOKMARKED = "is_bookmarked";
    private static final String LATEST_ID = "latest_id";
    private static final String QUESTION_ID = "question_id";
    private static final String QUESTION = "question";
    private static final String OPTIONA = "optiona";
    private static final String OPTIONB = "optionb";
    private static final String OPTIONC = "optionc";
    private static final String OPTIOND = "optiond";
    private static final String RIGHT_ANSWER = "right_answer";


    private static final String BOOKMARK_QUESTION_ID = "bookmark_question_id";
    private static final String MCQ_OR_SUB_CONTENT = "mcq_or_sub_content";
    private static final String BOOKMARK_QUESTION = "bookmark_question";
    private static final String BOOKMARK_OPTIONA = "bookmark_optiona";
    private static final String BOOKMARK_OPTIONB = "bookmark_optionb";
    private static final String BOOKMARK_OPTIONC = "bookmark_optionc";
    private static final String BOOKMARK_OPTIOND = "bookmark_optiond";
    private static final String BOOKMARK_RIGHT_ANSWER = "bookmark_answ";
    private static final String BOOKMARK_IMAGE = "bookmark_image";
    private static final String BOOKMARK_DESCRIPTION = "bookmark_description";
    private static final String IS_MCQ = "is_mcq";

    private static final String RESULT_ID = "result_id";
    private static final String QUESTION_NAME = "question_name";
    private static final String INCORRECT_ANSWERS = "incorrect_answers";
    private static final String CORRECT_ANSWERS = "correct_answers";
    private static final String TOTAL_QUESTIONS = "total_question";
    /**
     * Set only by open(); the insert, delete and update methods use it without reopening, so
     * calling them before open() fails on a null handle.
     */
    private SQLiteDatabase db;
    private Context context;

    /**
     * Constructor
     *
     * @param context context used to locate the bundled database
     */
    public MyDBAdapter(Context context) {
        // A null cursor factory gives SQLite's default cursors; no database is opened until open()
        // or getWritableDatabase runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    /**
     * Open the db connection.
     */
    public MyDBAdapter open() throws SQLException {

        // The helper copies the bundled database on first use, then returns its open handle.
        db = this.getWritableDatabase();

        // Returning this allows new MyDBAdapter(context).open() in one expression.
        return this;
    }

    /**
     * Adds one quiz result keyed by result_id and returns the new row ID, or returns 0 without
     * writing when exactly one row already has that result_id. Counts are stored as the strings
     * received.
     */
    public long insertResult(String result_id, String question_name, String incorrect_answers, String correct_answers, String total_question) {
        String strFilter = RESULT_ID + "= ?";
        String[] selectionArgs = {result_id};
        // Only the row count is used; the projected columns are never read.
        Cursor cFilter = db.query(TABLE_RESULT, new String[]{KEY_ROW_ID,RESULT_ID, QUESTION_NAME, INCORRECT_ANSWERS, TOTAL_QUESTIONS, CORRECT_ANSWERS}, strFilter, selectionArgs, null, null, null);
        // If the record already exists nothing is inserted and 0 is returned
        if (cFilter != null && cFilter.getCount() == 1) {
            cFilter.close();
            return 0;
        }
        // return unique rowID if the new record is created
        else {

            ContentValues cVal = new ContentValues();
            cVal.put(RESULT_ID,result_id);
            cVal.put(QUESTION_NAME, question_name);
            cVal.put(INCORRECT_ANSWERS, incorrect_answers);
            cVal.put(TOTAL_QUESTIONS, total_question);
            cVal.put(CORRECT_ANSWERS, correct_answers);

            cFilter.close();
            // db.insert returns the new row ID, or -1 when SQLite rejects the row.
            return db.insert(TABLE_RESULT, null, cVal);
        }

    }


    /**
     * Saves a bookmarked MCQ question or content item keyed by bookmark_question_id. When exactly
     * one row has that key it is rewritten through updateItem and 0 is returned; otherwise a new
     * row is inserted and its row ID returned. bookmark_image is stored as an int resource ID.
     */
    public long insertbookmark(String bookmark_question_id, String mcq_or_sub_content, String bookmark_question, String bookmark_optiona, String bookmark_optionb, String bookmark_optionc, String bookmark_optiond, String bookmark_answ, int bookmark_image, String bookmark_description, String is_mcq, String question_id) {
        String strFilter = BOOKMARK_QUESTION_ID + "= ?";
        String[] selectionArgs = {bookmark_question_id};
        Cursor cFilter = db.query(TABLE_BOOKMARK, new String[]{KEY_ROW_ID, BOOKMARK_QUESTION_ID, MCQ_OR_SUB_CONTENT, BOOKMARK_QUESTION, BOOKMARK_OPTIONA, BOOKMARK_OPTIONB, BOOKMARK_OPTIONC, BOOKMARK_OPTIOND, BOOKMARK_RIGHT_ANSWER, BOOKMARK_IMAGE, BOOKMARK_DESCRIPTION, IS_BOOKMARKED, QUESTION_ID}, strFilter, selectionArgs, null, null, null);
        // If the record already exists it is updated and 0 is returned
        if (cFilter != null && cFilter.getCount() == 1) {
            cFilter.moveToFirst();
            // The value read back equals bookmark_question_id, because the query matched on that
            // column.
            String id = cFilter.getString(cFilter.getColumnIndexOrThrow(BOOKMARK_QUESTION_ID));
            // The update path keeps the question_id stored at first insert, since updateItem does
            // not write that column.
            updateItem(id, mcq_or_sub_content, bookmark_question, bookmark_optiona, bookmark_optionb, bookmark_optionc, bookmark_optiond, bookmark_answ, bookmark_image, bookmark_description, is_mcq);
            cFilter.close();
            return 0;
        }
        // return unique rowID if the new record is created
        else {

            ContentValues cVal = new ContentValues();
            cVal.put(BOOKMARK_QUESTION_ID, bookmark_question_id);
            cVal.put(MCQ_OR_SUB_CONTENT, mcq_or_sub_content);
            cVal.put(BOOKMARK_QUESTION, bookmark_question);
            cVal.put(BOOKMARK_OPTIONA, bookmark_optiona);
            cVal.put(BOOKMARK_OPTIONB, bookmark_optionb);
            cVal.put(BOOKMARK_OPTIONC, bookmark_optionc);
            cVal.put(BOOKMARK_OPTIOND, bookmark_optiond);
            cVal.put(BOOKMARK_RIGHT_ANSWER, bookmark_answ);
            cVal.put(BOOKMARK_IMAGE, bookmark_image);
            cVal.put(BOOKMARK_DESCRIPTION, bookmark_description);
            // The is_mcq argument goes into the is_bookmarked column, the same column
            // update_bookmark later overwrites.
            cVal.put(IS_BOOKMARKED, is_mcq);
            cVal.put(QUESTION_ID, question_id);
            cFilter.close();
            return db.insert(TABLE_BOOKMARK, null, cVal);
        }

    }

    /**
     * Overwrites every bookmark column except question_id on rows whose bookmark_question_id
     * matches; the key itself is rewritten with its own value.
     */
    private void updateItem(String bookmark_question_id, String mcq_or_sub_content, String bookmark_question, String bookmark_optiona, String bookmark_optionb, String bookmark_optionc, String bookmark_optiond, String bookmark_answ, int bookmark_image, String bookmark_description, String is_mcq) {

        ContentValues cVal = new ContentValues();
        cVal.put(BOOKMARK_QUESTION_ID, bookmark_question_id);
        cVal.put(MCQ_OR_SUB_CONTENT, mcq_or_sub_content);
        cVal.put(BOOKMARK_QUESTION, bookmark_question);
        cVal.put(BOOKMARK_OPTIONA, bookmark_optiona);
        cVal.put(BOOKMARK_OPTIONB, bookmark_optionb);
        cVal.put(BOOKMARK_OPTIONC, bookmark_optionc);
        cVal.put(BOOKMARK_OPTIOND, bookmark_optiond);
        cVal.put(BOOKMARK_RIGHT_ANSWER, bookmark_answ);
        cVal.put(BOOKMARK_IMAGE, bookmark_image);
        cVal.put(BOOKMARK_DESCRIPTION, bookmark_description);
        cVal.put(IS_BOOKMARKED, is_mcq);
        // Reached only from insertbookmark after it found one matching row, so this normally
        // changes exactly that row.
        db.update(TABLE_BOOKMARK, cVal, BOOKMARK_QUESTION_ID + "= ?", new String[]{bookmark_question_id});

    }

    /**
     * Return all rows of the table
     *
     * @return list of category models
     */
    public ArrayList<CategoryModal> getAllCategoryItems(Context context) {
        ArrayList<CategoryModal> arList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            open();
        }
        // No selection and no ORDER BY, so the list order is whatever SQLite returns.
        Cursor c = db.query(TABLE_CATEGORY, new String[]{KEY_ROW_ID, CATEGORY_ID, NAME, IMAGE, IS_MCQ}, null, null, null, null, null);

        // The count check guards moveToFirst, so the do-while only runs with a current row; an
        // empty table yields an empty list.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                Resources res = context.getResources();
                // Logs each image name at error level before resolving it.
                Log.e("image", c.getString(c.getColumnIndexOrThrow(IMAGE)));
                // getIdentifier returns 0 when no drawable has that name; for example a row naming
                // an image absent from the drawable resources yields 0.
                int resID = res.getIdentifier(c.getString(c.getColumnIndexOrThrow(IMAGE)), "drawable", context.getPackageName());
                // A missing drawable only prints a stack trace; the row is still added with image
                // ID 0, so views showing it must cope with 0.
                if (resID == 0) {
                    try {
                        throw new Exception("drawable resource not found");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CategoryModal catModal = new CategoryModal();
                // Columns are looked up by name with getColumnIndexOrThrow, which throws if a
                // column is absent from the cursor's projection.
                catModal.setCatId(c.getString(c.getColumnIndexOrThrow(CATEGORY_ID)));
                catModal.setRowId(c.getInt(c.getColumnIndexOrThrow(KEY_ROW_ID)));
                catModal.setCatName(c.getString(c.getColumnIndexOrThrow(NAME)));
                catModal.setCatImage(resID);
                catModal.setIs_mcq(c.getString(c.getColumnIndexOrThrow(IS_MCQ)));

                arList.add(catModal);
            } while (c.moveToNext());
        }
        c.close();
        return arList;
    }


    /**
     * Return all rows of the table
     *
     * @return list of result beans
     */
    public ArrayList<ResultBean> getAllResultItems() {
        ArrayList<ResultBean> arList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            open();
        }
        Cursor c = db.query(TABLE_RESULT, new String[]{KEY_ROW_ID, RESULT_ID, QUESTION_NAME, CORRECT_ANSWERS, INCORRECT_ANSWERS, TOTAL_QUESTIONS}, null, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                ResultBean resultBean = new ResultBean();
                resultBean.setId(c.getString(c.getColumnIndexOrThrow(RESULT_ID)));
                resultBean.setQuestion(c.getString(c.getColumnIndexOrThrow(QUESTION_NAME)));
                resultBean.setCorrect(c.getString(c.getColumnIndexOrThrow(CORRECT_ANSWERS)));
                resultBean.setIncorrect(c.getString(c.getColumnIndexOrThrow(INCORRECT_ANSWERS)));
                resultBean.setTotal(c.getString(c.getColumnIndexOrThrow(TOTAL_QUESTIONS)));


                arList.add(resultBean);
            } while (c.moveToNext());
        }
        c.close();
        return arList;
    }


    /**
     * Return the rows of the table for the given category
     *
     * @return list of sub category content models
     */
    public ArrayList<SubCatContentModel> getAllSubCatContentItems(String catId, Context context) {
        ArrayList<SubCatContentModel> arList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            open();
        }
        String strFilter = CATEGORY_ID + "= ?";
        String[] selectionArgs = {catId};
        Cursor c = db.query(TABLE_SUB_CAT_CONTENT, new String[]{KEY_ROW_ID, CATEGORY_ID, SUB_CONTENT_ID, SUB_CAT_NAME, IMAGE, DESCRIPTION, IS_BOOKMARKED, LATEST_ID}, strFilter, selectionArgs, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                Resources res = context.getResources();
                int resID = res.getIdentifier(c.getString(c.getColumnIndexOrThrow(IMAGE)), "drawable", context.getPackageName());
                // As with categories, a missing drawable leaves image ID 0 and the row is kept.
                if (resID == 0) {
                    try {
                        throw new Exception("drawable resource not found");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SubCatContentModel subCatModal = new SubCatContentModel();
                subCatModal.setCatId(c.getString(c.getColumnIndexOrThrow(CATEGORY_ID)));
                subCatModal.setRowId(c.getInt(c.getColumnIndexOrThrow(KEY_ROW_ID)));
                subCatModal.setSubCatId(c.getString(c.getColumnIndexOrThrow(SUB_CONTENT_ID)));
                subCatModal.setSubCatName(c.getString(c.getColumnIndexOrThrow(SUB_CAT_NAME)));
                subCatModal.setImage(resID);
                subCatModal.setDescription(c.getString(c.getColumnIndexOrThrow(DESCRIPTION)));
                subCatModal.setIs_bookmarked(c.getString(c.getColumnIndexOrThrow(IS_BOOKMARKED)));
                // is_bookmarked and latest_id are the values last written by
                // update_content_bookmark.
                subCatModal.setLatest_id(c.getString(c.getColumnIndexOrThrow(LATEST_ID)));
                arList.add(subCatModal);
            } while (c.moveToNext());
        }
        c.close();
        return arList;
    }


    /**
     * Returns column 0 of the bookmark row holding the highest bookmark_question_id, or an empty
     * string when the table has no rows.
     */
    public String getBookmarkid() {
        String bookmarkId = "";
        // This local handle comes from getWritableDatabase and shadows the field, so this method
        // works even before open().
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * lists columns in the table's declared order, so index 0 below is the first
        // declared column, not necessarily bookmark_question_id.
        String selectQuery = "SELECT  * FROM " + TABLE_BOOKMARK + " WHERE "
                + BOOKMARK_QUESTION_ID + "=(SELECT MAX(" + BOOKMARK_QUESTION_ID + ")  FROM " + TABLE_BOOKMARK + ")";
        Cursor cCount = db.rawQuery(selectQuery, null);
        if (cCount.moveToFirst()) {

            bookmarkId = cCount.getString(0);

        }
        cCount.close();
        return bookmarkId;
    }

    /**
     * Same lookup as getBookmarkid for the result table: column 0 of the row with the highest
     * result_id, or an empty string when no results exist.
     */
    public String getResultid() {
        String ResultId = "";
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_RESULT + " WHERE "
                + RESULT_ID + "=(SELECT MAX(" + RESULT_ID + ")  FROM " + TABLE_RESULT + ")";
        Cursor cCount = db.rawQuery(selectQuery, null);
        if (cCount.moveToFirst()) {

            ResultId = cCount.getString(0);

        }
        cCount.close();
        return ResultId;
    }

    /**
     * Return all rows of the table
     *
     * @return list of bookmark beans
     */
    public ArrayList<BookmarkBean> getAllBookmarkItems() {
        ArrayList<BookmarkBean> arList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            open();
        }
        Cursor c = db.query(TABLE_BOOKMARK, new String[]{KEY_ROW_ID, BOOKMARK_QUESTION_ID, MCQ_OR_SUB_CONTENT, BOOKMARK_QUESTION, BOOKMARK_OPTIONA, BOOKMARK_OPTIONB, BOOKMARK_OPTIONC, BOOKMARK_OPTIOND, BOOKMARK_RIGHT_ANSWER, BOOKMARK_IMAGE, BOOKMARK_DESCRIPTION, IS_BOOKMARKED, QUESTION_ID}, null, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                BookmarkBean bookmarkBean = new BookmarkBean();
                bookmarkBean.setId(c.getString(c.getColumnIndexOrThrow(BOOKMARK_QUESTION_ID)));
                // mcq_or_sub_content feeds setIsmcq and is_bookmarked feeds setBookmarked,
                // mirroring how insertbookmark filled those columns.
                bookmarkBean.setIsmcq(c.getString(c.getColumnIndexOrThrow(MCQ_OR_SUB_CONTENT)));
                bookmarkBean.setQuestion(c.getString(c.getColumnIndexOrThrow(BOOKMARK_QUESTION)));
                bookmarkBean.setOptiona(c.getString(c.getColumnIndexOrThrow(BOOKMARK_OPTIONA)));
                bookmarkBean.setOptionb(c.getString(c.getColumnIndexOrThrow(BOOKMARK_OPTIONB)));
                bookmarkBean.setOptionc(c.getString(c.getColumnIndexOrThrow(BOOKMARK_OPTIONC)));
                bookmarkBean.setOptiond(c.getString(c.getColumnIndexOrThrow(BOOKMARK_OPTIOND)));
                bookmarkBean.setRight_answer(c.getString(c.getColumnIndexOrThrow(BOOKMARK_RIGHT_ANSWER)));
                bookmarkBean.setImage(c.getInt(c.getColumnIndexOrThrow(BOOKMARK_IMAGE)));
                bookmarkBean.setDescription(c.getString(c.getColumnIndexOrThrow(BOOKMARK_DESCRIPTION)));
                bookmarkBean.setBookmarked(c.getString(c.getColumnIndexOrThrow(IS_BOOKMARKED)));
                // question_id, kept from the first insert, becomes the bean's updation id.
                bookmarkBean.setUpdation_id(c.getString(c.getColumnIndexOrThrow(QUESTION_ID)));

                arList.add(bookmarkBean);
            } while (c.moveToNext());
        }
        c.close();
        return arList;
    }

    /**
     * Return the rows of the table for the given category
     *
     * @return list of MCQ models
     */
    public ArrayList<MCQModel> getAllSubMcqItems(String catId, Context context) {
        ArrayList<MCQModel> arList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            open();
        }
        String strFilter = CATEGORY_ID + "= ?";
        String[] selectionArgs = {catId};
        Cursor c = db.query(TABLE_SUB_CAT_MCQ, new String[]{KEY_ROW_ID, CATEGORY_ID, SUB_MCQ_ID, NAME, IMAGE}, strFilter, selectionArgs, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                Resources res = context.getResources();
                int resID = res.getIdentifier(c.getString(c.getColumnIndexOrThrow(IMAGE)), "drawable", context.getPackageName());
                if (resID == 0) {
                    try {
                        throw new Exception("drawable resource not found");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MCQModel mcqModel = new MCQModel();
                mcqModel.setCategoryId(c.getString(c.getColumnIndexOrThrow(CATEGORY_ID)));
                mcqModel.setRowId(c.getInt(c.getColumnIndexOrThrow(KEY_ROW_ID)));
                mcqModel.setMcqId(c.getString(c.getColumnIndexOrThrow(SUB_MCQ_ID)));
                mcqModel.setMcqName(c.getString(c.getColumnIndexOrThrow(NAME)));
                mcqModel.setImage(resID);

                arList.add(mcqModel);
            } while (c.moveToNext());
        }
        c.close();
        return arList;
    }


    /**
     * Return the questions of the given MCQ set
     *
     * @return list of MCQ question models
     */
    public ArrayList<MCQModel> getAllSubMcqQuestionItems(String catId) {
        ArrayList<MCQModel> arList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            open();
        }
        String strFilter = SUB_MCQ_ID + "= ?";
        String[] selectionArgs = {catId};
        Cursor c = db.query(TABLE_MCQ_QUESTION, new String[]{KEY_ROW_ID, SUB_MCQ_ID, QUESTION_ID, QUESTION, OPTIONA, OPTIONB, OPTIONC, OPTIOND, RIGHT_ANSWER, IS_BOOKMARKED, LATEST_ID}, strFilter, selectionArgs, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {
                MCQModel mcqModel = new MCQModel();
                mcqModel.setRowId(c.getInt(c.getColumnIndexOrThrow(KEY_ROW_ID)));
                mcqModel.setQuestinId(c.getString(c.getColumnIndexOrThrow(QUESTION_ID)));
                mcqModel.setMcqId(c.getString(c.getColumnIndexOrThrow(SUB_MCQ_ID)));
                mcqModel.setQuestion(c.getString(c.getColumnIndexOrThrow(QUESTION)));
                mcqModel.setOptionA(c.getString(c.getColumnIndexOrThrow(OPTIONA)));
                mcqModel.setOptionB(c.getString(c.getColumnIndexOrThrow(OPTIONB)));
                mcqModel.setOptionC(c.getString(c.getColumnIndexOrThrow(OPTIONC)));
                mcqModel.setOptionD(c.getString(c.getColumnIndexOrThrow(OPTIOND)));
                mcqModel.setRightAnswer(c.getString(c.getColumnIndexOrThrow(RIGHT_ANSWER)));
                mcqModel.setIs_bookmarked(c.getString(c.getColumnIndexOrThrow(IS_BOOKMARKED)));
                mcqModel.setLatest_id(c.getString(c.getColumnIndexOrThrow(LATEST_ID)));

                arList.add(mcqModel);
            } while (c.moveToNext());
        }
        c.close();
        return arList;
    }


    /**
     * Deletes every bookmark row with that bookmark_question_id; no match leaves the table
     * unchanged. Requires open() first.
     */
    public void deleteBookMark(String bookmark_question_id) {
        db.delete(TABLE_BOOKMARK, BOOKMARK_QUESTION_ID + "= ?", new String[]{bookmark_question_id});
    }

    /**
     * Sets is_bookmarked on bookmark rows whose bookmark_question_id equals updation_id. Requires
     * open() first.
     */
    public void update_bookmark(String updation_id, String value) {
        ContentValues cVal = new ContentValues();
        cVal.put(IS_BOOKMARKED, value);

        db.update(TABLE_BOOKMARK, cVal, BOOKMARK_QUESTION_ID + "= ?", new String[]{updation_id});

    }

    /**
     * Matches on category_id, so every content row in that category receives the same
     * is_bookmarked and latest_id values.
     */
    public void update_content_bookmark(String updation_id, String value, String latestId) {
        ContentValues cVal = new ContentValues();
        cVal.put(IS_BOOKMARKED, value);
        cVal.put(LATEST_ID, latestId);
        db.update(TABLE_SUB_CAT_CONTENT, cVal, CATEGORY_ID + "= ?", new String[]{updation_id});

    }

    /**
     * Matches on question_id, so the new flag and latest_id show up in the next
     * getAllSubMcqQuestionItems call for that question's set.
     */
    public void update_mcq_bookmark(String updation_id, String value, String latestId) {
        ContentValues cVal = new ContentValues();
        cVal.put(IS_BOOKMARKED, value);
        cVal.put(LATEST_ID, latestId);

        db.update(TABLE_MCQ_QUESTION, cVal, QUESTION_ID + "= ?", new String[]{updation_id});
    }

}
