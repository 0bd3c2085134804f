/*
 * Reads and replaces a CommonMetadata; the setter returns ICommentBean, allowing chained calls.
 */
package com.hw.golocar.comment;

public interface ICommentBean {
    public CommonMetadata get$$Comment();
    public ICommentBean set$$Comment(CommonMetadata commentBean);
}
