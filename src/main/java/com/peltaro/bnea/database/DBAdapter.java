/*
 * Keeps categories, content entries, MCQ sets, MCQ questions, bookmarks and quiz results in one
 * SQLite file of six tables, built from the CREATE strings below by the nested SQLiteOpenHelper.
 * Callers build the adapter, call open() to get the writable handle stored in db, then use the
 * insert, getAll, reset, delete and update methods, and finally close(). Each insert method first
 * looks up its external id column and either passes a single existing row to an update method or
 * inserts a new row. The getAll methods reopen the handle themselves when it is null or closed,
 * then map every matching row into a model object.
 */
package com.peltaro.bnea.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.peltaro.bnea.modals.BookmarkBean;
import com.peltaro.bnea.modals.CategoryModal;
import com.peltaro.bnea.modals.MCQModel;
import com.peltaro.bnea.modals.ResultBean;
import com.peltaro.bnea.modals.SubCatContentModel;

import java.util.ArrayList;

/**
 * One helper lives for the adapter's lifetime; db stays null until open() runs, so calling an
 * insert, reset, delete or update method first ends in a NullPointerException.
 */
public class DBAdapter {

	/**
	 * Raising this number makes the helper run onUpgrade on an existing install, which drops all
	 * six tables with their data and rebuilds them empty.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * Name of the single database file the helper opens or creates; every table below lives in it.
	 */
	public static final String DATABASE_NAME = "DBPROJECT_DBS";

	// Table content of mcq category
	private static final String TABLE_CATEGORY = "category";
	/**
	 * Autoincrement primary key used under the same name in every table; it is the row id the
	 * getAll methods read, and the first column that SELECT * returns in getBookmarkid and
	 * getResultid.
	 */
	private static final String KEY_ROW_ID = "id";
	/**
	 * External category id kept as TEXT; it is the lookup key for categories, the filter for sub
	 * contents and sub MCQs, and a copied column in bookmarks.
	 */
	private static final String CATEGORY_ID = "category_id";
	private static final String NAME = "name";
	/**
	 * Stored as INTEGER and read back with getInt in the category, sub content and sub MCQ tables.
	 */
	private static final String IMAGE = "image";
	private static final String IS_MCQ = "is_mcq";

	/**
	 * category_id has no UNIQUE constraint, so one row per id depends only on the lookup in
	 * insertCategory.
	 */
	private static final String CREATE_CATEGORY_TABLE = "CREATE TABLE "
			+ TABLE_CATEGORY + " (" + KEY_ROW_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + CATEGORY_ID + " TEXT,"
			+ NAME + " TEXT," + IMAGE + " INTEGER,"
			+ IS_MCQ + " TEXT)";

	// Table content of sub contents of category
	private static final String TABLE_SUB_CAT_CONTENT = "sub_cat_content";
	/**
	 * Lookup key for sub content rows in insertSubCategoryContent and update_content_bookmark.
	 */
	private static final String SUB_CONTENT_ID = "sub_contentid";
	private static final String SUB_CAT_NAME = "sub_cat_name";
	private static final String DESCRIPTION = "content_des";
	private static final String LATEST_ID = "latest_id";
	/**
	 * Shared TEXT column in the sub content, MCQ question and bookmark tables; its values come
	 * only from callers and are stored as given.
	 */
	private static final String IS_BOOKMARKED = "is_bookmarked";

	private static final String CREATE_SUB_CAT_CONTENT_TABLE = "CREATE TABLE "
			+ TABLE_SUB_CAT_CONTENT + " (" + KEY_ROW_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + SUB_CONTENT_ID
			+ " TEXT," + CATEGORY_ID + " TEXT," + SUB_CAT_NAME + " TEXT,"
			+ IMAGE + " INTEGER," + DESCRIPTION + " TEXT," + IS_BOOKMARKED
			+ " TEXT," + LATEST_ID + " TEXT)";

	// Table content of sub mcq of category
	private static final String TABLE_SUB_CAT_MCQ = "sub_cat_mcq";
	private static final String SUB_MCQ_ID = "sub_mcq_id";
	/**
	 * Same column name as NAME; the two never clash because each belongs to a different table.
	 */
	private static final String MCQ_NAME = "name";

	private static final String CREATE_SUB_CAT_MCQ_TABLE = "CREATE TABLE "
			+ TABLE_SUB_CAT_MCQ + " (" + KEY_ROW_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + SUB_MCQ_ID
			+ " TEXT," + CATEGORY_ID + " TEXT," + MCQ_NAME + " TEXT,"
			+ IMAGE + " INTEGER)";

	// Table content of MCQ question

	private static final String TABLE_MCQ_QUESTION = "sub_mcq_question";

