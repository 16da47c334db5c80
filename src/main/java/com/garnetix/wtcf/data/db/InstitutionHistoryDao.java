package com.garnetix.wtcf.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garnetix.wtcf.data.entity.SimpleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构搜索历史，最近选的在前
 */
public class InstitutionHistoryDao {

    private final SearchHistoryDbHelper helper;

    public InstitutionHistoryDao(Context context) {
        helper = new SearchHistoryDbHelper(context);
    }

    public void insert(SimpleModel model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("name", model.getName());
        helper.getWritableDatabase().insert(SearchHistoryDbHelper.INSTITUTION_TABLE, null, values);
    }

    public List<SimpleModel> queryAll() {
        List<SimpleModel> list = new ArrayList<SimpleModel>();
        Cursor cursor = helper.getReadableDatabase().query(SearchHistoryDbHelper.INSTITUTION_TABLE,
                new String[] { "id", "name" }, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            SimpleModel model = new SimpleModel();
            model.setId(cursor.getString(0));
            model.setName(cursor.getString(1));
            list.add(model);
        }
        cursor.close();
        return list;
    }

    public void clear() {
        helper.getWritableDatabase().delete(SearchHistoryDbHelper.INSTITUTION_TABLE, null, null);
    }

    public void close() {
        helper.close();
    }
}
