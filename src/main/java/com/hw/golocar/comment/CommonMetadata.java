package com.hw.golocar.comment;

/**
 * The comment data that a commentable bean carries.
 */
public class CommonMetadata {
}