	private static final String QUESTION = "question";
	private static final String OPTIONA = "optiona";
	private static final String OPTIONB = "optionb";
	private static final String OPTIONC = "optionc";
	private static final String OPTIOND = "optiond";
	private static final String RIGHT_ANSWER = "right_answer";
	private static final String QUESTION_ID = "question_id";
	/**
	 * Questions hang off an MCQ set through the sub_mcq_id TEXT column, which
	 * getAllSubMcqQuestionItems filters on, while question_id is the key insertMcqQuestion and
	 * update_mcq_bookmark match.
	 */
	private static final String CREATE_MCQ_QUESTION = "CREATE TABLE "
			+ TABLE_MCQ_QUESTION + " (" + KEY_ROW_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + QUESTION_ID + " TEXT,"
			+ SUB_MCQ_ID + " TEXT," + QUESTION + " TEXT," + OPTIONA + " TEXT,"
			+ OPTIONB + " TEXT," + OPTIONC + " TEXT," + OPTIOND + " TEXT,"
			+ RIGHT_ANSWER + " TEXT," + IS_BOOKMARKED + " TEXT," + LATEST_ID
			+ " TEXT" + ")";

	// Table content of bookmark  

	private static final String TABLE_BOOKMARK = "table_bookmark";

	/**
	 * The bookmark's own key, matched by insertbookmark, both update paths, deleteBookMark and the
	 * MAX lookup in getBookmarkid.
	 */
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
	/**
	 * Declared beside the bookmark names but used only as a column of the result table.
	 */
	private static final String QUESTION_NAME = "question_name";
	/**
	 * Holds a full copy of the bookmarked question or content plus question_id and category_id;
	 * those last two are written only when a row is first inserted.
	 */
	private static final String CREATE_BOOKMARK_TABLE = "CREATE TABLE "
			+ TABLE_BOOKMARK
			+ " (" + KEY_ROW_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + BOOKMARK_QUESTION_ID + " TEXT,"
			+ MCQ_OR_SUB_CONTENT + " TEXT," + BOOKMARK_QUESTION + " TEXT,"
			+ BOOKMARK_OPTIONA + " TEXT," + BOOKMARK_OPTIONB + " TEXT,"
			+ BOOKMARK_OPTIONC + " TEXT," + BOOKMARK_OPTIOND + " TEXT,"
			+ BOOKMARK_RIGHT_ANSWER + " TEXT," + BOOKMARK_IMAGE + " INTEGER,"
			+ IS_BOOKMARKED + " TEXT," + BOOKMARK_DESCRIPTION + " TEXT,"
			+ QUESTION_ID + " TEXT," + CATEGORY_ID + " TEXT" 
			+ ")";

	// Table content of result
	
	private static final String TABLE_RESULT = "table_result";

	private static final String RESULT_ID = "result_id";
	private static final String TOTAL_QUESTIONS = "total_question";
	private static final String CORRECT_ANSWERS = "correct_answers";
	private static final String INCORRECT_ANSWERS = "incorrect_answers";
	
	/**
	 * The counts are TEXT columns, so they are stored and returned as strings, not numbers.
	 */
	private static final String CREATE_RESULT_TABLE = "CREATE TABLE "
			+ TABLE_RESULT
			+ " (" + KEY_ROW_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + RESULT_ID + " TEXT,"
			+ QUESTION_NAME + " TEXT," + CORRECT_ANSWERS + " TEXT,"
			+ TOTAL_QUESTIONS + " TEXT," + INCORRECT_ANSWERS + " TEXT" 
			+ ")";

	/**
	 * Log tag for the upgrade warning in onUpgrade.
	 */
	private static final String TAG = "DBAdapter";

	/**
	 * Created once in the constructor; open() and close() act through it.
	 */
	private DatabaseHelper DBHelper;
	private Context context;
	/**
	 * Shared handle assigned by open() and used by every method except getBookmarkid and
	 * getResultid.
	 */
	private SQLiteDatabase db;

	public DBAdapter(Context context) {
		this.context = context;
		DBHelper = new DatabaseHelper(this.context);
	}

