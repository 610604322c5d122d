package com.ralsavia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelnenor.R;
import com.model.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The Class DBmanager is used to manage databases with the functionalities
 * associated with them.
 */
public class DBmanager {

	private DataBaseHelper dbHelper;

	private SQLiteDatabase db;

	private final Context context;

	/**
	 * 
	 * @param ctx
	 *            the context from where operations are performed
	 */
	public DBmanager(Context ctx) {
		this.context = ctx;
		// The database opens here, so every method can use db without a separate open call.
		dbHelper = new DataBaseHelper(context, getDB_NAME());
		db = dbHelper.openDataBase();
	}

	/**
	 * 
	 * @return retrieve all alerts from table
	 */
	public List<Messages> getAllAlerts(String tbl, boolean deleteData) {

		List<Messages> msgList = new ArrayList<Messages>();
		try {
			// Only rows with Status 0 are listed, highest Reward first.
			String query = "SELECT * FROM " + tbl
					+ " WHERE Status = '0' ORDER BY Reward DESC";
			final Cursor cur = db.rawQuery(query, null);
			// On an empty result moveToFirst leaves the cursor after the last row, so the list
			// comes back empty.
			cur.moveToFirst();
			if (!cur.isAfterLast()) {
				do {
					Messages t = new Messages();
					// Columns are read by position, so the table must keep this order: id, Title,
					// Description, PageURL, IconURL, Status, Reward, NotifID, Type.
					t.setId(cur.getInt(0));
					t.setTitle(cur.getString(1));
					t.setDescription(cur.getString(2));
					t.setPageURL(cur.getString(3));
					t.setIconURL(cur.getString(4));
					t.setStatus(cur.getInt(5));
					t.setReward(cur.getInt(6));
					t.setNotifId(cur.getInt(7));
					t.setType(cur.getString(8));

					msgList.add(t);
				} while (cur.moveToNext());
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("DB ERROR", e.toString());
		}

		return msgList;
	}

	public int getBadge(String tbl, boolean deleteData) {

		int count = 0;
		try {
			String query = "SELECT * FROM " + tbl + " WHERE Status = 0";
			Cursor cur = db.rawQuery(query, null);
			count = cur.getCount();
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}

	/**
	 * 
	 * @param msg
	 *            all alerts related information
	 * @return insert alerts into database
	 */
	public Boolean insertAlerts(Messages msg, String tablePNR) {

		ContentValues values = new ContentValues();
		values.put("Title", msg.getTitle());
		values.put("Description", msg.getDescription());
		values.put("PageURL", msg.getPageURL());
		values.put("IconURL", msg.getIconURL());
		values.put("Status", msg.getStatus());
		values.put("Reward", msg.getReward());
		values.put("NotifID", msg.getNotifId());
		values.put("Type", msg.getType());

		// A row clashing on a unique key replaces the old one. The insert returns -1 on failure,
		// so only a real row id gives true.
		return db.insertWithOnConflict(tablePNR, null, values,
				SQLiteDatabase.CONFLICT_REPLACE) > 0;
	}

	/**
	 * 
	 * @return update alerts in databse
	 */
	public Boolean updateAlerts(int status, int notifID, String tablePNR) {

		ContentValues values = new ContentValues();
		values.put("Status", status);

		// True only if at least one row with this NotifID changed.
		return db.update(tablePNR, values, "NotifID=" + notifID, null) > 0;
	}

	public Boolean updateAllAlerts(String tablePNR) {

		ContentValues values = new ContentValues();
		values.put("Status", 1);

		// Sets every Status 0 row to 1. Returns false when no row was 0.
		return db.update(tablePNR, values, "Status= 0", null) > 0;
	}

	/**
	 * 
	 * @return delete all alerts from database
	 */
	public boolean deleteAll(String tablePNR) {
		// A null where clause removes every row.
		return db.delete(tablePNR, null, null) > 0;

	}

	/**
	 * delete from database
	 * 
	 * @param keyword
	 *            the where clause
	 * @param tablePNR
	 *            the table to delete from
	 */
	public boolean delete(String keyword, String tablePNR) {

		// keyword is used as the raw where clause. A null keyword deletes the whole table.
		return db.delete(tablePNR, keyword, null) > 0;

	}

	/**
	 * 
	 * @return databse name from values
	 */
	public String getDB_NAME() {
		return this.context.getResources().getString(R.string.db_name_new);
	}

	/**
	 * close the database
	 */
	public void dbclose() {
		db.close();
	}

	/**
	 * open the database
	 */
	public void opendb() {
		// Reopens the database after dbclose.
		db = dbHelper.openDataBase();
	}
}
