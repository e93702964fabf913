/*
 * Keeps the app's phrase data in a local SQLite database with three tables: terms, favourites
 * stamped with the time they were added, and purchased products with a paid flag. Constructing the
 * helper opens the database; if it was just created or its version rose, the term and product
 * tables are cleared and refilled by parsing an XML resource. Searches build their filters from
 * shared state in SharedClass: the selected scenario, the favourites-only switch, the scenario
 * list and the result limit. The query and update methods all use the one handle opened in the
 * constructor, and closeDB both closes it and stops a running insertData.
 */
package com.ixnevex.learningChinese;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataHelper {
	/**
	 * Creates the schema on first open and otherwise only records, through the static created and
	 * upgraded flags, that the constructor must reload the data; getWritableDatabase is what runs
	 * these callbacks, so the flags are valid right after it returns.
	 */
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// tid is the primary key, so a second term with the same tid cannot be stored; rid
			// keeps each term's order in the XML and is the sort key of the searches.
			db.execSQL("create table term (rid INTEGER, tid text primary key,  "
					+ "sentence text not null, translate text not null, "
					+ "pinyin text not null, sound text not null, "
					+ "category text not null, scenario text not null);");
			// insert_date is written as text in yyyy-MM-dd HH:mm:ss form, whose fixed width makes
			// text order match time order.
			db.execSQL("create table favourite (tid text primary key, " +
					"insert_date date);");
			// paid holds 1 once bought and 0 after a refund, as written by updatePaidProduct and
			// refundPaidProduct.
			db.execSQL("create table paid_product (product_id text primary key," +
					"paid INTEGER);");
			// The constructor reads this right after opening and fills the new, empty tables.
			created = true;
			SharedClass.first_load = true;
			
			Log.w("Debug", "Created Database");
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("Dedbug", "Upgrading database, this will drop tables and recreate.");
			// Tables are left as they are; the flag makes the constructor clear the term and
			// product tables and reload terms from XML.
			if (oldVersion < newVersion)
				upgraded = true;
				
		}
	}
	
	public static final String KEY_WORD = SearchManager.SUGGEST_COLUMN_TEXT_1;
	public static final String KEY_DEFINITION = SearchManager.SUGGEST_COLUMN_TEXT_2;
	public static final String DATA = SearchManager.SUGGEST_COLUMN_INTENT_DATA;

	/**
	 * Compiled once in the constructor and rebound on each call, so all eight placeholders must be
	 * bound every time.
	 */
	private static final String INSERT_TERM = "insert into term(rid, tid, " +
			"sentence, translate, pinyin, sound, category, scenario) values " +
			"(?,?,?,?,?,?,?,?)";
	private static final String INSERT_FAV = "insert into favourite(tid, " +
			"insert_date) values (?,?)";
	
	private static final String DATABASE_NAME = "learnchinese.db";
	/**
	 * Raising this number makes onUpgrade run on the next open, which triggers a full reload of
	 * terms.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String TABLE_NAME_TERM = "term";
	private static final String TABLE_NAME_FAVOURITE = "favourite";
	private static final String TABLE_NAME_PAID = "paid_product";
	/**
	 * Static so OpenHelper's callbacks, which hold no reference to this instance, can set them.
	 */
	private static boolean upgraded = false;
	private static boolean created = false;
	/**
	 * Set by closeDB; insertData checks it between parser events so a reload stops once the
	 * database is closed.
	 */
	private boolean close = false;
	private Context context;
	private SQLiteDatabase db;
	private SQLiteStatement insertStmt_fav;
	private SQLiteStatement insertStmt_term;
	
	public DataHelper(Context context) {
		this.context = context;
		// Reset before opening, because flags left set by an earlier instance would otherwise
		// trigger another reload.
		upgraded = false;
		close = false;
		created = false;
		
		OpenHelper openHelper = new OpenHelper(this.context);
		this.db = openHelper.getWritableDatabase();
		insertStmt_term = db.compileStatement(INSERT_TERM);
		insertStmt_fav = db.compileStatement(INSERT_FAV);
		
		// deleteAll must run first: insertData skips any tid already stored, so without it old
		// rows would stay. Favourites are not cleared, so a favourite survives a reload as long as
		// its tid is still in the XML.
		if (upgraded || created) {
			deleteAll();
			insertData();
			Log.w("Debug", "Inserted");

		}
	}
	
	public void closeDB() {
		db.close();
		close = true;
	}
	
	/**
	 * True only if this instance's open ran a version upgrade; a fresh creation leaves it false.
	 */
	public boolean getUpgraded() {
		return upgraded;
	}
	
	/**
	 * rid is bound as text; the INTEGER column affinity stores it back as a number. Returns the
	 * row id from executeInsert.
	 */
	public long insert(int rid, String tid, String sentence, String translate, 
			String pinyin, String sound, String category, String scenario) {
		insertStmt_term.bindString(1, rid + "");
		insertStmt_term.bindString(2, tid);
		insertStmt_term.bindString(3, sentence);
		insertStmt_term.bindString(4, translate);
		insertStmt_term.bindString(5, pinyin);
		insertStmt_term.bindString(6, sound);
		insertStmt_term.bindString(7, category);
		insertStmt_term.bindString(8, scenario);
		
		return insertStmt_term.executeInsert();
	}	
	
	/**
	 * Stamps the favourite with the current local time so retrivalFavourite can list newest first;
	 * tid is the primary key, so each term can be a favourite once.
	 */
	public long addFav(String tid) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = new Date();
		insertStmt_fav.bindString(1, tid);
		insertStmt_fav.bindString(2, formatter.format(currentDate));
		return insertStmt_fav.executeInsert();
	}
	
	/**
	 * Removing a tid that is not a favourite deletes nothing; the count is only logged.
	 */
	public void deleteFav(String tid) {
		int deleted = db.delete(TABLE_NAME_FAVOURITE, "tid=?", new String[] {tid});
		Log.i("Debug", "Delete " + deleted + " " + tid);
	}
	
	/**
	 * The query already filters on tid, so any returned row yields true; the case-insensitive
	 * compare repeats that check.
	 */
	public boolean isFavourite(String tid) {
		boolean result = false;
		Cursor cursor = db.query(TABLE_NAME_FAVOURITE, new String[] {"tid"},
				"tid=?", new String[] {tid}, null, null, null);
		if (cursor.moveToFirst()) {
	           do {
	        	   if (cursor.getString(0).equalsIgnoreCase(tid))
	        		   result = true;
	           } while(cursor.moveToNext());
	    } 
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		return result;
	}
	
	/**
	 * Clears terms and paid products but keeps favourites.
	 */
	public void deleteAll() {
		db.delete(TABLE_NAME_TERM, null, null);
		db.delete(TABLE_NAME_PAID, null, null);
	}

	/**
	 * Picks one of three filters from SharedClass: a chosen scenario, favourites only, or every
	 * paid scenario. Each matches the keyword anywhere in the sentence through LIKE %keyword%,
	 * sorts by rid and is capped at SharedClass.max_search_no rows.
	 */
	public ArrayList<Term> searchTerm(String keyword) {
		ArrayList<Term> term_list = new ArrayList<Term>();
		int count = 0;
		if (SharedClass.search_scenario.equals("")) {
			if (SharedClass.search_fav == false) {
				// Builds "sentence like ? and (scenario=? or scenario=? ...)" with one placeholder
				// per paid scenario; for example, paid scenarios A and B give where_args [%kw%, A,
				// B].
				String where_cause = "sentence like ? and (";
				String or_cause = "";
				ArrayList<String> where_args = new ArrayList<String>();
				where_args.add("%" + keyword + "%");
				for (int i = 0; i < SharedClass.scenario_list.size(); i++) {
					if (SharedClass.scenario_list.get(i).getPaid()) {
						if (!or_cause.equals(""))
							or_cause += " or ";
						or_cause += "scenario=?";
						where_args.add(String.valueOf(SharedClass.scenario_list.get(i).getName()));
					}
				}
				where_cause += or_cause + ")";
				// The limit is passed to SQL as well, so the count check in the loop is a second
				// cap.
				Cursor cursor = db.query(TABLE_NAME_TERM, new String[] {"tid", "sentence",
						"translate", "pinyin", "sound"}, where_cause
						, where_args.toArray(new String[where_args.size()]), null, null, "rid",
						SharedClass.max_search_no + "");
				
				if (cursor.moveToFirst()) {
			           do {
			        	   Term new_term = new Term(cursor.getString(0), cursor.getString(1)
			        			   , cursor.getString(2), cursor.getString(3)
			        			   , cursor.getString(4));
			        	   term_list.add(new_term);
			        	   count++;
			           } while (count < SharedClass.max_search_no && cursor.moveToNext());
			    } 
				
				if (cursor != null && !cursor.isClosed())
			        cursor.close();
			} else {
				// Joins terms to favourites on tid so only favourited terms match; the limit is
				// concatenated into the SQL while the keyword stays a bound parameter.
				String query = "SELECT a.tid, a.sentence, a.translate, " +
						"a.pinyin, a.sound FROM " 
			+ TABLE_NAME_TERM + " a, " 
			+ TABLE_NAME_FAVOURITE + " b "
			+ " WHERE a.tid=b.tid and sentence like ? " +
					"order by a.rid limit " + SharedClass.max_search_no;
			Cursor cursor = db.rawQuery(query, new String[] {"%" + keyword + "%"});
				
				if (cursor.moveToFirst()) {
			           do {
			        	   Term new_term = new Term(cursor.getString(0), cursor.getString(1)
				        			   , cursor.getString(2), cursor.getString(3)
				        			   , cursor.getString(4));
			        	   term_list.add(new_term);
			           } while (count < SharedClass.max_search_no && cursor.moveToNext());
			    } 
				
				if (cursor != null && !cursor.isClosed())
			        cursor.close();
			}
		} else {
			// A selected scenario overrides both the favourites switch and the paid check; only
			// that scenario's terms are searched.
			Cursor cursor = db.query(TABLE_NAME_TERM, new String[] {"tid", "sentence",
						"translate", "pinyin", "sound"}, 
						"sentence like ? and scenario=?"
						, new String[] {"%" + keyword + "%", SharedClass.search_scenario}, null, null, "rid",
						SharedClass.max_search_no + "");
			
			if (cursor.moveToFirst()) {
		           do {
		        	   Term new_term = new Term(cursor.getString(0), cursor.getString(1)
		        			   , cursor.getString(2), cursor.getString(3)
		        			   , cursor.getString(4));
		        	   term_list.add(new_term);
		           } while (count < SharedClass.max_search_no && cursor.moveToNext());
		    } 
			
			if (cursor != null && !cursor.isClosed())
		        cursor.close();
		}
		
		return term_list;
	}

	// Returns a cursor with the column names expected by search suggestions
	public Cursor searchTermCursor(String keyword) {
		Cursor cursor;
		if (SharedClass.search_scenario.equals("")) {
			if (SharedClass.search_fav == false) {
				String where_cause = "sentence like ? and (";
				String or_cause = "";
				ArrayList<String> where_args = new ArrayList<String>();
				where_args.add("%" + keyword + "%");
				for (int i = 0; i < SharedClass.scenario_list.size(); i++) {
					if (SharedClass.scenario_list.get(i).getPaid()) {
						if (!or_cause.equals(""))
							or_cause += " or ";
						or_cause += "scenario=?";
						where_args.add(String.valueOf(SharedClass.scenario_list.get(i).getName()));
					}
				}
				where_cause += or_cause + ")";
				SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
				qb.setTables(TABLE_NAME_TERM);
				 cursor = qb.query(db, new String[] {"rid as _id", 
						"tid as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA, 
						"sentence as " + SearchManager.SUGGEST_COLUMN_TEXT_1,
				        "translate as " + SearchManager.SUGGEST_COLUMN_TEXT_2}, where_cause, 
						where_args.toArray(new String[where_args.size()]), null, null, "rid",
						SharedClass.max_search_no + "");
			} else {
				SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
				// Listing two tables forms an implicit join, which the where clause limits to
				// matching tids.
				qb.setTables(TABLE_NAME_TERM + " a, " 
				+ TABLE_NAME_FAVOURITE + " b");
				 cursor = qb.query(db, new String[] {"a.rid as _id", 
						"a.tid as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA, 
						"a.sentence as " + SearchManager.SUGGEST_COLUMN_TEXT_1,
				        "a.translate as " + SearchManager.SUGGEST_COLUMN_TEXT_2}, "a.tid=b.tid and a.sentence like ?", 
						new String[] {"%" + keyword + "%"}, null, null, "b.insert_date desc",
						SharedClass.max_search_no + "");
			}
		} else {
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			qb.setTables(TABLE_NAME_TERM);
			cursor = qb.query(db, new String[] {"rid as _id", 
					"tid as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA, 
					"sentence as " + SearchManager.SUGGEST_COLUMN_TEXT_1,
			        "translate as " + SearchManager.SUGGEST_COLUMN_TEXT_2}, 
					"sentence like ? and scenario=?", 
					new String[] {"%" + keyword + "%", SharedClass.search_scenario}, null, null, "rid",
					SharedClass.max_search_no + "");
		}
		
		return cursor;
	}
	
	/**
	 * Returns every term of one scenario and category in rid order, with no row limit.
	 */
	public ArrayList<Term> retrivalTerm(String scenario, String category) {
		ArrayList<Term> term_list = new ArrayList<Term>();
		Cursor cursor = db.query(TABLE_NAME_TERM, new String[] {"tid", "sentence",
				"translate", "pinyin", "sound"}, "scenario=? and category=?",
						new String[] {scenario, category}, null, null, "rid");
		if (cursor.moveToFirst()) {
	           do {
	        	   Term new_term = new Term(cursor.getString(0), cursor.getString(1)
	        			   , cursor.getString(2), cursor.getString(3)
	        			   , cursor.getString(4));
	        	   term_list.add(new_term);
	           } while(cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		
		return term_list;
	}

	/**
	 * Returns the distinct categories of a scenario in the order their rows come back; duplicates
	 * are dropped in Java with contains, a linear scan per row.
	 */
	public ArrayList<String> retrivalCategory(String scenario) {
		ArrayList<String> category_list = new ArrayList<String>();
		Cursor cursor = db.query(TABLE_NAME_TERM, new String[] {"category"}, 
				"scenario=?"
				, new String[] {scenario}, null, null, null);
		if (cursor.moveToFirst()) {
	           do {
	        	   if (!category_list.contains(cursor.getString(0)))
	        		   category_list.add(cursor.getString(0));
	           } while(cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		
		return category_list;
	}
	
	/**
	 * Returns null when no term has this tid; as tid is the primary key, at most one row matches.
	 */
	public Term retrivalTerm(String tid) {
		Term term_data = null;
		Cursor cursor = db.query(TABLE_NAME_TERM, new String[] {"tid", "sentence",
				"translate", "pinyin", "sound"}, "tid=?", new String[] {tid}, null, null, "rid");
		if (cursor.moveToFirst()) {
	           do {
	        	   term_data = new Term(cursor.getString(0), cursor.getString(1)
	        			   , cursor.getString(2), cursor.getString(3)
	        			   , cursor.getString(4));
	           } while(cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		return term_data;
	}
	
	/**
	 * Returns favourites newest first. A favourite whose tid is no longer in term, for example
	 * after a reload from an XML without it, is deleted while the cursor is still being read.
	 */
	public ArrayList<Term> retrivalFavourite() {
		ArrayList<Term> term_list = new ArrayList<Term>();
		Cursor cursor = db.query(TABLE_NAME_FAVOURITE, new String[] {"tid"},
				null, null, null, null, "insert_date desc");
		if (cursor.moveToFirst()) {
	           do {
	        	   Term term = retrivalTerm(cursor.getString(0));
	        	   if (term != null) {
	        		   term_list.add(term);
	        	   } else {
	        		   deleteFav(cursor.getString(0));
	        	   }
	           } while(cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		
		return term_list;
	}
	
	/**
	 * Checks only that a row exists, whatever its paid value; isPaid checks the flag itself.
	 */
	public boolean isExistProduct(String product_id) {
		boolean result = false;
		Cursor cursor = db.query(TABLE_NAME_PAID, new String[] {"product_id"},
				"product_id=?", new String[] {product_id}, null, null, null);
		
		if (cursor.moveToFirst()) {
	           do {
	        	   if (cursor.getString(0) != null)
	        		   result = true;
	           } while(cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		return result;
	}
	
	public boolean isExistTerm(String tid) {
		boolean result = false;
		Cursor cursor = db.query(TABLE_NAME_TERM, new String[] {"tid"},
				"tid=?", new String[] {tid}, null, null, null);
		if (cursor.moveToFirst()) {
	           do {
	        	   if (cursor.getString(0) != null)
	        		   result = true;
	           } while(cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
        cursor.close();
		
		return result;
	}
	
	/**
	 * db.insert returns -1 rather than throwing when the row cannot be added, such as for a
	 * product_id already present.
	 */
	public long insertPaidProduct(String product_id, int status) {
		ContentValues cv = new ContentValues();
		cv.put("product_id", product_id);
		cv.put("paid", status);
		
		return db.insert(TABLE_NAME_PAID, null, cv);
	}
	
	/**
	 * Changes only an existing row; if none exists nothing happens, so insertPaidProduct must come
	 * first.
	 */
	public void updatePaidProduct(String product_id) {
		ContentValues cv = new ContentValues();
		cv.put("paid", 1);
		db.update(TABLE_NAME_PAID, cv, "product_id=?", new String[] {product_id});
	}
	
	public void refundPaidProduct(String product_id) {
		ContentValues cv = new ContentValues();
		cv.put("paid", 0);
		db.update(TABLE_NAME_PAID, cv, "product_id=?", new String[] {product_id});
	}
	
	/**
	 * True only when the stored flag is exactly 1; a missing row or 0 gives false.
	 */
	public boolean isPaid(String product_id) {
		boolean result = false;
		Cursor cursor = db.query(TABLE_NAME_PAID, new String[] {"paid"}, 
				"product_id=?", new String[] {product_id}, null, null, null);
		if (cursor.moveToFirst()) {
	           do {
	        	   if (cursor.getInt(0) == 1)
	        		   result = true;
	           } while (cursor.moveToNext());
	    } 
		
		if (cursor != null && !cursor.isClosed())
	        cursor.close();
		
		return result;
	}

	/**
	 * Streams the XML resource named data. A scenario tag resets category and product_id, and the
	 * text after a scenario or category tag fills one of them. A terms element holds term children
	 * whose child tags set the fields. Each closing term tag stores the term under the latest
	 * category, with product_id as its scenario, unless its tid already exists.
	 */
	public void insertData() {
		XmlResourceParser lv_xpp = context.getResources().getXml(
				SharedClass.getResource(context, "data", "xml"));
		int lv_EventType;
		String category="", product_id = "";
		boolean isCategory = false, isScenario = false;
		int count = 0;
		
		try {
			lv_xpp.next();
			lv_EventType = lv_xpp.getEventType();
			// The close check lets closeDB stop a long parse between events.
			while (lv_EventType != XmlPullParser.END_DOCUMENT && !close) {
				if (lv_EventType ==  XmlPullParser.START_TAG) {
					if (lv_xpp.getName().equalsIgnoreCase("terms"))
					{
						String tid = "", tag_name = "", sentence = "", translate = "", pinyin = "", sound = "";
						// The inner loop consumes the whole terms element and breaks on its end
						// tag, so the outer loop sees only events outside it.
						lv_EventType = lv_xpp.next();
						
						while ( !close) {
							// a start tag was found
							if (lv_EventType == XmlPullParser.START_TAG) {
								// tag_name keeps the most recently opened tag, and text events are
								// assigned to the field it names.
								tag_name = lv_xpp.getName();
								if (tag_name.equalsIgnoreCase("term")) {
									sentence = ""; translate = ""; pinyin = ""; 
									sound = ""; tid = "";
								}
							} else if (lv_EventType == XmlPullParser.END_TAG) {
								if (lv_xpp.getName().equalsIgnoreCase("terms"))
									break;
								else if (lv_xpp.getName().equalsIgnoreCase("term")) {
									// count rises for every term, stored or skipped, so rid is the
									// term's position across the whole file.
									count++;
									if (!isExistTerm(tid))
									{
										insert(count, tid, sentence, translate, 
												pinyin, sound, category, product_id);
									}
								}
							} else if (lv_EventType == XmlPullParser.TEXT) {
								if (tag_name.equalsIgnoreCase("sentence")) {
									sentence = lv_xpp.getText().trim();
								} else if (tag_name.equalsIgnoreCase("tid")) {
									tid = lv_xpp.getText().trim();
								} else if (tag_name.equalsIgnoreCase("translate")) {
									translate = lv_xpp.getText().trim();
								} else if (tag_name.equalsIgnoreCase("pinyin")) {
									pinyin = lv_xpp.getText().trim();
								}  else if (tag_name.equalsIgnoreCase("sound")) {
									sound = lv_xpp.getText().trim();
								}
							}
							lv_EventType = lv_xpp.next();
						}
					} else if (lv_xpp.getName().equalsIgnoreCase("scenario")) {
						// A new scenario clears the category, so terms before its first category
						// tag get an empty category.
						category = ""; product_id = ""; isCategory = false;
						isScenario = true;
					} else if (lv_xpp.getName().equalsIgnoreCase("category")) {
						isCategory = true;
						isScenario = false;
					}
				} else if (lv_EventType == XmlPullParser.TEXT){
					if (isCategory) {
						category = lv_xpp.getText().trim();
					} else if (isScenario) {
						product_id = lv_xpp.getText().trim();
					}
				}
				lv_EventType = lv_xpp.next();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lv_xpp.close();
		}
		
	}

}