	/**
	 * SQLiteOpenHelper calls onCreate when the file has no tables yet and onUpgrade when
	 * DATABASE_VERSION is above the stored version.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The statements run in order; if one throws, the rest are skipped and the exception
			// is only printed, so the file keeps fewer tables and later queries on the missing
			// ones fail.
			try {
				db.execSQL(CREATE_CATEGORY_TABLE);
				db.execSQL(CREATE_SUB_CAT_CONTENT_TABLE);
				db.execSQL(CREATE_SUB_CAT_MCQ_TABLE);
				db.execSQL(CREATE_MCQ_QUESTION);
				db.execSQL(CREATE_BOOKMARK_TABLE);
				db.execSQL(CREATE_RESULT_TABLE);
				} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Warns in the log before the drop, since every row is lost, including bookmarks and
			// results.
			Log.w(TAG, oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			// IF EXISTS lets the drop succeed even when an earlier onCreate stopped partway and
			// some tables were never made.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUB_CAT_CONTENT);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUB_CAT_MCQ);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_MCQ_QUESTION);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULT);
			// Rebuilds all six tables with the current schema, empty.
			onCreate(db);
		}
	}

	// ---opens the database---
	public DBAdapter open() throws SQLException {
		// The first call may create the file or upgrade it, so onCreate or onUpgrade can run
		// inside open().
		db = DBHelper.getWritableDatabase();
		return this;
	}

	// ---closes the database---
	public void close() {
		// Closes the helper's database, but db still points at that closed handle; the getAll
		// methods notice isOpen() is false and reopen, while every other method needs open()
		// again.
		DBHelper.close();
	}

	// ---insert category to the database---
	public long insertCategory(String cat_id, String cat_name, int cat_image, String mcq) {
		
		// Stays 0 when a matching row already exists; otherwise it takes db.insert's new row id,
		// or -1 if the insert fails.
		long insert=0;
		// Looks for an existing category with the same external id before deciding to insert.
		Cursor cursor = db.query(TABLE_CATEGORY, new String[] { KEY_ROW_ID, CATEGORY_ID,
				NAME, IMAGE, IS_MCQ }, CATEGORY_ID + "= ?",
				new String[] { cat_id }, null, null, null);
		// Only exactly one match takes the existing-row path; zero matches, or two or more, lead
		// to a new insert.
		if (cursor != null && cursor.getCount() == 1) {
			cursor.moveToFirst();
			// These arguments match the (String, String, int, String) overload; it receives the
			// stored values, the new name, image and flag are dropped, nothing is written, and 0
			// is returned.
			updateItem(cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY_ID)),
					cursor.getString(cursor.getColumnIndexOrThrow(NAME)),
					cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE)),
					cursor.getString(cursor.getColumnIndexOrThrow(IS_MCQ)));
		} else {
			ContentValues initialValues = new ContentValues();
			initialValues.put(CATEGORY_ID, cat_id);
			initialValues.put(NAME, cat_name);
			initialValues.put(IMAGE, cat_image);
			initialValues.put(IS_MCQ, mcq);
			insert = db.insert(TABLE_CATEGORY, null, initialValues);
		}

		// Closed on both paths so the lookup cursor is released before returning.
		cursor.close();
		return insert;
	}
	
// ---insert result to the database---
	
	public long insertResult(String result_id, String question, String inCorrect_answer,
			String correct_answer, String total) {
		
		// 0 on the update path, else the new row id or -1.
		long insert=0;
		// Matches results by result_id, so calling again with the same id replaces the old counts
		// instead of adding a row.
		Cursor cursor = db.query(TABLE_RESULT, new String[] { KEY_ROW_ID, RESULT_ID, QUESTION_NAME,
				INCORRECT_ANSWERS, TOTAL_QUESTIONS, CORRECT_ANSWERS  }, RESULT_ID + "= ?",
				new String[] { result_id }, null, null, null);
		if (cursor != null && cursor.getCount() == 1) {
			cursor.moveToFirst();
			// Five String arguments pick the result overload of updateItem, which overwrites the
			// question name and all three counts with the new values.
			updateItem(cursor.getString(cursor.getColumnIndexOrThrow(RESULT_ID)),
					question, inCorrect_answer, correct_answer, total);
		} else {
			ContentValues initialValues = new ContentValues();
			initialValues.put(RESULT_ID, result_id);
			initialValues.put(QUESTION_NAME, question);
			initialValues.put(INCORRECT_ANSWERS, inCorrect_answer);
			initialValues.put(TOTAL_QUESTIONS, total);
			initialValues.put(CORRECT_ANSWERS, correct_answer);
			insert = db.insert(TABLE_RESULT, null, initialValues);
		}

		cursor.close();
		return insert;
	}
	
// ---insert bookmark data ---
	public long insertbookmark(String bookmark_id, String mcq_or_sub_content_id,
			String question, String optiona, String optionb, String optionc,String optiond,String answer,
			int image, String description,String bookmarked,String question_id,String category_id) {
		
		// 0 when an existing bookmark is rewritten, else the new row id or -1.
		long insert=0;
		Cursor cursor = db.query(TABLE_BOOKMARK, new String[] { KEY_ROW_ID, BOOKMARK_QUESTION_ID,MCQ_OR_SUB_CONTENT,
				BOOKMARK_QUESTION, BOOKMARK_OPTIONA,BOOKMARK_OPTIONB,BOOKMARK_OPTIONC,BOOKMARK_OPTIOND,BOOKMARK_RIGHT_ANSWER,
				BOOKMARK_IMAGE, BOOKMARK_DESCRIPTION, IS_BOOKMARKED, QUESTION_ID, CATEGORY_ID }, 
				BOOKMARK_QUESTION_ID + "= ?",
				new String[] { bookmark_id }, null, null, null);
		if (cursor != null && cursor.getCount() == 1) {
			cursor.moveToFirst();
			// Eleven arguments pick the bookmark overload of updateItem; it rewrites every copied
			// field and the flag, while question_id and category_id keep their first-insert
			// values.
			updateItem(cursor.getString(cursor.getColumnIndexOrThrow(BOOKMARK_QUESTION_ID)),
					mcq_or_sub_content_id,question,optiona,optionb,optionc,optiond,answer,image,description,bookmarked);
		} else {
			ContentValues initialValues = new ContentValues();
			initialValues.put(BOOKMARK_QUESTION_ID, bookmark_id);
			initialValues.put(MCQ_OR_SUB_CONTENT, mcq_or_sub_content_id);
			initialValues.put(BOOKMARK_QUESTION, question);
			initialValues.put(BOOKMARK_OPTIONA, optiona);
			initialValues.put(BOOKMARK_OPTIONB, optionb);
			initialValues.put(BOOKMARK_OPTIONC, optionc);
			initialValues.put(BOOKMARK_OPTIOND, optiond);
			initialValues.put(BOOKMARK_RIGHT_ANSWER, answer);
			initialValues.put(BOOKMARK_IMAGE, image);
			initialValues.put(BOOKMARK_DESCRIPTION, description);
			initialValues.put(IS_BOOKMARKED, bookmarked);
			// The two columns set only on this insert path; the update overload never touches
			// them.
			initialValues.put(QUESTION_ID, question_id);
			initialValues.put(CATEGORY_ID, category_id);
			insert = db.insert(TABLE_BOOKMARK, null, initialValues);
		}

		cursor.close();
		return insert;
	}

	// ---update an existing bookmark---
	private void updateItem(String bookmark_id, String mcq_or_sub_content_id,
			String question, String optiona, String optionb, String optionc,String optiond,String answer,
			int image, String description,String bookmarked) {
		// bookmark_id is written back with the same value the WHERE clause matches, so the key
		// never changes.
		ContentValues args = new ContentValues();
		args.put(BOOKMARK_QUESTION_ID, bookmark_id);
		args.put(MCQ_OR_SUB_CONTENT, mcq_or_sub_content_id);
		args.put(BOOKMARK_QUESTION, question);
		args.put(BOOKMARK_OPTIONA, optiona);
		args.put(BOOKMARK_OPTIONB, optionb);
		args.put(BOOKMARK_OPTIONC, optionc);
		args.put(BOOKMARK_OPTIOND, optiond);
		args.put(BOOKMARK_RIGHT_ANSWER, answer);
		args.put(BOOKMARK_IMAGE, image);
		args.put(BOOKMARK_DESCRIPTION, description);
		args.put(IS_BOOKMARKED, bookmarked);
		// Every row that carries this bookmark id is updated, not just the first one.
		db.update(TABLE_BOOKMARK, args, BOOKMARK_QUESTION_ID + "= ?",
				new String[] { bookmark_id });
	}

	// existing categories are left unchanged
	private void updateItem(String cat_id, String cat_name, int cat_image, String mcq) {
	}
	
	
	// ---insert sub_content to the database---
	public long insertSubCategoryContent(String sub_content_id, String cat_id, String cat_name,
			int cat_image, String description, String bookmarked, String latest_id) {
		
		// 0 when a row with this sub content id exists, otherwise the insert result.
		long insert=0;
		Cursor cursor = db.query(TABLE_SUB_CAT_CONTENT, new String[] { KEY_ROW_ID, CATEGORY_ID,
				SUB_CONTENT_ID, SUB_CAT_NAME, IMAGE, DESCRIPTION, IS_BOOKMARKED, LATEST_ID
				}, SUB_CONTENT_ID + "= ?",
				new String[] { sub_content_id }, null, null, null);
		
		if (cursor != null && cursor.getCount() == 1) {
			cursor.moveToFirst();
			// An existing entry gets its own stored values passed to updateContentItem; the new
			// name, image, description, bookmarked and latest_id arguments are not written and 0
			// is returned.
			updateContentItem(cursor.getString(cursor.getColumnIndexOrThrow(SUB_CONTENT_ID)),
					cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY_ID)),
					cursor.getString(cursor.getColumnIndexOrThrow(SUB_CAT_NAME)),
					cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE)),
					cursor.getString(cursor.getColumnIndexOrThrow(DESCRIPTION)) );
		} else {
			ContentValues initialValues = new ContentValues();
			initialValues.put(SUB_CONTENT_ID, sub_content_id);
			initialValues.put(CATEGORY_ID, cat_id);
			initialValues.put(SUB_CAT_NAME, cat_name);
			initialValues.put(IMAGE, cat_image);
			initialValues.put(DESCRIPTION, description);
			initialValues.put(IS_BOOKMARKED, bookmarked);
			initialValues.put(LATEST_ID, latest_id);
			insert = db.insert(TABLE_SUB_CAT_CONTENT, null, initialValues);
		}

		cursor.close();
		return insert;
	}
	
	// existing sub contents are left unchanged
	private void updateContentItem(String sub_content_id, String cat_id, String cat_name,
			int cat_image, String description) {
	}
	
	// ---insert sub_mcq to the database---
	public long insertSubCategoryMcq(String sub_mcq_id, String cat_id, String name,
			int image) {
		// 0 when the MCQ set already exists, otherwise the insert result.
		long insert=0;
		Cursor cursor = db.query(TABLE_SUB_CAT_MCQ, new String[] { KEY_ROW_ID, CATEGORY_ID,
				SUB_MCQ_ID, MCQ_NAME, IMAGE }, SUB_MCQ_ID + "= ?",
				new String[] { sub_mcq_id }, null, null, null);

		if (cursor != null && cursor.getCount() == 1) {
			cursor.moveToFirst();
			// The stored values go to updateContentItemMCQ, so an existing set keeps its name and
			// image and 0 is returned.
			updateContentItemMCQ(cursor.getString(cursor.getColumnIndexOrThrow(SUB_MCQ_ID)),
					cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY_ID)),
					cursor.getString(cursor.getColumnIndexOrThrow(MCQ_NAME)),
					cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE)) );
		} else {
			ContentValues initialValues = new ContentValues();
			initialValues.put(SUB_MCQ_ID, sub_mcq_id);
			initialValues.put(CATEGORY_ID, cat_id);
			initialValues.put(MCQ_NAME, name);
			initialValues.put(IMAGE, image);
			insert = db.insert(TABLE_SUB_CAT_MCQ, null, initialValues);

		}

		cursor.close();
		return insert;
	}
	
	// existing sub mcqs are left unchanged
	private void updateContentItemMCQ(String sub_content_id, String cat_id, String cat_name,
			int cat_image) {
	}
	
// ---insert mcq question to the database---
	public long insertMcqQuestion(String sub_mcq_id, String question_id,
			String question, String optiona, String optionb, String optionc,
			String optiond, String rightanswer, String bookmarked, String latest_id) {
		// 0 when the question id already exists, otherwise the insert result.
		long insert=0;
		// Looks up by question_id alone, so a question id reused in another MCQ set still counts
		// as existing.
		Cursor cursor = db.query(TABLE_MCQ_QUESTION, new String[] { KEY_ROW_ID,
				SUB_MCQ_ID, QUESTION_ID, QUESTION, OPTIONA, OPTIONB,
				OPTIONC, OPTIOND, RIGHT_ANSWER, IS_BOOKMARKED, LATEST_ID }, QUESTION_ID + "= ?",
				new String[] { question_id }, null, null, null);

		if (cursor != null && cursor.getCount() == 1) {
			cursor.moveToFirst();
			// An existing question keeps its stored text, options and answer, and the new
			// bookmarked and latest_id values are not saved either.
			updateMCQQuestion(cursor.getString(cursor
					.getColumnIndexOrThrow(SUB_MCQ_ID)),
					cursor.getString(cursor.getColumnIndexOrThrow(QUESTION)),
					cursor.getString(cursor.getColumnIndexOrThrow(OPTIONA)),
					cursor.getString(cursor.getColumnIndexOrThrow(OPTIONB)),
					cursor.getString(cursor.getColumnIndexOrThrow(OPTIONC)),
					cursor.getString(cursor.getColumnIndexOrThrow(OPTIOND)),
					cursor.getString(cursor
							.getColumnIndexOrThrow(RIGHT_ANSWER))		);
		} else {
			ContentValues initialValues = new ContentValues();
			initialValues.put(SUB_MCQ_ID, sub_mcq_id);
			initialValues.put(QUESTION_ID, question_id);
			initialValues.put(QUESTION, question);
			initialValues.put(OPTIONA, optiona);
			initialValues.put(OPTIONB, optionb);
			initialValues.put(OPTIONC, optionc);
			initialValues.put(OPTIOND, optiond);
			initialValues.put(RIGHT_ANSWER, rightanswer);
			initialValues.put(IS_BOOKMARKED, bookmarked);
			initialValues.put(LATEST_ID, latest_id);
			insert = db.insert(TABLE_MCQ_QUESTION, null, initialValues);

		}

		cursor.close();
		return insert;
	}
	
	// existing mcq questions are left unchanged
	private void updateMCQQuestion(String sub_mcq_id,
			String question, String optiona, String optionb, String optionc,
			String optiond, String rightanswer) {
	}
// ---update result---
	private void updateItem(String result_id, String question_name, String incorrect_answers,
			String correct_answers, String total) {
		
		// The result overload of updateItem; it replaces every result column, keyed by result_id.
		ContentValues args = new ContentValues();
		args.put(RESULT_ID, result_id);
		args.put(QUESTION_NAME, question_name);
		args.put(INCORRECT_ANSWERS, incorrect_answers);
		args.put(TOTAL_QUESTIONS, total);
		args.put(CORRECT_ANSWERS, correct_answers);
		// With no matching row, update changes nothing and no row is added here.
		db.update(TABLE_RESULT, args, RESULT_ID + "= ?",
				new String[] { result_id });
	}
	
	// ---get all category item from the database---
	public ArrayList<CategoryModal> getAllCategoryItems() {
		
		ArrayList<CategoryModal> list = new ArrayList<CategoryModal>();
		
		// Reopens lazily, so this works before open() or after close().
		if (db == null || db.isOpen()==false) {
			this.open();
		}
		
		// No selection or ORDER BY, so every category comes back in the order SQLite reads them.
		Cursor cursor = db.query(TABLE_CATEGORY, new String[] { KEY_ROW_ID, 
				CATEGORY_ID, NAME, IMAGE, IS_MCQ }, null, null, null, null, null);
		
		// An empty table gives an empty list, never null.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				CategoryModal item = new CategoryModal();
				
				item.setCatId(cursor.getString(cursor
						.getColumnIndexOrThrow(CATEGORY_ID)));
				
				item.setRowId(cursor.getInt(cursor
						.getColumnIndexOrThrow(KEY_ROW_ID)));
				
				item.setCatName(cursor.getString(cursor
						.getColumnIndexOrThrow(NAME)));
				
				item.setCatImage(cursor.getInt(cursor
						.getColumnIndexOrThrow(IMAGE)));
				
				item.setIs_mcq(cursor.getString(cursor
						.getColumnIndexOrThrow(IS_MCQ)));
				
				list.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}
	
// ---get all result from the database---
	public ArrayList<ResultBean> getAllResultItems() {
		
		// Holds one ResultBean per stored result; empty when none exist.
		ArrayList<ResultBean> list = new ArrayList<ResultBean>();
		
		// Same lazy reopen as the other getAll methods.
		if (db == null || db.isOpen()==false) {
			this.open();
		}
		
		Cursor cursor = db.query(TABLE_RESULT, new String[] { KEY_ROW_ID, 
				RESULT_ID, QUESTION_NAME, CORRECT_ANSWERS, INCORRECT_ANSWERS,TOTAL_QUESTIONS  }, null, null, null, null, null);
		
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				ResultBean item = new ResultBean();
				
				// The bean gets the external result_id, not the autoincrement row id.
				item.setId(cursor.getString(cursor
						.getColumnIndexOrThrow(RESULT_ID)));
				
				item.setQuestion(cursor.getString(cursor
						.getColumnIndexOrThrow(QUESTION_NAME)));
				
				item.setCorrect(cursor.getString(cursor
						.getColumnIndexOrThrow(CORRECT_ANSWERS)));
				
				item.setIncorrect(cursor.getString(cursor
						.getColumnIndexOrThrow(INCORRECT_ANSWERS)));
				
				item.setTotal(cursor.getString(cursor
						.getColumnIndexOrThrow(TOTAL_QUESTIONS)));
				
				list.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}
	
	// ---get all sub_content from the database---
	public ArrayList<SubCatContentModel> getAllSubCatContentItems(String cat_id) {
		
		// Filled only with entries whose category_id equals cat_id.
		ArrayList<SubCatContentModel> list = new ArrayList<SubCatContentModel>();
		
		if (db == null || db.isOpen()==false) {
			this.open();
		}
		
		// Filters by the external category id, so the call returns only that category's content
		// entries.
		Cursor cursor = db.query(TABLE_SUB_CAT_CONTENT, new String[] { KEY_ROW_ID,
				CATEGORY_ID, SUB_CONTENT_ID, SUB_CAT_NAME, IMAGE,
				DESCRIPTION, IS_BOOKMARKED, LATEST_ID }, CATEGORY_ID + "= ?",
				new String[] { cat_id }, null, null, null);
		
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				SubCatContentModel item = new SubCatContentModel();
				
				item.setCatId(cursor.getString(cursor
						.getColumnIndexOrThrow(CATEGORY_ID)));
				
				item.setRowId(cursor.getInt(cursor
						.getColumnIndexOrThrow(KEY_ROW_ID)));
				
				item.setSubCatId(cursor.getString(cursor
						.getColumnIndexOrThrow(SUB_CONTENT_ID)));
				
				item.setSubCatName(cursor.getString(cursor
						.getColumnIndexOrThrow(SUB_CAT_NAME)));
				
				item.setImage(cursor.getInt(cursor
						.getColumnIndexOrThrow(IMAGE)));
				
				item.setDescription(cursor.getString(cursor
						.getColumnIndexOrThrow(DESCRIPTION)));
				
				item.setIs_bookmarked(cursor.getString(cursor
						.getColumnIndexOrThrow(IS_BOOKMARKED)));
				
				item.setLatest_id(cursor.getString(cursor
						.getColumnIndexOrThrow(LATEST_ID)));
				
				list.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}
// ---get the row id of the bookmark with the highest bookmark id---
	public String getBookmarkid() {
		// Returned unchanged when the table is empty, since MAX is then NULL and nothing matches;
		// callers add one to it, so the first bookmark gets id 1.
		String bookmark_id = "0";
		// Selects the bookmark row or rows whose bookmark_question_id equals the largest one in
		// the table.
		String selectQuery = "SELECT  * FROM " + TABLE_BOOKMARK + " WHERE "
				+ BOOKMARK_QUESTION_ID + "=" + "(SELECT MAX("+ BOOKMARK_QUESTION_ID +")  FROM " + TABLE_BOOKMARK + ")";
		// A local handle from the helper shadows the field, so this method works even if open()
		// was never called.
		SQLiteDatabase db = DBHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			// Column 0 of SELECT * is the autoincrement id; a bookmark with bookmark_question_id
			// "7" stored in row id 3 returns "3".
			bookmark_id = cursor.getString(0);
		}
		cursor.close();		
		return bookmark_id;
	}
	
// ---get the row id of the result with the highest result id---
	public String getResultid() {
		// Unlike getBookmarkid, an empty result table yields an empty string, not "0", so callers
		// must handle "".
		String result_id = "";
		String selectQuery = "SELECT  * FROM " + TABLE_RESULT + " WHERE "
				+ RESULT_ID + "=" + "(SELECT MAX("+ RESULT_ID +")  FROM " + TABLE_RESULT + ")";
		// Uses its own helper handle, like getBookmarkid, and does not depend on open().
		SQLiteDatabase db = DBHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			result_id = cursor.getString(0);
		}
		cursor.close();		
		return result_id;
	}
	
	// ---get all bookmarked items from the database---
		public ArrayList<BookmarkBean> getAllBookmarkItems() {
			
			ArrayList<BookmarkBean> list = new ArrayList<BookmarkBean>();
			
			if (db == null || db.isOpen()==false) {
				this.open();
			}
			
			// No filter, so every bookmark row is read, whatever its is_bookmarked value.
			Cursor cursor = db.query(TABLE_BOOKMARK, new String[] { KEY_ROW_ID, 
					BOOKMARK_QUESTION_ID,MCQ_OR_SUB_CONTENT, BOOKMARK_QUESTION, BOOKMARK_OPTIONA,BOOKMARK_OPTIONB,BOOKMARK_OPTIONC,
					BOOKMARK_OPTIOND, BOOKMARK_RIGHT_ANSWER, BOOKMARK_IMAGE, BOOKMARK_DESCRIPTION,
					IS_BOOKMARKED, QUESTION_ID, CATEGORY_ID }, null, null, null, null, null);
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					BookmarkBean item = new BookmarkBean();
					
					// The bean id is bookmark_question_id, the same key deleteBookMark and
					// update_bookmark expect.
					item.setId(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_QUESTION_ID)));
					
					item.setIsmcq(cursor.getString(cursor
							.getColumnIndexOrThrow(MCQ_OR_SUB_CONTENT)));
					
					item.setQuestion(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_QUESTION)));
					
					item.setOptiona(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_OPTIONA)));
					
					item.setOptionb(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_OPTIONB)));
					
					item.setOptionc(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_OPTIONC)));
					
					item.setOptiond(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_OPTIOND)));
					
					item.setRight_answer(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_RIGHT_ANSWER)));
					
					item.setImage(cursor.getInt(cursor
							.getColumnIndexOrThrow(BOOKMARK_IMAGE)));
					
					item.setDescription(cursor.getString(cursor
							.getColumnIndexOrThrow(BOOKMARK_DESCRIPTION)));
					
					item.setBookmarked(cursor.getString(cursor
							.getColumnIndexOrThrow(IS_BOOKMARKED)));
					
					// The stored question_id column is what fills updation_id.
					item.setUpdation_id(cursor.getString(cursor
							.getColumnIndexOrThrow(QUESTION_ID)));
					
					item.setCat_id(cursor.getString(cursor
							.getColumnIndexOrThrow(CATEGORY_ID)));
					
					list.add(item);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return list;
		}

	// ---get all mcq item from the database---
		public ArrayList<MCQModel> getAllSubMcqItems(String cat_id) {
			
			ArrayList<MCQModel> list = new ArrayList<MCQModel>();
			
			if (db == null || db.isOpen()==false) {
				this.open();
			}
			
			// Lists MCQ sets for one category, mapped into MCQModel objects.
			Cursor cursor = db.query(TABLE_SUB_CAT_MCQ, new String[] { KEY_ROW_ID,
					CATEGORY_ID, SUB_MCQ_ID, MCQ_NAME, IMAGE }, CATEGORY_ID + "= ?",
					new String[] { cat_id }, null, null, null);
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					// MCQModel serves both for sets here and for questions in
					// getAllSubMcqQuestionItems; here only the set fields are filled.
					MCQModel item = new MCQModel();
					
					item.setCategoryId(cursor.getString(cursor
							.getColumnIndexOrThrow(CATEGORY_ID)));
					
					item.setRowId(cursor.getInt(cursor
							.getColumnIndexOrThrow(KEY_ROW_ID)));
					
					item.setMcqId(cursor.getString(cursor
							.getColumnIndexOrThrow(SUB_MCQ_ID)));
					
					item.setMcqName(cursor.getString(cursor
							.getColumnIndexOrThrow(MCQ_NAME)));
					
					item.setImage(cursor.getInt(cursor
							.getColumnIndexOrThrow(IMAGE)));
					
					list.add(item);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return list;
		}
		
// ---get all mcq questions from the database---
		public ArrayList<MCQModel> getAllSubMcqQuestionItems(String mcq_id) {
			
			ArrayList<MCQModel> list = new ArrayList<MCQModel>();
			
			if (db == null || db.isOpen()==false) {
				this.open();
			}
			
			// Selects every question in one MCQ set by sub_mcq_id.
			Cursor cursor = db.query(TABLE_MCQ_QUESTION, new String[] { 
					KEY_ROW_ID, SUB_MCQ_ID, QUESTION_ID, QUESTION, OPTIONA,
					OPTIONB, OPTIONC, OPTIOND, RIGHT_ANSWER, IS_BOOKMARKED, LATEST_ID }, SUB_MCQ_ID + "= ?",
					new String[] { mcq_id }, null, null, null);
			
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					// category id is left unset on these question models, since the question table
					// has no such column.
					MCQModel item = new MCQModel();
					
					item.setRowId(cursor.getInt(cursor
							.getColumnIndexOrThrow(KEY_ROW_ID)));
					
					item.setQuestinId(cursor.getString(cursor
							.getColumnIndexOrThrow(QUESTION_ID)));
					
					item.setMcqId(cursor.getString(cursor
							.getColumnIndexOrThrow(SUB_MCQ_ID)));
					
					item.setQuestion(cursor.getString(cursor
							.getColumnIndexOrThrow(QUESTION)));
					
					item.setOptionA(cursor.getString(cursor
							.getColumnIndexOrThrow(OPTIONA)));
					
					item.setOptionB(cursor.getString(cursor
							.getColumnIndexOrThrow(OPTIONB)));
					
					item.setOptionC(cursor.getString(cursor
							.getColumnIndexOrThrow(OPTIONC)));
					
					item.setOptionD(cursor.getString(cursor
							.getColumnIndexOrThrow(OPTIOND)));
					
					item.setRightAnswer(cursor.getString(cursor
							.getColumnIndexOrThrow(RIGHT_ANSWER)));
					
					item.setIs_bookmarked(cursor.getString(cursor
							.getColumnIndexOrThrow(IS_BOOKMARKED)));
					
					item.setLatest_id(cursor.getString(cursor
							.getColumnIndexOrThrow(LATEST_ID)));
					
					list.add(item);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return list;
		}

	/* empty tables */


