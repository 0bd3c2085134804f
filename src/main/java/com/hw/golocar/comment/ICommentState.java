/*
 * Supplies an ICommentEvent, declared with the raw, untyped form.
 */
package com.hw.golocar.comment;

public interface ICommentState{
    ICommentEvent getICommentEvent();
}
