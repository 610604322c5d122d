/*
 * SQLite store for offer installs being tracked, with one row per package name. Rows are added
 * through addInstall, checked with searchInstall while their status is "pending", switched to
 * "credited" by creditInstall, and read back as InstallModel objects by getInstall for
 * BigWalletSdk's reports. Each method opens its own database handle and closes it on the paths
 * shown.
 */
package com.calnorex.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/*
* A sqlite data table to store the tracked offer installs
 */
public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String TAG = SQLiteHandler.class.getSimpleName();

    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "bigwallet";

    // Installs table name
    private static final String TABLE_INSTALLS = "bw_installs";

    // Installs table column names
    private static final String KEY_ID = "_id";
    private static final String KEY_INSTALL_PACKAGE = "package";
    private static final String KEY_INSTALL_STATUS = "status";
    private static final String KEY_OFFER_ID = "offer_id";
    private static final String KEY_INSTALL_NAME = "install_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_INSTALL_CREDIT = "credits";


    public SQLiteHandler(Context context) {
        // Raising DATABASE_VERSION makes onUpgrade drop the installs table and recreate it, which
        // discards every tracked install.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // Columns are created in the order _id, offer_id, package, install_name, user_id, app_id,
        // credits, status. getInstall depends on this order, reading by index from 0 to 7. Because
        // the package column is UNIQUE, each package can have at most one row.
        String CREATE_INSTALLS_TABLE = "CREATE TABLE " + TABLE_INSTALLS + "("
                + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_OFFER_ID + " NUMERIC, "
                + KEY_INSTALL_PACKAGE + " TEXT UNIQUE, "
                + KEY_INSTALL_NAME + " TEXT, "
                + KEY_USER_ID + " TEXT, "
                + KEY_APP_ID + " TEXT, "
                + KEY_INSTALL_CREDIT + " NUMERIC, "
                + KEY_INSTALL_STATUS + " TEXT "+ " )";
        db.execSQL(CREATE_INSTALLS_TABLE);

        Log.d(TAG, "Database tables created" + CREATE_INSTALLS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INSTALLS);
        // Create tables again
        onCreate(db);
    }

    /**
     * Getting offers data from database
     * */
    public List<OffersModel> getOffers(){
        List<OffersModel> offersList = new ArrayList<OffersModel>();
        String selectQuery = "SELECT  * FROM " + TABLE_INSTALLS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        if (!cursor.isAfterLast()) {
            do {

                OffersModel offers = new OffersModel();
                offers.setOfferId(cursor.getInt(1));
                offers.setOfferTitle(cursor.getString(2));
                offers.setOfferDescription(cursor.getString(3));
                offers.setOfferIconURL(cursor.getString(4));
                offers.setOfferPackage(cursor.getString(5));
                offers.setOfferURL(cursor.getString(6));
                offers.setOfferCredit1(cursor.getInt(7));
                offers.setOfferCredit2(cursor.getInt(8));
                offers.setOfferDuration(cursor.getString(9));
                offers.setOfferInstallsR(cursor.getInt(10));
                offers.setOfferInstallsD(cursor.getInt(11));
                offersList.add(offers);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return offersList;
    }

    /**
     * Adding install details to database
     * */
    public Boolean addInstall(InstallModel installPackage) {

        boolean addSuccessful = false;
        // Every field of the model is written except its id, which SQLite assigns as the primary
        // key.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_OFFER_ID, installPackage.getOfferID());
        values.put(KEY_INSTALL_PACKAGE, installPackage.getInstallPackage());
        values.put(KEY_INSTALL_NAME, installPackage.getInstallName());
        values.put(KEY_USER_ID, installPackage.getUserID());
        values.put(KEY_APP_ID, installPackage.getAppID());
        values.put(KEY_INSTALL_CREDIT, installPackage.getInstallCredits());
        values.put(KEY_INSTALL_STATUS, installPackage.getInstallStatus());

        // Because of CONFLICT_REPLACE, inserting a package that already exists deletes the old row
        // and writes the new one. insertWithOnConflict returns -1 on failure, so only a positive
        // row id counts as success.
        if(db.insertWithOnConflict(TABLE_INSTALLS, null, values, SQLiteDatabase.CONFLICT_REPLACE) > 0){
            addSuccessful = true;
        } else{
            addSuccessful = false;
        }
        db.close();
        return addSuccessful;

    }

    /*
    * Mark a pending install as credited by package
     */
    public Boolean creditInstall(String offerpackage){
        // Only a row whose status is "pending" is moved to "credited". Calling this a second time
        // for the same package therefore updates nothing and returns false.
        SQLiteDatabase db = this.getWritableDatabase();
        String status = "credited";
        String statusp = "pending";
        String updateQuery = "UPDATE "
                + TABLE_INSTALLS
                + " SET status ='"+status+"' WHERE "
                + KEY_INSTALL_PACKAGE + " LIKE ? AND " + KEY_INSTALL_STATUS + " LIKE '"+statusp+"'";
        SQLiteStatement statement = db.compileStatement(updateQuery);
        // The package name is bound as a parameter, while the two status strings are fixed
        // literals built into the SQL text.
        statement.bindString(1, String.valueOf(offerpackage));
        int count = statement.executeUpdateDelete();
        statement.close();

        if(count <= 0){
            db.close();
            return false;
        }
        db.close();
        return true;
    }

    /*
    * Search for pending install in db by package
    */
    public Boolean searchInstall(String offerpackage){
        // Only the row count is checked: true means at least one row for this package is still
        // pending, and a credited or missing row gives false.
        SQLiteDatabase db = this.getWritableDatabase();
        String status = "pending";
        String selectQuery = "SELECT * FROM "
                + TABLE_INSTALLS
                + " WHERE "
                + KEY_INSTALL_PACKAGE + " LIKE ? AND " + KEY_INSTALL_STATUS + " LIKE '"+status+"'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(offerpackage)});


        if(cursor.getCount() <= 0){
            cursor.close();
            db.close();
            return false;
        }
        cursor.close();
        db.close();
        return true;
    }


    public InstallModel getInstall(String offerpackage){
        // The model starts empty, so a package with no row returns id 0, offer id 0, 0 credits and
        // null strings instead of null.
        InstallModel t=new InstallModel  ();
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            Cursor cur = db.rawQuery("SELECT * FROM " + TABLE_INSTALLS + " WHERE " + KEY_INSTALL_PACKAGE + " LIKE ?", new String[]{String.valueOf(offerpackage)});
            cur.moveToFirst();
            // The loop copies each matching row in turn, so if several rows matched, the last
            // one's values would be the ones returned.
            if (!cur.isAfterLast()) {
                do {
                    t.setId(cur.getInt(0));
                    t.setOfferID(cur.getInt(1));
                    t.setInstallPackage(cur.getString(2));
                    t.setInstallName(cur.getString(3));
                    t.setUserID(cur.getString(4));
                    t.setAppID(cur.getString(5));
                    t.setInstallCredits(cur.getInt(6));
                    t.setInstallStatus(cur.getString(7));

                } while (cur.moveToNext());
            }
            cur.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }
        return t;
    }
}
