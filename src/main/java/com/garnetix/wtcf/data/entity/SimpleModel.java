/*
 * Mutable id and name pair, used for rows read back from the history tables and extended by
 * SimpleOrganModel.
 */
package com.garnetix.wtcf.data.entity;

/**
 * 城市或机构：id 和名称
 */
public class SimpleModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
