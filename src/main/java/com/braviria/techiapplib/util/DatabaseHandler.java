/*
 * Keeps the app's categories, posts, favourite posts, quiz categories, quiz questions and quiz
 * results in one SQLite database opened through SQLiteOpenHelper. onCreate builds seven tables and
 * onUpgrade drops and rebuilds all of them, so the schema has no migrations. Most add methods look
 * a row up by its key first and then update it or insert a new one, which keeps primary-key
 * conflicts away. Readers copy each row into a model object by column index, so they depend on the
 * column order written in onCreate.
 */
package com.braviria.techiapplib.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braviria.techiapplib.models.Categories;
import com.braviria.techiapplib.models.Posts;
import com.braviria.techiapplib.models.Questions;
import com.braviria.techiapplib.models.QuizResultModel;
import com.braviria.techiapplib.models.Sub_category;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which drops every
	 * table, so stored posts, favourites and quiz results are lost and the tables start empty.
	 */
	private static final int DATABASE_VERSION = 9;
	/**
	 * File name SQLiteOpenHelper opens in the app's database directory; a different name opens a
	 * new, empty database instead of this one.
	 */
	private static final String DATABASE_NAME = "contactsManager";
	private static final String TABLE_CATEGORY = "tableCategory";
	private static final String TABLE_POST = "tablePost";
	private static final String TABLE_POST_FAV = "tableFavPost";
	private static final String COLUMN_CAT_ID = "categoryId";
	/**
	 * Holds the int passed as id to addCategoryToDatabase, which the category readers sort by; the
	 * primary key is categoryId, not this column.
	 */
	private static final String COLUMN_CAT_IDentity = "_idCat";
	private static final String COLUMN_CAT_PARENT_CAT_ID = "parentCategoryId";
	/**
	 * Holds the id argument of addPostToDatabase and sits at index 0, which getPost skips; rows
	 * are keyed by postId.
	 */
	private static final String COLUMN_IDENTITY_POST = "_idPost";
	private static final String COLUMN_CAT_TITLE = "categoryTitle";
	private static final String COLUMN_POST_ID = "postId";
	private static final String COLUMN_POST_TITLE = "postTitle";
	private static final String COLUMN_POST_CONTENT = "postContent";
	private static final String COLUMN_POST_DATE = "postDate";
	private static final String COLUMN_POST_IMAGE_URL = "postImageUrl";
	/**
	 * Copied from Posts.getIsFav on save and read back by getPost; isFav and the favourite readers
	 * use tableFavPost instead and never read this column.
	 */
	private static final String COLUMN_POST_IS_FAV = "postisFav";
	/**
	 * Written as text through String.valueOf, which is why getPost and deletePostByCatId bind
	 * their catId as a string, e.g. "12".
	 */
	private static final String COLUMN_POST_CAT_ID = "postCategoryId";
	private static final String COLUMN_POST_CAT_NAME = "categoryPostName";
	/**
	 * Filled with String.valueOf of the first category's id, so a null id is stored as the text
	 * "null".
	 */
	private static final String COLUMN_POST_CHILD_CAT_ID = "postChildCategoryId";
	private static final String COLUMN_POST_SLUG = "postCategorySlug";

	private static final String TABLE_NOTICATION = "tableNotification";
	private static final String COLUMN_NOTIFICATION_ID = "notificationId";
	private static final String COLUMN_NOTIFICATION_DATE = "notificationDate";
	private static final String COLUMN_NOTIFICATION_TITLE = "notificationTitle";
	private static final String COLUMN_NOTIFICATION_CONTENT = "notificationContent";

	private static final String TABLE_QUIZ_CATEGORY = "tableQuizCategory";
	private static final String COLUMN_QUIZ_CATEGORY_ID = "quizCategoryid";
	private static final String COLUMN_QUIZ_CATEGORY_NAME = "quizCategoryCatName";
	private static final String COLUMN_QUIZ_CATEGORY_IMAGE_URL = "quizCategoryImageUrl";
	private static final String COLUMN_QUIZ_CATEGORY_DESC = "quizCategoryDesc";

	private static final String TABLE_QUIZ_QUESTIONS = "tableQuizQuestions";
	/**
	 * Local AUTOINCREMENT key at index 0; the question's own id goes into quizQuestion instead.
	 */
	private static final String COLUMN_QUIZ_QUESTIONS_ID = "_id";
	/**
	 * Holds Questions.getId, not the text, and together with the category id decides whether
	 * addQuizQuestionsToDatabase updates or inserts.
	 */
	private static final String COLUMN_QUIZ_QUESTIONS_QUESTION = "quizQuestion";
	private static final String COLUMN_QUIZ_QUESTIONS_CAT_ID = "quizQuestionCatId";
	private static final String COLUMN_QUIZ_QUESTIONS_QUESTION_TEXT = "quizQuestionText";
	private static final String COLUMN_QUIZ_QUESTIONS_QUESTION_IMAGE = "quizQuestionImageurl";
	private static final String COLUMN_QUIZ_QUESTIONS_OPTION1 = "quizQuestionOption1";
	private static final String COLUMN_QUIZ_QUESTIONS_OPTION2 = "quizQuestionOption2";
	private static final String COLUMN_QUIZ_QUESTIONS_OPTION3 = "quizQuestionOption3";
	private static final String COLUMN_QUIZ_QUESTIONS_OPTION4 = "quizQuestionOption4";
	private static final String COLUMN_QUIZ_QUESTIONS_CORRECT_OPTION = "quizQuestionCorrectOption";

	private static final String TABLE_QUIZ_RESULT = "tableQuizResult";
	/**
	 * Primary key of the result table, so it stores at most one result per quiz id; addResultToDB
	 * replaces that row.
	 */
	private static final String COLUMN_QUIZ_RESULT_QUIZ_ID = "quizResultQuizId";
	private static final String COLUMN_QUIZ_RESULT_QUIZ_TOTAL = "quizResultTotal";
	private static final String COLUMN_QUIZ_RESULT_QUIZ_TIMER = "quizResultTimer";
	private static final String COLUMN_QUIZ_RESULT_QUIZ_CORRECT = "quizResultCorrect";
	private static final String COLUMN_QUIZ_RESULT_QUIZ_WRONG = "quizResultWrong";
	private static final String COLUMN_QUIZ_RESULT_CURRENT_NUMBER = "quizResultCurrent";
	private static final String COLUMN_QUIZ_RESULT_INDIVISUAL_POSITIVE = "quizResultPosstiveIndivisual";
	private static final String COLUMN_QUIZ_RESULT_INDIVISUAL_NEGATIVE = "quizResultNegativeIndivisual";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// categoryId is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so a
		// repeated id cannot be inserted twice and addCategoryToDatabase updates it instead.
		// Cursor indexes: 0 _idCat, 1 categoryId, 2 parentCategoryId, 3 categoryTitle.
		String CREATE_CATEGORY_TABLE = "CREATE TABLE " + TABLE_CATEGORY + "("
				+ COLUMN_CAT_IDentity + " INTEGER" + "," + COLUMN_CAT_ID
				+ " INTEGER PRIMARY KEY," + COLUMN_CAT_PARENT_CAT_ID
				+ " INTEGER," + COLUMN_CAT_TITLE + " TEXT" + ")";

		// Column order fixes the indexes getPost reads: 0 _idPost, 1 postId, 2 title, 3 content, 4
		// date, 5 image url, 6 favourite flag, 7 category id, 8 category name, 9 child category
		// id, 10 slug.
		String CREATE_TABLE_POST = "CREATE TABLE " + TABLE_POST + "("
				+ COLUMN_IDENTITY_POST + " INTEGER" + "," + COLUMN_POST_ID
				+ " INTEGER PRIMARY KEY," + COLUMN_POST_TITLE + " TEXT,"
				+ COLUMN_POST_CONTENT + " TEXT," + COLUMN_POST_DATE + " TEXT,"
				+ COLUMN_POST_IMAGE_URL + " TEXT," + COLUMN_POST_IS_FAV
				+ " INTEGER," + COLUMN_POST_CAT_ID + " TEXT,"
				+ COLUMN_POST_CAT_NAME + " TEXT," + COLUMN_POST_CHILD_CAT_ID
				+ " TEXT," + COLUMN_POST_SLUG + " TEXT" + ")";

		// No primary key here, so the same notificationId may appear in several rows.
		String CREATE_NOTIFICATION_TABLE = "CREATE TABLE "
				+ TABLE_NOTICATION + "(" + COLUMN_NOTIFICATION_ID
				+ " INTEGER " + "," + COLUMN_NOTIFICATION_DATE + " TEXT,"
				+ COLUMN_NOTIFICATION_TITLE + " TEXT,"
				+ COLUMN_NOTIFICATION_CONTENT + " TEXT" + ")";

		// Favourites keep a smaller copy of a post, keyed by postId, with indexes 0 postId to 5
		// postCategoryId as read by getFavPostById and getFavPostAll.
		String CREATE_TABLE_POST_FAV = "CREATE TABLE " + TABLE_POST_FAV + "("
				+ COLUMN_POST_ID + " INTEGER PRIMARY KEY" + " ,"
				+ COLUMN_POST_TITLE + " TEXT" + " ," + COLUMN_POST_CONTENT
				+ " TEXT" + " ," + COLUMN_POST_DATE + " TEXT" + " ,"
				+ COLUMN_POST_IMAGE_URL + " TEXT" + " ," + COLUMN_POST_CAT_ID
				+ " TEXT" + ")";

		// Name and description are declared INTEGER, yet SQLite's type affinity keeps non-numeric
		// text as TEXT, so getString returns names unchanged. The last four columns are not filled
		// by addQuizSubCategoryToDatabase and stay NULL in its rows.
		String CREATE_QUIZ_CATEGORY_TABLE = "CREATE TABLE "
				+ TABLE_QUIZ_CATEGORY + "(" + COLUMN_QUIZ_CATEGORY_ID
				+ " INTEGER PRIMARY KEY" + " ," + COLUMN_QUIZ_CATEGORY_NAME
				+ " INTEGER" + " ," + COLUMN_QUIZ_CATEGORY_IMAGE_URL + " TEXT"
				+ " ," + COLUMN_QUIZ_CATEGORY_DESC + " INTEGER" + " ,"
				+ "quizCategoryTime" + " TEXT" + " ," + "quizTotal" + " TEXT"
				+ " ," + "quizIndivisualMark" + " TEXT" + " ,"
				+ "quizIndivisualNegative" + " TEXT)";

		// Indexes used by getQuizQuestionsList: 1 question id, 2 category id, 3 text, 4 image, 5
		// to 8 the four options, 9 correct option. The last three columns are not written by
		// addQuizQuestionsToDatabase and stay NULL.
		String CREATE_QUIZ_QUESTIONS_TABLE = "CREATE TABLE "
				+ TABLE_QUIZ_QUESTIONS + "(" + COLUMN_QUIZ_QUESTIONS_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ "," + COLUMN_QUIZ_QUESTIONS_QUESTION
				+ " INTEGER" + "," + COLUMN_QUIZ_QUESTIONS_CAT_ID
				+ " INTEGER" + "," + COLUMN_QUIZ_QUESTIONS_QUESTION_TEXT
				+ " TEXT" + "," + COLUMN_QUIZ_QUESTIONS_QUESTION_IMAGE
				+ " TEXT" + "," + COLUMN_QUIZ_QUESTIONS_OPTION1
				+ " TEXT" + "," + COLUMN_QUIZ_QUESTIONS_OPTION2
				+ " TEXT" + "," + COLUMN_QUIZ_QUESTIONS_OPTION3
				+ " TEXT" + "," + COLUMN_QUIZ_QUESTIONS_OPTION4
				+ " TEXT" + "," + COLUMN_QUIZ_QUESTIONS_CORRECT_OPTION
				+ " TEXT" + "," + "quizIsAttempted" + " INTEGER" + "," + "quizSelectedOption"
				+ " INTEGER" + "," + "quizSingleQuestionMark"
				+ " TEXT" + ")";

		// Indexes 0 to 7 in this order are read back by position in getQuizResultByCatId, so
		// adding a column before the end shifts those positions.
		String CREATE_QUIZ_RESULT_TABLE = "CREATE TABLE "
				+ TABLE_QUIZ_RESULT + "(" + COLUMN_QUIZ_RESULT_QUIZ_ID
				+ " INTEGER PRIMARY KEY" + " ," + COLUMN_QUIZ_RESULT_QUIZ_TOTAL
				+ " INTEGER" + " ," + COLUMN_QUIZ_RESULT_QUIZ_TIMER
				+ " TEXT" + " ," + COLUMN_QUIZ_RESULT_QUIZ_CORRECT
				+ " INTEGER" + " ," + COLUMN_QUIZ_RESULT_QUIZ_WRONG
				+ " INTEGER" + " ," + COLUMN_QUIZ_RESULT_CURRENT_NUMBER
				+ " INTEGER" + " ," + COLUMN_QUIZ_RESULT_INDIVISUAL_POSITIVE
				+ " INTEGER" + " ," + COLUMN_QUIZ_RESULT_INDIVISUAL_NEGATIVE
				+ " INTEGER" + ")";
		// The tables share no foreign keys, so the order of these statements has no effect.
		db.execSQL(CREATE_CATEGORY_TABLE);
		db.execSQL(CREATE_TABLE_POST);
		db.execSQL(CREATE_NOTIFICATION_TABLE);
		db.execSQL(CREATE_TABLE_POST_FAV);
		db.execSQL(CREATE_QUIZ_CATEGORY_TABLE);
		db.execSQL(CREATE_QUIZ_QUESTIONS_TABLE);
		db.execSQL(CREATE_QUIZ_RESULT_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every table is dropped whatever oldVersion and newVersion are, and IF EXISTS lets this
		// run even when a table is missing.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POST);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTICATION);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ_CATEGORY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ_QUESTIONS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ_RESULT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POST_FAV);
		// Rebuilds the empty schema on the same connection the helper passed in.
		onCreate(db);
	}

	/**
	 * Upserts one category keyed by category.getId(), storing id in _idCat. Example: saving
	 * category 15 with id 2 after it was saved with id 5 rewrites row 15, so it now sorts at
	 * position 2 in getAllCategory.
	 */
	public void addCategoryToDatabase(Categories category, int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db
				.rawQuery("select * from tableCategory where "
						+ COLUMN_CAT_ID + "='" + category.getId() + "';", null);
		// A row in the cursor means the category is already stored, so it is updated in place; an
		// insert would clash with the primary key.
		if (cursor != null && cursor.moveToFirst()) {
			ContentValues values = new ContentValues();
			values.put(COLUMN_CAT_IDentity, id);
			values.put(COLUMN_CAT_ID, category.getId());
			values.put(COLUMN_CAT_PARENT_CAT_ID, category.getParent());
			values.put(COLUMN_CAT_TITLE, category.getTitle());
			String whereClause = COLUMN_CAT_ID + "=" + category.getId();
			db.update(TABLE_CATEGORY, values, whereClause, null);
		} else {

			ContentValues contentValues = new ContentValues();
			contentValues.put(COLUMN_CAT_IDentity, id);
			contentValues.put(COLUMN_CAT_ID, category.getId());
			contentValues.put(COLUMN_CAT_PARENT_CAT_ID, category.getParent());
			contentValues.put(COLUMN_CAT_TITLE, category.getTitle());
			db.insert(TABLE_CATEGORY, null, contentValues);
		}
		db.close();
	}

	/**
	 * Upserts one post keyed by post.getId(), storing id in _idPost. getCategories() must be
	 * non-null and non-empty, since its first entry supplies the child category id and slug;
	 * otherwise the call throws before the update or insert runs.
	 */
	public void addPostToDatabase(Posts post, int id) {
		String image_url = "";
		// Any exception along the thumbnail chain, such as a missing medium size, falls back to an
		// empty string, and the null check after it covers a null url, so the column never
		// receives NULL.
		try {
			image_url = post.getThumbnail_images().getMedium().getUrl();
		} catch (Exception e) {
			image_url = "";
		}

		if (image_url == null)
			image_url = "";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db
				.rawQuery(
						"select * from tablePost where "
								+ COLUMN_POST_ID + "='"
								+ post.getId() + "'",
						null);
		// The update and insert branches build the same values; only the write differs, keeping
		// postId free of duplicate-key failures.
		if (cursor != null && cursor.moveToFirst()) {
			String whereClause = COLUMN_POST_ID + "=" + post.getId();
			ContentValues values = new ContentValues();
			values.put(COLUMN_IDENTITY_POST, id);
			values.put(COLUMN_POST_ID, post.getId());
			values.put(COLUMN_POST_TITLE, post.getTitle());
			values.put(COLUMN_POST_CONTENT, post.getContent());
			values.put(COLUMN_POST_DATE, post.getDate());
			values.put(COLUMN_POST_IMAGE_URL, image_url);
			values.put(COLUMN_POST_IS_FAV, post.getIsFav());
			values.put(COLUMN_POST_CAT_ID, String.valueOf(post.getCatID()));
			values.put(COLUMN_POST_CAT_NAME, post.getCatName());
			values.put(COLUMN_POST_CHILD_CAT_ID, String.valueOf(post
					.getCategories().get(0).getId()));
			values.put(COLUMN_POST_SLUG,
					String.valueOf(post.getCategories().get(0).getSlug()));
			db.update("tablePost", values, whereClause, null);
		} else {
			ContentValues values = new ContentValues();
			values.put(COLUMN_IDENTITY_POST, id);
			values.put(COLUMN_POST_ID, post.getId());
			values.put(COLUMN_POST_TITLE, post.getTitle());
			values.put(COLUMN_POST_CONTENT, post.getContent());
			values.put(COLUMN_POST_DATE, post.getDate());
			values.put(COLUMN_POST_IMAGE_URL, image_url);
			values.put(COLUMN_POST_IS_FAV, post.getIsFav());
			values.put(COLUMN_POST_CAT_ID, String.valueOf(post.getCatID()));
			values.put(COLUMN_POST_CAT_NAME, post.getCatName());
			values.put(COLUMN_POST_CHILD_CAT_ID, String.valueOf(post
					.getCategories().get(0).getId()));
			values.put(COLUMN_POST_SLUG,
					String.valueOf(post.getCategories().get(0).getSlug()));
			db.insert(TABLE_POST, null, values);

		}

		db.close(); // Closing database connection

	}

	/**
	 * Returns the questions saved for one quiz category in the order they were first inserted,
	 * since _id only grows; an unknown catId gives an empty list.
	 */
	public ArrayList<Questions> getQuizQuestionsList(String catId) {

		ArrayList<Questions> questions = new ArrayList<Questions>();

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from "
				+ TABLE_QUIZ_QUESTIONS + " where "
				+ COLUMN_QUIZ_QUESTIONS_CAT_ID + "=?"
				+ " ORDER BY " + COLUMN_QUIZ_QUESTIONS_ID, new String[] { catId });
		if (cursor.moveToFirst()) {
			do {

				Questions question = new Questions();

				// Index 1 is quizQuestion, the question's own id; index 0 (local _id) and index 2
				// (category id) are not copied.
				int quiz_question_id = cursor.getInt(1);
				question.setId(quiz_question_id);
				String quiz_question_text = cursor.getString(3);
				question.setQuestion_text(quiz_question_text);
				String quiz_question_image = cursor.getString(4);
				question.setQuesimage(quiz_question_image);
				String quiz_question_option1 = cursor.getString(5);
				question.setOption1(quiz_question_option1);
				String quiz_question_option2 = cursor.getString(6);
				question.setOption2(quiz_question_option2);
				String quiz_question_option3 = cursor.getString(7);
				question.setOption3(quiz_question_option3);
				String quiz_question_option4 = cursor.getString(8);
				question.setOption4(quiz_question_option4);
				String quiz_question_correctanswer = cursor.getString(9);
				question.setCorrectans(quiz_question_correctanswer);
				questions.add(question);
			} while (cursor.moveToNext());
		}

		return questions;

	}

	/**
	 * Removes every tablePost row whose stored category id equals catId; rows in tableFavPost are
	 * not touched, so favourites survive.
	 */
	public void deletePostByCatId(String catId) {

		SQLiteDatabase db = this.getWritableDatabase();

		String deleteQuery = "postCategoryId=?";
		String[] selectionArgs = { catId };
		db.delete("tablePost", deleteQuery, selectionArgs);
		db.close();
	}

	/**
	 * Empties tableQuizCategory, the same statement DeleteQuizCategoryTable runs.
	 */
	public void DeletePos() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + TABLE_QUIZ_CATEGORY);
	}

	public void DeleteQuizCategoryTable() {

		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + TABLE_QUIZ_CATEGORY);
	}

	/**
	 * Emptying the table keeps the AUTOINCREMENT counter in sqlite_sequence, so questions inserted
	 * later get _id values above the old ones.
	 */
	public void DeleteQuizQuestionsTable() {

		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + TABLE_QUIZ_QUESTIONS);

	}

	/**
	 * Reads every post with the given category id in no set order, mapping columns by the indexes
	 * listed at CREATE_TABLE_POST.
	 */
	public ArrayList<Posts> getPost(String catId) {
		ArrayList<Posts> postList = new ArrayList<Posts>();

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from tablePost where "
				+ COLUMN_POST_CAT_ID + "=?", new String[] { catId });
		if (cursor.moveToFirst()) {
			do {
				Posts posts = new Posts();
				// postId is read as a string and parsed, which gives the same number as getInt for
				// the integer stored there.
				int postId = Integer.parseInt(cursor.getString(1));
				posts.setId(postId);
				String title = cursor.getString(2);
				posts.setTitle(title);
				String content = cursor.getString(3);
				posts.setContent(content);
				String date = cursor.getString(4);
				posts.setDate(date);
				String imageUrl = cursor.getString(5);
				posts.setImageURL(imageUrl);
				int isFav = cursor.getInt(6);
				posts.setIsFav(isFav);
				// The category id is TEXT, but getInt converts numeric text, so "12" comes back as
				// 12.
				int postCatId = cursor.getInt(7);
				posts.setCatID(postCatId);
				String postCatName = cursor.getString(8);
				posts.setCatName(postCatName);
				int childCatId = cursor.getInt(9);
				posts.setChildCatId(childCatId);
				String slug = cursor.getString(10);
				posts.setSlug(slug);

				postList.add(posts);
			} while (cursor.moveToNext());
		}

		return postList;

	}

	/**
	 * Returns all categories in ascending _idCat order, leaving out those titled English
	 * Vocabulary or Chapters in any letter case; the empty branch is what skips them.
	 */
	public ArrayList<Categories> getAllCategory() {
		ArrayList<Categories> categories = new ArrayList<Categories>();

		String query = "SELECT  * FROM " + TABLE_CATEGORY + " ORDER BY"
				+ " " + COLUMN_CAT_IDentity;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		Categories category;
		if (cursor.moveToFirst()) {
			do {
				if ("English Vocabulary".equalsIgnoreCase(cursor.getString(3))
						|| "Chapters".equalsIgnoreCase(cursor.getString(3)))

				{
				} else {
					category = new Categories();
					int ids = Integer.parseInt(cursor.getString(1));
					category.setId(ids);
					// parseInt throws NumberFormatException when parentCategoryId is NULL, so
					// every stored category needs a parent value.
					int parent = Integer.parseInt(cursor.getString(2));
					category.setParent(parent);
					String title = cursor.getString(3);
					category.setTitle(title);

					categories.add(category);
				}
			} while (cursor.moveToNext());
		}

		return categories;
	}

	/**
	 * Returns categories, not posts: the children of the given parent id, filtered and ordered the
	 * same way as getAllCategory.
	 */
	public ArrayList<Categories> getAllPostByParentCategory(String categoryId) {
		ArrayList<Categories> categories = new ArrayList<Categories>();

		String query = "SELECT  * FROM " + TABLE_CATEGORY + " where "
				+ COLUMN_CAT_PARENT_CAT_ID + "=?"
				+ " ORDER BY" + " " + COLUMN_CAT_IDentity;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { categoryId });

		Categories category;
		if (cursor.moveToFirst()) {
			do {
				if ("English Vocabulary".equalsIgnoreCase(cursor.getString(3))
						|| "Chapters".equalsIgnoreCase(cursor.getString(3)))

				{
				} else {
					category = new Categories();
					int ids = Integer.parseInt(cursor.getString(1));
					category.setId(ids);
					int parent = Integer.parseInt(cursor.getString(2));
					category.setParent(parent);
					String title = cursor.getString(3);
					category.setTitle(title);

					categories.add(category);
				}
			} while (cursor.moveToNext());
		}

		return categories;
	}

	/**
	 * Upserts a favourite keyed by posts.getId() into tableFavPost. Its category id comes from the
	 * first entry of getCategories(), or -1 when the list, that entry or its id is null; an empty
	 * list still throws IndexOutOfBoundsException at get(0).
	 */
	public void addFavPostToDB(Posts posts) {

		String image_url = "";
		try {
			image_url = posts.getThumbnail_images().getMedium().getUrl();
		} catch (Exception e) {
			image_url = "";
		}
		if (image_url == null)
			image_url = "";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from tableFavPost where "
				+ COLUMN_POST_ID + "='" + posts.getId() + "'", null);
		if (cursor != null && cursor.moveToFirst()) {
			String whereClause = COLUMN_POST_ID + "=" + posts.getId();
			ContentValues values = new ContentValues();
			values.put(COLUMN_POST_ID, posts.getId());
			values.put(COLUMN_POST_TITLE, posts.getTitle());
			values.put(COLUMN_POST_CONTENT, posts.getContent());
			values.put(COLUMN_POST_DATE, posts.getDate());
			values.put(COLUMN_POST_IMAGE_URL, image_url);
			if (posts.getCategories() != null
					&& posts.getCategories().get(0) != null
					&& posts.getCategories().get(0).getId() != null) {
				values.put(COLUMN_POST_CAT_ID, posts.getCategories().get(0)
						.getId());
			} else {
				values.put(COLUMN_POST_CAT_ID, -1);
			}
			db.update("tableFavPost", values, whereClause, null);
		} else {
			ContentValues values = new ContentValues();
			values.put(COLUMN_POST_ID, posts.getId());
			values.put(COLUMN_POST_TITLE, posts.getTitle());
			values.put(COLUMN_POST_CONTENT, posts.getContent());
			values.put(COLUMN_POST_DATE, posts.getDate());
			values.put(COLUMN_POST_IMAGE_URL, image_url);
			if (posts.getCategories() != null
					&& posts.getCategories().get(0) != null
					&& posts.getCategories().get(0).getId() != null) {
				values.put(COLUMN_POST_CAT_ID, posts.getCategories().get(0)
						.getId());
			} else {
				values.put(COLUMN_POST_CAT_ID, -1);
			}
			// insertOrThrow raises SQLException on failure where insert would return -1.
			db.insertOrThrow(TABLE_POST_FAV, null, values);
		}
		db.close(); // Closing database connection
	}

	/**
	 * Returns a list of zero or one favourite, since postId is the table's primary key; indexes
	 * follow CREATE_TABLE_POST_FAV.
	 */
	public ArrayList<Posts> getFavPostById(String Id) {
		ArrayList<Posts> posts = new ArrayList<Posts>();

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from tableFavPost where "
				+ COLUMN_POST_ID + "=?;", new String[] { Id });
		if (cursor.moveToFirst()) {
			do {
				Posts post = new Posts();
				int id = Integer.parseInt(cursor.getString(0));
				post.setId(id);
				String title = cursor.getString(1);
				post.setTitle(title);
				String content = cursor.getString(2);
				post.setContent(content);
				String date = cursor.getString(3);
				post.setDate(date);
				String imageUrl = cursor.getString(4);
				post.setImageURL(imageUrl);
				int catId = cursor.getInt(5);
				post.setCatID(catId);
				posts.add(post);
			} while (cursor.moveToNext());
		}
		return posts;
	}

	/**
	 * Lists every favourite in table order, mapped the same way as getFavPostById; empty when
	 * nothing is saved.
	 */
	public ArrayList<Posts> getFavPostAll() {
		ArrayList<Posts> posts = new ArrayList<Posts>();

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from tableFavPost;", null);
		if (cursor.moveToFirst()) {
			do {
				Posts post = new Posts();
				int id = Integer.parseInt(cursor.getString(0));
				post.setId(id);
				String title = cursor.getString(1);
				post.setTitle(title);
				String content = cursor.getString(2);
				post.setContent(content);
				String date = cursor.getString(3);
				post.setDate(date);
				String imageUrl = cursor.getString(4);
				post.setImageURL(imageUrl);
				int catId = cursor.getInt(5);
				post.setCatID(catId);
				posts.add(post);
			} while (cursor.moveToNext());
		}
		return posts;
	}

	/**
	 * True only when tableFavPost holds a row for this id; the favourite flag column in tablePost
	 * plays no part.
	 */
	public boolean isFav(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from tableFavPost where "
				+ COLUMN_POST_ID + "=?", new String[] { id });
		return cursor != null && cursor.getCount() > 0;
	}

	/**
	 * An id with no favourite row deletes nothing and does not throw.
	 */
	public void removeFav(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_POST_FAV, "postId = ?", new String[] { id });
		db.close();
	}

	/**
	 * Upserts one question for a category. A row counts as stored only when both the question id
	 * and catId match, so the same question id under another category is inserted as a separate
	 * row.
	 */
	public void addQuizQuestionsToDatabase(Questions question, int catId) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		Cursor cursor = db
				.rawQuery(
						String.format("SELECT * FROM %s WHERE %s=? AND %s=?",
								TABLE_QUIZ_QUESTIONS,
								COLUMN_QUIZ_QUESTIONS_QUESTION,
								COLUMN_QUIZ_QUESTIONS_CAT_ID),
						new String[] { String.valueOf(question.getId()),
								String.valueOf(catId) });
		// Updating leaves _id untouched, so the question keeps its place in the order
		// getQuizQuestionsList returns.
		if (cursor.getCount() > 0) {
			values.put(COLUMN_QUIZ_QUESTIONS_QUESTION, question.getId());
			values.put(COLUMN_QUIZ_QUESTIONS_CAT_ID, catId);
			values.put(COLUMN_QUIZ_QUESTIONS_QUESTION_TEXT,
					question.getQuestion_text());
			values.put(COLUMN_QUIZ_QUESTIONS_QUESTION_IMAGE,
					question.getQuesimage());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION1, question.getOption1());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION2, question.getOption2());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION3, question.getOption3());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION4, question.getOption4());
			values.put(COLUMN_QUIZ_QUESTIONS_CORRECT_OPTION,
					question.getCorrectans());

			String where = COLUMN_QUIZ_QUESTIONS_QUESTION + "='"
					+ question.getId() + "'";
			db.update(TABLE_QUIZ_QUESTIONS, values, where, null);
		} else {
			values.put(COLUMN_QUIZ_QUESTIONS_QUESTION, question.getId());
			values.put(COLUMN_QUIZ_QUESTIONS_CAT_ID, catId);
			values.put(COLUMN_QUIZ_QUESTIONS_QUESTION_TEXT,
					question.getQuestion_text());
			values.put(COLUMN_QUIZ_QUESTIONS_QUESTION_IMAGE,
					question.getQuesimage());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION1, question.getOption1());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION2, question.getOption2());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION3, question.getOption3());
			values.put(COLUMN_QUIZ_QUESTIONS_OPTION4, question.getOption4());
			values.put(COLUMN_QUIZ_QUESTIONS_CORRECT_OPTION,
					question.getCorrectans());

			db.insert(TABLE_QUIZ_QUESTIONS, null, values);
		}
		db.close(); // Closing database connection
	}

	/**
	 * Lists quiz categories with the highest id first, reading only id, name and image url out of
	 * the eight columns.
	 */
	public List<Sub_category> getAllSubQuizCategory() {
		List<Sub_category> sub_categories = new ArrayList<Sub_category>();

		String query = "SELECT  * FROM " + TABLE_QUIZ_CATEGORY + " ORDER BY"
				+ " " + COLUMN_QUIZ_CATEGORY_ID + " DESC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		Sub_category sub_c;
		if (cursor.moveToFirst()) {
			do {
				sub_c = new Sub_category();
				int ids = cursor.getInt(0);
				sub_c.setId(ids);
				String title = cursor.getString(1);
				sub_c.setSub_category_name(title);
				String imageUrl = cursor.getString(2);
				sub_c.setSub_category_image(imageUrl);

				sub_categories.add(sub_c);
			} while (cursor.moveToNext());
		}

		return sub_categories;
	}

	/**
	 * Plain insert with no lookup: if the id is already stored, SQLiteDatabase.insert hits the
	 * primary key, returns -1 without throwing and leaves the old row as it was.
	 */
	public void addQuizSubCategoryToDatabase(Sub_category category) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_QUIZ_CATEGORY_ID, category.getId());
		values.put(COLUMN_QUIZ_CATEGORY_NAME, category.getSub_category_name());
		values.put(COLUMN_QUIZ_CATEGORY_IMAGE_URL,
				category.getSub_category_image());
		// The description column receives an empty string rather than staying NULL.
		values.put(COLUMN_QUIZ_CATEGORY_DESC, "");

		db.insert(TABLE_QUIZ_CATEGORY, null, values);
		db.close(); // Closing database connection
	}

	/**
	 * All columns are filled first, then this quiz's existing row is cleared before the insert.
	 */
	public void addResultToDB(QuizResultModel model) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db
				.rawQuery(
						String.format("SELECT * FROM %s WHERE %s=?",
								TABLE_QUIZ_RESULT,
								COLUMN_QUIZ_RESULT_QUIZ_ID),
						new String[] { String.valueOf(model.getQuizId()) });
		ContentValues values = new ContentValues();
		values.put(COLUMN_QUIZ_RESULT_QUIZ_ID, model.getQuizId());
		values.put(COLUMN_QUIZ_RESULT_QUIZ_TOTAL,
				model.getQuizTotalNumberOfQuestions());
		// Timer value is stored as text and read back with getString by getQuizResultByCatId.
		values.put(COLUMN_QUIZ_RESULT_QUIZ_TIMER, model.getTimerValue());
		values.put(COLUMN_QUIZ_RESULT_QUIZ_CORRECT,
				model.getQuizCorrectQuestionCount());
		values.put(COLUMN_QUIZ_RESULT_QUIZ_WRONG,
				model.getQuizWrongQuestionCount());
		values.put(COLUMN_QUIZ_RESULT_CURRENT_NUMBER,
				model.getQuizCurrentNumberOfQuestion());
		values.put(COLUMN_QUIZ_RESULT_INDIVISUAL_POSITIVE,
				model.getQuizResultPosstiveIndivisual());
		values.put(COLUMN_QUIZ_RESULT_INDIVISUAL_NEGATIVE,
				model.getQuizResultNegativeIndivisual());
		// Deleting the existing row for this quiz id keeps insertOrThrow off the primary-key
		// conflict and leaves the other quizzes' results in place.
		if (cursor.getCount() > 0) {

			db.delete(TABLE_QUIZ_RESULT, COLUMN_QUIZ_RESULT_QUIZ_ID + "=?",
					new String[] { String.valueOf(model.getQuizId()) });
		}
		// insertOrThrow raises SQLException if the row still cannot be written, instead of
		// returning -1.
		db.insertOrThrow(TABLE_QUIZ_RESULT, null, values);
		db.close();

	}

	/**
	 * Returns null when no result exists for this quiz id, so callers must check; otherwise fills
	 * the model from indexes 0 to 7 in the order of CREATE_QUIZ_RESULT_TABLE.
	 */
	public QuizResultModel getQuizResultByCatId(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from " + TABLE_QUIZ_RESULT + " where "
				+ COLUMN_QUIZ_RESULT_QUIZ_ID + "=?",
				new String[] { id });
		QuizResultModel model = null;
		if (cursor.moveToFirst()) {

			model = new QuizResultModel();
			int quiz_category_id = cursor.getInt(0);
			model.setQuizId(quiz_category_id);
			int quiz_result_total = cursor.getInt(1);
			model.setQuizTotalNumberOfQuestions(quiz_result_total);
			String quiz_result_timer = cursor.getString(2);
			model.setTimerValue(quiz_result_timer);
			int quiz_correct_count = cursor.getInt(3);
			model.setQuizCorrectQuestionCount(quiz_correct_count);
			int quiz_result_wrong = cursor.getInt(4);
			model.setQuizWrongQuestionCount(quiz_result_wrong);
			int quiz_current_number = cursor.getInt(5);
			model.setQuizCurrentNumberOfQuestion(quiz_current_number);
			int quiz_result_indivisual_positive = cursor.getInt(6);
			model.setQuizResultPosstiveIndivisual(quiz_result_indivisual_positive);
			int quiz_result_indivisual_negtive = cursor.getInt(7);
			model.setQuizResultNegativeIndivisual(quiz_result_indivisual_negtive);
		}

		return model;
	}
}
