/*
 * Opens the database file with the given name at schema version 1 and creates the AlertsData table
 * when the file is first made; openDataBase hands back a writable handle. While the version stays
 * 1, onUpgrade is never called.
 */
package com.ralsavia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the alerts database; the column order matches DBmanager's reads by index. */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;

	public DataBaseHelper(Context context, String name) {
		super(context, name, null, DATABASE_VERSION);
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A second row with an existing NotifID fails the UNIQUE constraint.
		db.execSQL("CREATE TABLE AlertsData (id INTEGER PRIMARY KEY AUTOINCREMENT, Title TEXT, "
				+ "Description TEXT, PageURL TEXT, IconURL TEXT, Status INTEGER, Reward INTEGER, "
				+ "NotifID INTEGER UNIQUE, Type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