	// ---deletes all data from category table---
	public int resetCategories() {
		
		// Needs open() first; removes every category row but leaves bookmarks and results alone,
		// and AUTOINCREMENT keeps counting from the highest id ever used, so new rows do not
		// restart at 1.
		return db.delete(TABLE_CATEGORY, null, null);
	}
	
	// ---delete all sub_content from database---
	public int resetSubCatContent() {
		// Same rules as resetCategories, for content entries only.
		return db.delete(TABLE_SUB_CAT_CONTENT, null, null);
	}
	
	// ---deletes all section from sub category table---
	public int resetSubCatMcq() {
		
		// Same rules as resetCategories, for MCQ sets only; questions in sub_mcq_question stay.
		return db.delete(TABLE_SUB_CAT_MCQ, null, null);
	}
	
	// ---delete  from bookmark table---
	public void deleteBookMark(String bookmark_id) {
		// Removes every bookmark with this id; an id with no match deletes nothing.
		db.delete(TABLE_BOOKMARK, BOOKMARK_QUESTION_ID + "= ?",
				new String[] { bookmark_id });
	}
	
	// ---update the bookmark items in database---
	public void update_bookmark(String question_id, String bookmark) {
		// Changes only the is_bookmarked column of matching bookmarks; the copied question fields
		// are left as they are.
		ContentValues args = new ContentValues();
		args.put(IS_BOOKMARKED, bookmark);
		db.update(TABLE_BOOKMARK, args, BOOKMARK_QUESTION_ID + "= ?",
				new String[] { question_id });
	}
	
/**
 * The value passed as question_id is matched against sub_contentid in the sub content table,
 * setting both is_bookmarked and latest_id.
 */
public void update_content_bookmark(String question_id, String bookmark, String latest_id) {
		ContentValues args = new ContentValues();
		args.put(IS_BOOKMARKED, bookmark);
		args.put(LATEST_ID, latest_id);
		db.update(TABLE_SUB_CAT_CONTENT, args, SUB_CONTENT_ID + "= ?",
				new String[] { question_id });
		
	}

/**
 * Matches question_id in the MCQ question table and sets is_bookmarked and latest_id together;
 * like the other updates, it needs open() first.
 */
public void update_mcq_bookmark(String question_id, String bookmark, String latest_id) {
	ContentValues args = new ContentValues();
	args.put(IS_BOOKMARKED, bookmark);
	args.put(LATEST_ID, latest_id);
	db.update(TABLE_MCQ_QUESTION, args, QUESTION_ID + "= ?",
			new String[] { question_id });
	
}

}
