/*
 * Keeps one SQLite table of exported video paths, with an auto-increment id that fixes their
 * order. Each method opens the database, runs its one statement and closes it again, so callers
 * hold no connection between calls.
 */
package com.torrovia.videouploader.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The paths of the exported videos, kept without their leading slash.
 */
public class AlbumDatabase extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "album.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_VIDEO = "video";
	private static final String KEY_ID = "id";
	private static final String KEY_PATH = "path";

	public AlbumDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_VIDEO + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_PATH + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version bump drops every stored path rather than migrating them.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO);
		onCreate(db);
	}

	public void addVideoPath(String path) {
		ContentValues values = new ContentValues();
		// Only one leading slash is removed: "/sdcard/a.mp4" is stored as "sdcard/a.mp4", and
		// "//a" as "/a".
		values.put(KEY_PATH, path.startsWith("/") ? path.substring(1) : path);
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE_VIDEO, null, values);
		db.close();
	}

	/**
	 * The stored paths, oldest first.
	 */
	public ArrayList<String> getVideoPaths() {
		ArrayList<String> paths = new ArrayList<String>();
		SQLiteDatabase db = getReadableDatabase();
		// Ordered by id ascending, which is insertion order; an empty table gives an empty list.
		Cursor cursor = db.query(TABLE_VIDEO, new String[] { KEY_PATH }, null, null, null, null, KEY_ID);
		while (cursor.moveToNext()) {
			paths.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return paths;
	}

	public void deleteVideoPath(String path) {
		SQLiteDatabase db = getWritableDatabase();
		// Matches the stored form, so the path must come without its leading slash; every row with
		// that path is removed, duplicates included.
		db.delete(TABLE_VIDEO, KEY_PATH + " = ?", new String[] { path });
		db.close();
	}
}
