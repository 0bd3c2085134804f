package com.renvenix.diagnose.widget.view;

public class UpDownTextview {
}
