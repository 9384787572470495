/*
 * Stores cartoon entries and their videos in a local SQLite file through SQLiteOpenHelper, using
 * two tables with the same three columns: name, key and an integer ID. The insert methods compute
 * the ID from the current row count. That count covers the whole info table, but in the video
 * table it covers only rows with the same name. The getters look rows up by that 1-based number,
 * so numbering follows insertion order. Each method opens the database itself and closes it before
 * returning. Exceptions in the insert and count methods become false or 0, while the getters
 * return null when nothing matches.
 */
package com.torravan.babybigmouth.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torravan.babybigmouth.Classes.CartoonInfo;

public class LocalDataBase extends SQLiteOpenHelper {

    //<editor-fold desc="Main DataBase manage">
    /**
     * Name of the database file
     */
    public static final String DataBase_Name = "cartoon.db";

    /**
     * Creates a new helper object to create, open, and/or manage a database.
     * @param context to use to open or create the database
     */
    public LocalDataBase(Context context) {
        // Version 1 is passed to the helper, and onUpgrade runs only once this number is raised
        // above the version stored in the file.
        super(context, DataBase_Name, null, 1);
    }

    /**
     * Runs when the database file is first created. The column order name, key, ID is what the
     * getters rely on when they read a select * row by indexes 0, 1 and 2.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TableName_cartoonInfo + "(" +
                Name_Column_cartoonInfo_table + " TEXT," +
                Key_Column_cartoonInfo_table + " TEXT," +
                ID_cartoonInfo_table + " INTEGER" +
                ")";
        db.execSQL(TABLE_CREATE);
        final String TABLE_CREATE2 = "CREATE TABLE IF NOT EXISTS " + TableName_cartoonVideo + "(" +
                Name_Column_cartoonVideo_table + " TEXT," +
                Key_Column_cartoonVideo_table + " TEXT," +
                ID_cartoonVideo_table + " INTEGER" +
                ")";
        db.execSQL(TABLE_CREATE2);
    }

    /**
     * Drops both tables and recreates them empty, so raising the version discards all stored
     * cartoons and videos.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TableName_cartoonInfo);
        db.execSQL("DROP TABLE IF EXISTS " + TableName_cartoonVideo);
        onCreate(db);
    }
    //</editor-fold>

    //<editor-fold desc="CartoonInfoTable">

    public static final String TableName_cartoonInfo = "cartoonInfoTable";

    public static final String Name_Column_cartoonInfo_table = "CartoonNmae";
    public static final String Key_Column_cartoonInfo_table = "CartoonKey";
    public static final String ID_cartoonInfo_table = "ID";

    /**
     * Looks up the row whose ID column equals the argument; if several rows share that ID, only
     * the first one returned is used. Returns null when no row matches. Otherwise it builds a
     * CartoonInfo from the name, the key and the ID parsed back from text.
     */
    public CartoonInfo getCartoonFromCartoonInfoTable(int ID){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TableName_cartoonInfo + " where " + ID_cartoonInfo_table + " = " + String.valueOf(ID), null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0){
            Log.w("LocalDatabese-get", "null");
            cursor.close();
            db.close();
            return null;
        }
        CartoonInfo cartoon = new CartoonInfo(cursor.getString(0), cursor.getString(1), Integer.valueOf(cursor.getString(2)));
        cursor.close();

