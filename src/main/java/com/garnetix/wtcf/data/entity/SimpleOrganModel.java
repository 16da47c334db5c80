package com.garnetix.wtcf.data.entity;

/**
 * 机构会员
 */
public class SimpleOrganModel extends SimpleModel {
}
