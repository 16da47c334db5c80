/*
 * Stores and lists picked entries in one table of SearchHistoryDbHelper; the protected constructor
 * lets InstitutionHistoryDao reuse all of it on another table. Each instance opens its own helper,
 * which close releases.
 */
package com.garnetix.wtcf.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garnetix.wtcf.data.entity.SimpleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索历史，最近选的在前
 */
public class CityHistoryDao {

    private final SearchHistoryDbHelper helper;
    private final String table;

    public CityHistoryDao(Context context) {
        this(context, SearchHistoryDbHelper.CITY_TABLE);
    }

    protected CityHistoryDao(Context context, String table) {
        helper = new SearchHistoryDbHelper(context);
        this.table = table;
    }

    public void insert(SimpleModel model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("name", model.getName());
        // Every insert adds a new row, so picking the same entry again makes a duplicate rather
        // than moving the old row to the top.
        helper.getWritableDatabase().insert(table, null, values);
    }

    public List<SimpleModel> queryAll() {
        List<SimpleModel> list = new ArrayList<SimpleModel>();
        Cursor cursor = helper.getReadableDatabase().query(table,
                new String[] { "id", "name" }, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            SimpleModel model = new SimpleModel();
            // Column indexes follow the projection: 0 is id, 1 is name.
            model.setId(cursor.getString(0));
            model.setName(cursor.getString(1));
            list.add(model);
        }
        cursor.close();
        return list;
    }

    public void clear() {
        // Deletes every row of this DAO's table only; the other history table is untouched.
        helper.getWritableDatabase().delete(table, null, null);
    }

    public void close() {
        helper.close();
    }
}
