/*
 * Turns an image address into a disk-cache file name: the MD5 of its UTF-8 bytes written in base
 * 36.
 */
package com.garnetix.wtcf.data.utils;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 图片磁盘缓存的文件名：地址的 MD5（36 进制），只含磁盘缓存允许的字符 [a-z0-9_-]
 */
public class CacheFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String imageUri) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(imageUri.getBytes("UTF-8"));
            // Signum 1 keeps the number non-negative, so there is no minus sign, and 128 bits give
            // at most 25 characters.
            return new BigInteger(1, digest).toString(36);
        } catch (Exception e) {
            return String.valueOf(imageUri.hashCode());
        }
    }
}
