package com.renvenix.feedback.logic;

import com.renvenix.feedback.model.DiagLogHistoryInfo;

import java.util.List;

/** Receives the feedback history, or why it could not be had (request -100: the service failed). */
public interface OnQueryHistoryInfoListener {
    void onSuccess(List<DiagLogHistoryInfo> list);

    void onFialure(int request, int code, String message);
}
