/*
 * Keeps station data in a local SQLite database of three tables: favoriteTable for favourite rows
 * by station id, override for one boolean, and defaultStation for one chosen station. onCreate
 * makes all three on first open, and a DB_VERSION rise runs onUpgrade, which rebuilds only
 * override and defaultStation. Setters insert rows and getters read back the row with the highest
 * Id, so the latest write wins. read_all_data and remove_fav find favourite rows by their id.
 */
package com.miralix.livebart.sharedpreferences;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.miralix.livebart.model.Station;

public class FavoritesDB extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "favoriteStationDB";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which discards
     * all override and defaultStation rows.
     */
    private static int DB_VERSION = 6;
    private static String TABLE_NAME = "favoriteTable";
    private static String TABLE_OVERRIDE = "override";
    public static  String KEY_ID = "id";
    public static  String ITEM_TITLE = "itemTitle";
    public static   String FAVORITE_STATUS = "fStatus";

    /**
     * No key or UNIQUE constraint, so several rows can share one id; all three columns are TEXT.
     */
    private static String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "("
            + KEY_ID + " TEXT," + ITEM_TITLE
            + " TEXT," + FAVORITE_STATUS + " TEXT" + ")";

    /**
     * Inserting an IsOverride value already stored replaces that row, and the new row gets a
     * fresh, higher Id, so the table holds at most one row per value.
     */
    private static String  CREATE_TABLE_OVERRIDE = "CREATE TABLE IF NOT EXISTS override('Id' INTEGER PRIMARY KEY AUTOINCREMENT, 'IsOverride' BIT, UNIQUE ('IsOverride') ON CONFLICT REPLACE)";
    /**
     * A repeated station_id replaces the old row under a new, higher Id, which makes it the one
     * getDefaultStation returns.
     */
    private static String CREATE_TABLE_DEFAULT_STATION = "CREATE TABLE IF NOT EXISTS defaultStation('Id' INTEGER PRIMARY KEY AUTOINCREMENT, 'station_id' VARCHAR(20) NOT NULL, 'name' VARCHAR(20) NOT NULL, 'abbreviation' VARCHAR(20) NOT NULL, 'fav_status' VARCHAR(20) NOT NULL, 'latitude' DOUBLE NOT NULL, 'longitude' DOUBLE NOT NULL, UNIQUE ('station_id') ON CONFLICT REPLACE)";

    private static String DROP_TABLE_OVERRIDE = "DROP TABLE IF EXISTS override";
    private static String DROP_TABLE_DEFAULTSTATION = "DROP TABLE IF EXISTS defaultStation";

    //constructor
    public FavoritesDB( Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_OVERRIDE);
        db.execSQL(CREATE_TABLE_DEFAULT_STATION);
    }

    @Override
    // this updates the database
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // favoriteTable is neither dropped nor recreated here, so its rows survive an upgrade
        // while the other two tables start empty.
        db.execSQL(DROP_TABLE_OVERRIDE);
        db.execSQL(DROP_TABLE_DEFAULTSTATION);
        db.execSQL(CREATE_TABLE_OVERRIDE);
        db.execSQL(CREATE_TABLE_DEFAULT_STATION);
    }

    public void insertEmpty() {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues insert = new ContentValues();

        // Adds 49 rows, ids 1 to 49, each with status "0" and no title; one ContentValues is
        // reused and overwritten each pass, and the int id is kept as text under the column's TEXT
        // affinity.
        for (int i = 1; i < 50; i++) {
            insert.put(KEY_ID, i);
            insert.put(FAVORITE_STATUS, "0");

            db.insert(TABLE_NAME, null, insert);
        }
    }

    /**
     * The station id, not the title, goes into the id column, which read_all_data and remove_fav
     * match on. Each call adds a row even if that id already exists.
     */
    public void insertIntoTheDatabase(String stationTitle, String stationId, String fav_status) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues insert = new ContentValues();
        insert.put(ITEM_TITLE, stationTitle);
        insert.put(KEY_ID, stationId);
        insert.put(FAVORITE_STATUS, fav_status);

        db.insert(TABLE_NAME, null, insert);

       Log.d("FavDB Status", stationTitle + ", favstatus - " + fav_status + " - . " + insert);
    }

    public void setOverride(boolean isOverride)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The boolean is stored as 1 or 0, the form getOverride compares against.
        values.put("IsOverride", isOverride);
        // inserting Row
        db.insert("override", null, values);

    }

    public boolean getOverride()
    {
        // Example: set true (Id 1), set false (Id 2), then set true again replaces Id 1 with Id 3,
        // so this query reads true.
        String selectQuery = "SELECT * FROM " + "override" + " ORDER BY Id DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery,null,null);

        int i = c.getCount();
        // An empty table, before any setOverride call, reads as false.
        if(i <= 0)
        {
            c.close();
            return false;
        }

        //read in the database
        boolean isOverride = false;

        c.moveToFirst();

        try {
           // Index 1 is IsOverride, index 0 being Id; any exception here leaves the result false.
           isOverride = (c.getInt(1) == 1); // convert integer 1 to true
        }
        catch (Exception ex) {
        }
        c.close();

        return isOverride;
    }

    public void setDefaultStation(String station_id, String name, String abbreviation, String fav_status, double latitude, double longitude)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("station_id",station_id);
        values.put("name",name);
        values.put("abbreviation",abbreviation);
        values.put("fav_status",fav_status);
        values.put("latitude",latitude);
        values.put("longitude",longitude);

         //inserting Row
        db.insert("defaultStation", null, values);


    }

    public Station getDefaultStation()
    {
        String selectQuery = "SELECT * FROM " + "defaultStation" + " ORDER BY Id DESC LIMIT 1";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.rawQuery(selectQuery, null, null);
        Station st = null;
        // Returns null when no default station has been set.
        if(c.getCount() > 0) {
            c.moveToFirst();

            // Columns run Id, station_id, name, abbreviation, fav_status, latitude, longitude, so
            // indexes 2, 3, 5, 6, 4, 1 feed the constructor in its own argument order.
            st = new Station(c.getString(2),c.getString(3),c.getDouble(5),c.getDouble(6),c.getString(4), c.getString(1));
        }
        c.close();

        return st;
    }

    /**
     * This matches on the id column, i.e. the station id stored by insertIntoTheDatabase. The
     * caller owns the returned cursor and must close it.
     */
    public Cursor read_all_data(String stationId) {

        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "select * from " + TABLE_NAME + " where " + KEY_ID +"=?";

        // stationId is bound to the ? placeholder; the cursor can hold several rows, since ids are
        // not unique.
        return db.rawQuery(sql, new String[]{stationId}, null);

    }

    public void remove_fav(String stationId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Marks every row with that id as not favourite instead of deleting it; an unknown id
        // updates nothing.
        String sql = "UPDATE " + TABLE_NAME + " SET  " +FAVORITE_STATUS +" ='0' WHERE " + KEY_ID + "=?";
        db.execSQL(sql, new Object[]{stationId});

        // stationId must be non-null, as it is dereferenced here.
        Log.d("remove", stationId.toString());
    }
}
