package com.hw.golocar.i;

/**
 * Comment callbacks that identify the comment only by its list position.
 */
public interface OnCommentTextClickListener {

    /**
     * 点击了评论内容
     *
     * @param position
     */
    void onCommentTextClick(int position);

    /**
     * 长按了评论内容
     *
     * @param position
     */
    void onCommentTextLongClick(int position);
}
