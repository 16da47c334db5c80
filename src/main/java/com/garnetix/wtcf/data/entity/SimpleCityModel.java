/*
 * Adds no members to SimpleModel; CityMemberModel uses it as the element type of its city list.
 */
package com.garnetix.wtcf.data.entity;

public class SimpleCityModel extends SimpleModel {
}
