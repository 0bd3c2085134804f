/*
 * Handles a comment object of type C, directly or in the background, with a settable
 * BackgroundTaskHandler listener.
 */
package com.hw.golocar.comment;

import com.hw.golocar.service.backgroundtask.BackgroundTaskHandler;

public interface ICommentEvent<C> {
    void setListener(BackgroundTaskHandler.OnNetResponseCallBack listener);
    void handleComment(C m);
    void handleCommentInBackGroud(C commentObj);
}
