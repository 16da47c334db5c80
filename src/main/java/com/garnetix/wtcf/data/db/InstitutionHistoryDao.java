/*
 * Same history behaviour as CityHistoryDao, pointed at the institution table instead.
 */
package com.garnetix.wtcf.data.db;

import android.content.Context;

/**
 * 机构搜索历史，最近选的在前
 */
public class InstitutionHistoryDao extends CityHistoryDao {

    public InstitutionHistoryDao(Context context) {
        super(context, SearchHistoryDbHelper.INSTITUTION_TABLE);
    }
}
