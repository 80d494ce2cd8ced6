/*
 * Creates and opens the SQLite database that keeps one row per egg draw in the eggcracker table,
 * each row holding an auto-numbered id and a rank string. SQLiteOpenHelper runs onCreate the first
 * time a database is requested. openDatabase, close and checkDatabase work on the same file
 * through the fixed path DB_PATH + DB_NAME.
 */
package app.vale.mwguideapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class EggDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "mwguideappdb";
	private static final int DB_VERSION = 1;
	private SQLiteDatabase db;
	
	/**
	 * The rank column holds the exact label text shown to the user, which is what the per-rank
	 * count queries match against.
	 */
	private static final String DB_CREATE_SQL = "CREATE TABLE eggcracker (" +
			"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"rank TEXT" +
			")";
	
	@SuppressLint("SdCardPath")
	private static String DB_PATH = "/data/data/app.vale.mwguideapp/databases/";
	
	public EggDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DB_CREATE_SQL);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}
	
	public void openDatabase() throws SQLiteException {
		// Opens an existing file read-write without creating it, so SQLiteException is thrown if
		// the file is not there yet.
		db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	}
	
	@Override
	public synchronized void close() {
		if (db != null) {
			db.close();
		}
		
		super.close();
	}
	
	public boolean checkDatabase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

}
