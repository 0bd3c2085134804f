package com.renvenix.diagnose.widget.dialog;

/** Receives what speech input recognised; true when it was used. */
public interface OnSpeechDataListener {
    boolean onSpeechDataSuccess(int type, Object speechData);
}
