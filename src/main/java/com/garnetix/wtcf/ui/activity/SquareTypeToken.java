/*
 * Builds the reflected List<CommentModel> type through an anonymous TypeToken subclass, which
 * keeps the generic argument that erasure would otherwise drop.
 */
package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.data.entity.CommentModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of a page of comments.
 */
class SquareTypeToken {

    SquareTypeToken(SquareActivity activity) {
    }

    Type getType() {
        return new TypeToken<List<CommentModel>>() {
        }.getType();
    }
}
