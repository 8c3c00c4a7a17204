/*
 * Keeps favourite videos in a SQLite table whose text columns are exactly Pojo.KEYS, so a Pojo's
 * values array maps column by column onto one row. Saving replaces any row with the same item id,
 * and removal and lookup also go by that id. Both read methods share one query helper, which
 * rebuilds Pojo objects from the cursor in KEYS order.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite videos, one row each, keyed by the item id (Pojo.KEYS[Pojo.CID]).
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	private static final String TABLE = "favorite";

	public DatabaseHandler(Context context) {
		super(context, "favorites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Joins the keys into one TEXT column each, as "VIDEO_ID TEXT, VIDEO_CATNAME TEXT, ...
		// VIDEO_IMAGE_URL TEXT", then makes the item-id column the primary key.
		db.execSQL("CREATE TABLE " + TABLE + " (" + String.join(" TEXT, ", Pojo.KEYS) + " TEXT, PRIMARY KEY ("
				+ Pojo.KEYS[Pojo.CID] + "))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void AddtoFavorite(Pojo pojo) {
		ContentValues values = new ContentValues();
		for (int k = 0; k < Pojo.KEYS.length; k++) {
			// getValues() must hold at least KEYS.length entries in KEYS order; a shorter array
			// throws ArrayIndexOutOfBoundsException here.
			values.put(Pojo.KEYS[k], pojo.getValues()[k]);
		}
		// On a duplicate item id, SQLite deletes the old row and inserts this one, so the row gets
		// a new rowid and sorts last in getAllData.
		getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void RemoveFav(String vid) {
		getWritableDatabase().delete(TABLE, Pojo.KEYS[Pojo.CID] + " = ?", new String[]{vid});
	}

	/** Returns the favourites whose item id is vid. */
	public List<Pojo> getFavRow(String vid) {
		// The id is the primary key, so the list holds at most one favourite, and it is empty when
		// vid was never saved.
		return query(Pojo.KEYS[Pojo.CID] + " = ?", new String[]{vid});
	}

	/** Returns all favourites in the order they were saved. */
	public List<Pojo> getAllData() {
		return query(null, null);
	}

	private List<Pojo> query(String selection, String[] args) {
		List<Pojo> list = new ArrayList<>();
		// The columns are requested in KEYS order, so cursor index k matches KEYS[k]. Ordering by
		// rowid gives save order, and try-with-resources closes the cursor.
		try (Cursor cursor = getReadableDatabase().query(TABLE, Pojo.KEYS, selection, args, null, null, "rowid")) {
			while (cursor.moveToNext()) {
				String[] values = new String[Pojo.KEYS.length];
				for (int k = 0; k < values.length; k++) {
					values[k] = cursor.getString(k);
				}
				list.add(new Pojo(values));
			}
		}
		return list;
	}
}