        Log.w("x0", cartoon.Name);
        Log.w("x1", cartoon.Key);
        Log.w("x2", String.valueOf(cartoon.ID));
        db.close();
        return cartoon;
    }

    /**
     * The new ID is the current row count plus one: with 3 rows, the record gets ID 4. The count
     * is read through one database handle and the insert goes through a second one. Any exception,
     * including one from opening the database, returns false.
     */
    public boolean insertRecordIntoCartoonInfoTable(String name, String key){
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT " + " [" + ID_cartoonInfo_table + "]" + " FROM " + TableName_cartoonInfo, null);
            int x = c.getCount() + 1;
            c.close();
            Log.w("YY", String.valueOf(x));
            SQLiteDatabase writableDb = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Name_Column_cartoonInfo_table, name);
            contentValues.put(Key_Column_cartoonInfo_table, key);
            contentValues.put(ID_cartoonInfo_table, x);
            writableDb.insert(TableName_cartoonInfo, null, contentValues);
            writableDb.close();
            db.close();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Counts rows by selecting the ID column of every row; an error while opening or querying
     * gives 0.
     */
    public int getCountOfRowInCartoonInfoTable(){
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT " + " [" + ID_cartoonInfo_table + "]" + " FROM " + TableName_cartoonInfo, null);
            int x = c.getCount();
            c.close();
            db.close();
            return x;
        }catch (Exception e){
            return 0;
        }
    }
    //</editor-fold>

    //<editor-fold desc="CartoonVideoTable">

    public static final String TableName_cartoonVideo = "cartoonVideoInfoTable";

    /**
     * These strings equal the info table's column names, so both tables share one layout.
     */
    public static final String Name_Column_cartoonVideo_table = "CartoonNmae";
    public static final String Key_Column_cartoonVideo_table = "CartoonKey";
    public static final String ID_cartoonVideo_table = "ID";

    /**
     * Selects every row whose name matches cartoonName with LIKE, which in SQLite ignores ASCII
     * case and treats % and _ as wildcards. It then takes the row at cursor position ID-1, so ID 1
     * reads the first match. The returned name is not the stored one but ShareData.appName
     * followed by the number, for example appName plus "3" for ID 3.
     */
    public CartoonInfo getCartoonFromCartoonVideoTable(int ID, String cartoonName){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TableName_cartoonVideo + " where " + Name_Column_cartoonVideo_table + " like ?", new String[]{String.valueOf(cartoonName)});
        cursor.moveToFirst();
        cursor.moveToPosition(ID-1);
        if (cursor.getCount() == 0){
            Log.w("LocalDatabese-get", "null");
            cursor.close();
            db.close();
            return null;
        }
        // Key and ID come from columns 1 and 2 of the row at the chosen position.
        CartoonInfo cartoon = new CartoonInfo(ShareData.appName + String.valueOf(ID), cursor.getString(1), Integer.valueOf(cursor.getString(2)));
        cursor.close();

        Log.w("x0", cartoon.Name);
        Log.w("x1", cartoon.Key);
        Log.w("x2", String.valueOf(cartoon.ID));
        db.close();
        return cartoon;
    }

    /**
     * The ID counts per name: rows with the same name plus one, so each name has its own 1..n
     * sequence.
     */
    public boolean insertRecordIntoCartoonVideoInfoTable(String name, String key){
        try {
            String query = "SELECT " + " [" + ID_cartoonVideo_table + "]" + " FROM " + TableName_cartoonVideo + " where " + Name_Column_cartoonVideo_table + " like ?";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(name)});
            int x = c.getCount() + 1;
            c.close();
            Log.w("YY", String.valueOf(x));
            SQLiteDatabase writableDb = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Name_Column_cartoonVideo_table, name);
            contentValues.put(Key_Column_cartoonVideo_table, key);
            contentValues.put(ID_cartoonVideo_table, x);
            writableDb.insert(TableName_cartoonVideo, null, contentValues);
            writableDb.close();
            db.close();
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Counts videos whose name matches cartoonName under the same LIKE rule as the getter and the
     * inserter, so positions 1 to this count can be read by getCartoonFromCartoonVideoTable.
     * Errors give 0.
     */
    public int getCountOfRowInCartoonVideoInfoTable(String cartoonName){
        try {
            String query = "SELECT " + " [" + ID_cartoonVideo_table + "]" + " FROM " + TableName_cartoonVideo + " where " + Name_Column_cartoonVideo_table + " like ?";
                SQLiteDatabase db = this.getReadableDatabase();
                Cursor c = db.rawQuery(query, new String[]{String.valueOf(cartoonName)});
                int x = c.getCount();
                c.close();
                db.close();
            return x;
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Removes every row in the video table whose key equals the argument exactly. The info table
     * is untouched, and the remaining rows keep their stored IDs while later positions among
     * same-name rows shift down by one.
     */
    public  void deleteRow(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete(LocalDataBase.TableName_cartoonVideo , LocalDataBase.Key_Column_cartoonVideo_table + " = ?", new String[]{String.valueOf(key)});
        db.close();
    }

    //</editor-fold>
}
