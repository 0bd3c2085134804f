package com.renvenix.diagnose.widget.dialog;

public interface OnSpeechDataListener {
}
