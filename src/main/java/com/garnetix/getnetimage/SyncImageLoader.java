package com.garnetix.getnetimage;

/**
 * Type of CityItemAdapter's syncImageLoader field, which nothing assigns or reads; the adapter
 * loads its images through AsyncImageTask2.
 */
public class SyncImageLoader {
}
