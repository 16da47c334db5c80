/*
 * Opens search_history.db at schema version 1; being package-private, it is reached only from
 * classes in this package.
 */
package com.garnetix.wtcf.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库：城市和机构各一张表（id、name）
 */
class SearchHistoryDbHelper extends SQLiteOpenHelper {

    static final String CITY_TABLE = "city_history";
    static final String INSTITUTION_TABLE = "institution_history";

    SearchHistoryDbHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the file is first created; both tables get an autoincrement _id that
        // records insertion order.
        db.execSQL("CREATE TABLE " + CITY_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT)");
        db.execSQL("CREATE TABLE " + INSTITUTION_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
