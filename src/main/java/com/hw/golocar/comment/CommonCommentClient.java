package com.hw.golocar.comment;

/**
 * Retrofit client of the user centre's comments. No screen of this app calls it; ServiceManager hands
 * it to SendComment and DeleteComment.
 */
public interface CommonCommentClient {
}
